/*
 * Dagger factory that makes UserApi from a single constructor argument, an ApiClient, with no
 * later field injection.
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
public final class UserApi_Factory implements Factory<UserApi> {
  private final Provider<ApiClient> apiClientProvider;

  public UserApi_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UserApi get() {
    // Every call builds a new UserApi around whatever ApiClient the provider returns at that
    // moment.
    return newInstance(apiClientProvider.get());
  }

  public static UserApi_Factory create(Provider<ApiClient> apiClientProvider) {
    return new UserApi_Factory(apiClientProvider);
  }

  /**
   * Takes a ready ApiClient instead of a provider, so the constructor call can be made directly.
   */
  public static UserApi newInstance(ApiClient apiClient) {
    return new UserApi(apiClient);
  }
}
