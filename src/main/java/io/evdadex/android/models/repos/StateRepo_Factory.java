/*
 * Supplies StateRepo objects by running the no-argument constructor and then setting appConfigRepo
 * through StateRepo_MembersInjector. Each get() returns a new object, and the Singleton scope
 * named in the metadata is not applied by this class.
 */
package io.evdadex.android.models.repos;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateRepo_Factory implements Factory<StateRepo> {
  private final Provider<AppConfigRepo> appConfigRepoProvider;

  public StateRepo_Factory(Provider<AppConfigRepo> appConfigRepoProvider) {
    this.appConfigRepoProvider = appConfigRepoProvider;
  }

  @Override
  public StateRepo get() {
    StateRepo instance = newInstance();
    // Any exception from appConfigRepoProvider propagates out of get(), and the StateRepo just
    // constructed is discarded.
    StateRepo_MembersInjector.injectAppConfigRepo(instance, appConfigRepoProvider.get());
    return instance;
  }

  public static StateRepo_Factory create(Provider<AppConfigRepo> appConfigRepoProvider) {
    return new StateRepo_Factory(appConfigRepoProvider);
  }

  public static StateRepo newInstance() {
    return new StateRepo();
  }
}
