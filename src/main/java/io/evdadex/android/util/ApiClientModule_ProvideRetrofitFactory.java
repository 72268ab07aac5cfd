/*
 * Builds the Retrofit instance through ApiClientModule, taking its OkHttpClient from a separate
 * provider. The client is resolved first and then passed into the module's provideRetrofit. A null
 * Retrofit from the module fails at once instead of reaching callers.
 */
package io.evdadex.android.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiClientModule module;

  private final Provider<OkHttpClient> clientProvider;

  public ApiClientModule_ProvideRetrofitFactory(ApiClientModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // clientProvider.get runs on every get, so whether the same OkHttpClient is reused depends on
    // how that provider is scoped.
    return provideRetrofit(module, clientProvider.get());
  }

  public static ApiClientModule_ProvideRetrofitFactory create(ApiClientModule module,
      Provider<OkHttpClient> clientProvider) {
    return new ApiClientModule_ProvideRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideRetrofit(ApiClientModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client));
  }
}
