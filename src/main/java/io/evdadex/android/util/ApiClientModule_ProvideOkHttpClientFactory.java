/*
 * Supplies the OkHttpClient from ApiClientModule to Dagger's object graph. Both get and the static
 * provideOkHttpClient call the module's provideOkHttpClient on the held module and reject a null
 * result.
 */
package io.evdadex.android.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiClientModule module;

  public ApiClientModule_ProvideOkHttpClientFactory(ApiClientModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static ApiClientModule_ProvideOkHttpClientFactory create(ApiClientModule module) {
    return new ApiClientModule_ProvideOkHttpClientFactory(module);
  }

  // This static entry can be used without a factory object. checkNotNullFromProvides throws a
  // NullPointerException if the module method returns null.
  public static OkHttpClient provideOkHttpClient(ApiClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
