/*
 * Sets ApiClient's two injected fields. This can be done through injectMembers on an existing
 * instance or through the static setters that ApiClient_Factory calls directly. Each setter writes
 * the field as given, without checking for null.
 */
package io.evdadex.android.util;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiClient_MembersInjector implements MembersInjector<ApiClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit> clientProvider;

  public ApiClient_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> clientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<ApiClient> create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit> clientProvider) {
    return new ApiClient_MembersInjector(okHttpClientProvider, clientProvider);
  }

  @Override
  public void injectMembers(ApiClient instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
    // Each injectMembers call makes a fresh Lazy. Two injected instances therefore do not share a
    // cached Retrofit unless clientProvider itself is scoped.
    injectClient(instance, DoubleCheck.lazy(clientProvider));
  }

  @InjectedFieldSignature("io.evdadex.android.util.ApiClient.okHttpClient")
  @Named("OkHttpClient")
  public static void injectOkHttpClient(ApiClient instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  // Stores the Lazy rather than a Retrofit, so the Retrofit provider is not touched until
  // ApiClient calls get on it.
  @InjectedFieldSignature("io.evdadex.android.util.ApiClient.client")
  @Named("Retrofit")
  public static void injectClient(ApiClient instance, Lazy<Retrofit> client) {
    instance.client = client;
  }
}
