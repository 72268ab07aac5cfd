/*
 * Dagger factory that creates AppConfigApi through constructor injection of one ApiClient. There
 * is no field-injection step, so the object is complete once the constructor returns.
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
public final class AppConfigApi_Factory implements Factory<AppConfigApi> {
  private final Provider<ApiClient> apiClientProvider;

  public AppConfigApi_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AppConfigApi get() {
    // Builds a new AppConfigApi on every call; nothing here caches the result.
    return newInstance(apiClientProvider.get());
  }

  public static AppConfigApi_Factory create(Provider<ApiClient> apiClientProvider) {
    return new AppConfigApi_Factory(apiClientProvider);
  }

  /**
   * Needs no providers, so a caller that already holds an ApiClient can build one directly.
   */
  public static AppConfigApi newInstance(ApiClient apiClient) {
    return new AppConfigApi(apiClient);
  }
}
