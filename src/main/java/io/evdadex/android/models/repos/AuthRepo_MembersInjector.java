/*
 * injectMembers pulls one value from each of the four providers and writes it into the matching
 * field. The static inject methods set those same fields from values the caller already holds, and
 * AuthRepo_Factory uses them right after it constructs the object. The static methods write the
 * fields directly, so those AuthRepo fields must be visible within this package.
 */
package io.evdadex.android.models.repos;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.evdadex.android.models.network.AuthApi;

import javax.inject.Provider;

/**
 * Assigns the four field dependencies of an existing AuthRepo. evdadexContext is not handled here
 * because it is a constructor argument.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthRepo_MembersInjector implements MembersInjector<AuthRepo> {
  // Providers are kept instead of resolved values, so every injectMembers call does a fresh lookup
  // and never reuses a value from an earlier call.
  private final Provider<AuthApi> authApiProvider;

  private final Provider<StateRepo> stateRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SignInRepo> signInRepoProvider;

  public AuthRepo_MembersInjector(Provider<AuthApi> authApiProvider,
      Provider<StateRepo> stateRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<SignInRepo> signInRepoProvider) {
    this.authApiProvider = authApiProvider;
    this.stateRepoProvider = stateRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.signInRepoProvider = signInRepoProvider;
  }

  public static MembersInjector<AuthRepo> create(Provider<AuthApi> authApiProvider,
      Provider<StateRepo> stateRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<SignInRepo> signInRepoProvider) {
    return new AuthRepo_MembersInjector(authApiProvider, stateRepoProvider, userRepoProvider, signInRepoProvider);
  }

  @Override
  public void injectMembers(AuthRepo instance) {
    // Fields are written in a fixed order: authApi, stateRepo, userRepo, then signInRepo. If a
    // provider throws partway, the fields already written keep their new values and the remaining
    // ones keep whatever they held before.
    injectAuthApi(instance, authApiProvider.get());
    injectStateRepo(instance, stateRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectSignInRepo(instance, signInRepoProvider.get());
  }

  // The annotation names the exact field this method writes, AuthRepo.authApi, and it must stay in
  // step with that field's name.
  @InjectedFieldSignature("io.evdadex.android.models.repos.AuthRepo.authApi")
  public static void injectAuthApi(AuthRepo instance, AuthApi authApi) {
    instance.authApi = authApi;
  }

  @InjectedFieldSignature("io.evdadex.android.models.repos.AuthRepo.stateRepo")
  public static void injectStateRepo(AuthRepo instance, StateRepo stateRepo) {
    instance.stateRepo = stateRepo;
  }

  @InjectedFieldSignature("io.evdadex.android.models.repos.AuthRepo.userRepo")
  public static void injectUserRepo(AuthRepo instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  @InjectedFieldSignature("io.evdadex.android.models.repos.AuthRepo.signInRepo")
  public static void injectSignInRepo(AuthRepo instance, SignInRepo signInRepo) {
    instance.signInRepo = signInRepo;
  }
}
