/*
 * Sets the stateRepo field on an existing SignInRepo. The value comes from the held provider via
 * injectMembers or from a given value via the static injectStateRepo, which is the path
 * SignInRepo_Factory takes.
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
public final class SignInRepo_MembersInjector implements MembersInjector<SignInRepo> {
  private final Provider<StateRepo> stateRepoProvider;

  public SignInRepo_MembersInjector(Provider<StateRepo> stateRepoProvider) {
    this.stateRepoProvider = stateRepoProvider;
  }

  public static MembersInjector<SignInRepo> create(Provider<StateRepo> stateRepoProvider) {
    return new SignInRepo_MembersInjector(stateRepoProvider);
  }

  @Override
  public void injectMembers(SignInRepo instance) {
    // Each call asks the provider again, so whether repeated injection reuses one StateRepo
    // depends on how that provider is scoped.
    injectStateRepo(instance, stateRepoProvider.get());
  }

  @InjectedFieldSignature("io.evdadex.android.models.repos.SignInRepo.stateRepo")
  public static void injectStateRepo(SignInRepo instance, StateRepo stateRepo) {
    instance.stateRepo = stateRepo;
  }
}
