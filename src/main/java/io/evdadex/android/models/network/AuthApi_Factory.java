/*
 * Dagger factory that creates AuthApi from a single ApiClient passed to its constructor. No fields
 * are set afterwards.
 */
package io.evdadex.android.models.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.evdadex.android.util.ApiClient;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthApi_Factory implements Factory<AuthApi> {
  private final Provider<ApiClient> apiClientProvider;

  public AuthApi_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AuthApi get() {
    // Asks the provider for an ApiClient on each call and returns a new AuthApi; no instance is
    // kept.
    return newInstance(apiClientProvider.get());
  }

  public static AuthApi_Factory create(Provider<ApiClient> apiClientProvider) {
    return new AuthApi_Factory(apiClientProvider);
  }

  /**
   * Uses no providers, so it can be called with any ApiClient already in hand.
   */
  public static AuthApi newInstance(ApiClient apiClient) {
    return new AuthApi(apiClient);
  }
}
