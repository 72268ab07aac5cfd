/*
 * Supplies AppConfigRepo objects for Dagger by calling the no-argument constructor and then
 * setting the appConfigApi field through AppConfigRepo_MembersInjector. Each get() returns a new
 * object, and the Singleton scope named in the metadata is not enforced by this class.
 */
package io.evdadex.android.models.repos;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.evdadex.android.models.network.AppConfigApi;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppConfigRepo_Factory implements Factory<AppConfigRepo> {
  private final Provider<AppConfigApi> appConfigApiProvider;

  public AppConfigRepo_Factory(Provider<AppConfigApi> appConfigApiProvider) {
    this.appConfigApiProvider = appConfigApiProvider;
  }

  @Override
  public AppConfigRepo get() {
    // The constructor runs before appConfigApi is set, so AppConfigRepo's constructor must not
    // rely on that field.
    AppConfigRepo instance = newInstance();
    AppConfigRepo_MembersInjector.injectAppConfigApi(instance, appConfigApiProvider.get());
    return instance;
  }

  public static AppConfigRepo_Factory create(Provider<AppConfigApi> appConfigApiProvider) {
    return new AppConfigRepo_Factory(appConfigApiProvider);
  }

  public static AppConfigRepo newInstance() {
    return new AppConfigRepo();
  }
}
