/*
 * Sets the appConfigRepo field on an existing StateRepo. It draws the value from the held provider
 * in injectMembers, or takes it as an argument in the static injectAppConfigRepo, which
 * StateRepo_Factory calls after construction.
 */
package io.evdadex.android.models.repos;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateRepo_MembersInjector implements MembersInjector<StateRepo> {
  private final Provider<AppConfigRepo> appConfigRepoProvider;

  public StateRepo_MembersInjector(Provider<AppConfigRepo> appConfigRepoProvider) {
    this.appConfigRepoProvider = appConfigRepoProvider;
  }

  public static MembersInjector<StateRepo> create(Provider<AppConfigRepo> appConfigRepoProvider) {
    return new StateRepo_MembersInjector(appConfigRepoProvider);
  }

  @Override
  public void injectMembers(StateRepo instance) {
    // Nothing checks whether the field is already set, so calling this again overwrites
    // appConfigRepo with whatever the provider returns next.
    injectAppConfigRepo(instance, appConfigRepoProvider.get());
  }

  @InjectedFieldSignature("io.evdadex.android.models.repos.StateRepo.appConfigRepo")
  public static void injectAppConfigRepo(StateRepo instance, AppConfigRepo appConfigRepo) {
    instance.appConfigRepo = appConfigRepo;
  }
}
