/*
 * Supplies SignInRepo objects by calling the no-argument constructor and then setting stateRepo
 * through SignInRepo_MembersInjector. Each get() returns a new object, and the Singleton scope in
 * the metadata is not enforced here.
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
public final class SignInRepo_Factory implements Factory<SignInRepo> {
  private final Provider<StateRepo> stateRepoProvider;

  public SignInRepo_Factory(Provider<StateRepo> stateRepoProvider) {
    this.stateRepoProvider = stateRepoProvider;
  }

  @Override
  public SignInRepo get() {
    SignInRepo instance = newInstance();
    // stateRepoProvider.get() runs only after construction, so SignInRepo's constructor sees
    // stateRepo unset.
    SignInRepo_MembersInjector.injectStateRepo(instance, stateRepoProvider.get());
    return instance;
  }

  public static SignInRepo_Factory create(Provider<StateRepo> stateRepoProvider) {
    return new SignInRepo_Factory(stateRepoProvider);
  }

  public static SignInRepo newInstance() {
    return new SignInRepo();
  }
}
