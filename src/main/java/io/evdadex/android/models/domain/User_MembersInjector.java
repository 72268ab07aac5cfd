/*
 * Fills the stateRepo and userRepo fields of an existing User from two providers, as Dagger
 * members injection. The providers are held from construction. Each injectMembers call asks both
 * providers for a value and hands each one to a static setter that writes the field directly.
 */
package io.evdadex.android.models.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.evdadex.android.models.repos.StateRepo;
import io.evdadex.android.models.repos.UserRepo;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class User_MembersInjector implements MembersInjector<User> {
  private final Provider<StateRepo> stateRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public User_MembersInjector(Provider<StateRepo> stateRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    this.stateRepoProvider = stateRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<User> create(Provider<StateRepo> stateRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    return new User_MembersInjector(stateRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(User instance) {
    // The state repository is set before the user repository. Each call fetches new values from
    // the providers rather than reusing earlier ones.
    injectStateRepo(instance, stateRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  @InjectedFieldSignature("io.evdadex.android.models.domain.User.stateRepo")
  public static void injectStateRepo(User instance, StateRepo stateRepo) {
    // A direct field write, so User.stateRepo must not be private.
    instance.stateRepo = stateRepo;
  }

  @InjectedFieldSignature("io.evdadex.android.models.domain.User.userRepo")
  public static void injectUserRepo(User instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
