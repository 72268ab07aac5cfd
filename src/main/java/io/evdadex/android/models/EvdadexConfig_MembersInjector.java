/*
 * Dagger member injection for EvdadexConfig: four providers are captured when the injector is
 * built, and each is asked for a value only when injectMembers runs. Each value is then written
 * straight into the matching EvdadexConfig field through one of the public static setters. Those
 * setters take a ready value instead of a provider, so they can also be called without an injector
 * instance.
 */
package io.evdadex.android.models;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.evdadex.android.models.repos.AuthRepo;
import io.evdadex.android.models.repos.SignInRepo;
import io.evdadex.android.models.repos.StateRepo;
import io.evdadex.android.models.repos.UserRepo;

import javax.inject.Provider;

/**
 * Fills the four repository fields of a EvdadexConfig that already exists. It never constructs one,
 * so the caller must supply the instance.
 */
@QualifierMetadata
@DaggerGenerated
public final class EvdadexConfig_MembersInjector implements MembersInjector<EvdadexConfig> {
  /**
   * Queried once per injectMembers call. This class keeps no cached UserRepo, so whether repeated
   * calls share one object depends on the provider.
   */
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<StateRepo> stateRepoProvider;

  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<SignInRepo> signInRepoProvider;

  public EvdadexConfig_MembersInjector(Provider<UserRepo> userRepoProvider,
      Provider<StateRepo> stateRepoProvider, Provider<AuthRepo> authRepoProvider,
      Provider<SignInRepo> signInRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.stateRepoProvider = stateRepoProvider;
    this.authRepoProvider = authRepoProvider;
    this.signInRepoProvider = signInRepoProvider;
  }

  /**
   * Only stores the providers and calls none of them, so no repository is created until
   * injectMembers runs.
   */
  public static MembersInjector<EvdadexConfig> create(Provider<UserRepo> userRepoProvider,
      Provider<StateRepo> stateRepoProvider, Provider<AuthRepo> authRepoProvider,
      Provider<SignInRepo> signInRepoProvider) {
    return new EvdadexConfig_MembersInjector(userRepoProvider, stateRepoProvider, authRepoProvider, signInRepoProvider);
  }

  @Override
  public void injectMembers(EvdadexConfig instance) {
    // Fields are filled in the order user, state, auth, sign-in. If a provider throws, the fields
    // set before it keep their new values and the later ones keep whatever they held.
    injectUserRepo(instance, userRepoProvider.get());
    injectStateRepo(instance, stateRepoProvider.get());
    injectAuthRepo(instance, authRepoProvider.get());
    injectSignInRepo(instance, signInRepoProvider.get());
  }

  /**
   * This string must match the field's declared name. Renaming the field in EvdadexConfig means
   * changing it here too.
   */
  @InjectedFieldSignature("io.evdadex.android.models.EvdadexConfig.userRepo")
  public static void injectUserRepo(EvdadexConfig instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  /**
   * Writes the field directly, so stateRepo must stay non-private and visible within this package.
   */
  @InjectedFieldSignature("io.evdadex.android.models.EvdadexConfig.stateRepo")
  public static void injectStateRepo(EvdadexConfig instance, StateRepo stateRepo) {
    instance.stateRepo = stateRepo;
  }

  /**
   * The value is stored as given, with no null check; a null AuthRepo leaves the field null.
   */
  @InjectedFieldSignature("io.evdadex.android.models.EvdadexConfig.authRepo")
  public static void injectAuthRepo(EvdadexConfig instance, AuthRepo authRepo) {
    instance.authRepo = authRepo;
  }

  @InjectedFieldSignature("io.evdadex.android.models.EvdadexConfig.signInRepo")
  public static void injectSignInRepo(EvdadexConfig instance, SignInRepo signInRepo) {
    // Assigning a field again overwrites the earlier repository without any check.
    instance.signInRepo = signInRepo;
  }
}
