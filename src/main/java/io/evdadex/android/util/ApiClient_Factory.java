/*
 * Creates ApiClient objects with a no-argument constructor and then fills their two injected
 * fields. An ApiClient is only complete after get returns, not after newInstance.
 */
package io.evdadex.android.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiClient_Factory implements Factory<ApiClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> clientProvider;

  public ApiClient_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> clientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiClient get() {
    // The OkHttpClient is fetched eagerly here. Retrofit is wrapped in a DoubleCheck lazy that
    // calls clientProvider only on first use and then keeps that value for this instance.
    ApiClient instance = newInstance();
    ApiClient_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
    ApiClient_MembersInjector.injectClient(instance, DoubleCheck.lazy(clientProvider));
    return instance;
  }

  public static ApiClient_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> clientProvider) {
    return new ApiClient_Factory(okHttpClientProvider, clientProvider);
  }

  // Returns a bare ApiClient whose injected fields are still unset.
  public static ApiClient newInstance() {
    return new ApiClient();
  }
}
