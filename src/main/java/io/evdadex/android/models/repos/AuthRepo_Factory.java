package io.evdadex.android.models.repos;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.evdadex.android.models.network.AuthApi;
import io.evdadex.android.util.EvdadexContext;

import javax.inject.Provider;

/**
 * evdadexContext is the only constructor dependency. authApi, stateRepo, userRepo and signInRepo are
 * assigned afterward, so AuthRepo's constructor has only evdadexContext to work with. Each get()
 * builds a new instance, and scoping is applied outside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthRepo_Factory implements Factory<AuthRepo> {
  private final Provider<EvdadexContext> evdadexContextProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<StateRepo> stateRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SignInRepo> signInRepoProvider;

  public AuthRepo_Factory(Provider<EvdadexContext> evdadexContextProvider,
      Provider<AuthApi> authApiProvider, Provider<StateRepo> stateRepoProvider,
      Provider<UserRepo> userRepoProvider, Provider<SignInRepo> signInRepoProvider) {
    this.evdadexContextProvider = evdadexContextProvider;
    this.authApiProvider = authApiProvider;
    this.stateRepoProvider = stateRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.signInRepoProvider = signInRepoProvider;
  }

  @Override
  public AuthRepo get() {
    // The provider calls run in this order, so the EvdadexContext is obtained first. If any later
    // provider throws, the partly injected instance is never returned.
    AuthRepo instance = newInstance(evdadexContextProvider.get());
    AuthRepo_MembersInjector.injectAuthApi(instance, authApiProvider.get());
    AuthRepo_MembersInjector.injectStateRepo(instance, stateRepoProvider.get());
    AuthRepo_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    AuthRepo_MembersInjector.injectSignInRepo(instance, signInRepoProvider.get());
    return instance;
  }

  public static AuthRepo_Factory create(Provider<EvdadexContext> evdadexContextProvider,
      Provider<AuthApi> authApiProvider, Provider<StateRepo> stateRepoProvider,
      Provider<UserRepo> userRepoProvider, Provider<SignInRepo> signInRepoProvider) {
    return new AuthRepo_Factory(evdadexContextProvider, authApiProvider, stateRepoProvider, userRepoProvider, signInRepoProvider);
  }

  public static AuthRepo newInstance(EvdadexContext evdadexContext) {
    return new AuthRepo(evdadexContext);
  }
}
