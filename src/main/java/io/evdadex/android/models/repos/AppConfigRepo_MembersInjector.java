/*
 * Sets the appConfigApi field on an AppConfigRepo that already exists. The value comes either from
 * the held provider through injectMembers or from the caller through the static
 * injectAppConfigApi, which is the path AppConfigRepo_Factory takes after construction.
 */
package io.evdadex.android.models.repos;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.evdadex.android.models.network.AppConfigApi;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppConfigRepo_MembersInjector implements MembersInjector<AppConfigRepo> {
  private final Provider<AppConfigApi> appConfigApiProvider;

  public AppConfigRepo_MembersInjector(Provider<AppConfigApi> appConfigApiProvider) {
    this.appConfigApiProvider = appConfigApiProvider;
  }

  public static MembersInjector<AppConfigRepo> create(Provider<AppConfigApi> appConfigApiProvider) {
    return new AppConfigRepo_MembersInjector(appConfigApiProvider);
  }

  @Override
  public void injectMembers(AppConfigRepo instance) {
    // The provider is asked again on every call, so injecting the same instance twice can replace
    // the field with whatever AppConfigApi the provider hands out next.
    injectAppConfigApi(instance, appConfigApiProvider.get());
  }

  @InjectedFieldSignature("io.evdadex.android.models.repos.AppConfigRepo.appConfigApi")
  public static void injectAppConfigApi(AppConfigRepo instance, AppConfigApi appConfigApi) {
    instance.appConfigApi = appConfigApi;
  }
}
