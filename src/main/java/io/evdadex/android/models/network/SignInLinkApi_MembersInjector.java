package io.evdadex.android.models.network;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.evdadex.android.models.repos.UserRepo;
import io.evdadex.android.util.EvdadexContext;

import javax.inject.Provider;

/**
 * Sets userRepo and evdadexContext on an existing SignInLinkApi. The factory uses the static setters
 * below rather than this class.
 */
@QualifierMetadata
@DaggerGenerated
public final class SignInLinkApi_MembersInjector implements MembersInjector<SignInLinkApi> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<EvdadexContext> evdadexContextProvider;

  public SignInLinkApi_MembersInjector(Provider<UserRepo> userRepoProvider,
      Provider<EvdadexContext> evdadexContextProvider) {
    this.userRepoProvider = userRepoProvider;
    this.evdadexContextProvider = evdadexContextProvider;
  }

  public static MembersInjector<SignInLinkApi> create(Provider<UserRepo> userRepoProvider,
      Provider<EvdadexContext> evdadexContextProvider) {
    return new SignInLinkApi_MembersInjector(userRepoProvider, evdadexContextProvider);
  }

  /**
   * Both providers are asked again on each call. userRepo is assigned before evdadexContext, and
   * neither value is checked for null before it is stored.
   */
  @Override
  public void injectMembers(SignInLinkApi instance) {
    injectUserRepo(instance, userRepoProvider.get());
    injectEvdadexContext(instance, evdadexContextProvider.get());
  }

  /**
   * Direct field writes need userRepo and evdadexContext to stay non-private and reachable from this
   * package. Each annotation string must match its field's name.
   */
  @InjectedFieldSignature("io.evdadex.android.models.network.SignInLinkApi.userRepo")
  public static void injectUserRepo(SignInLinkApi instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  @InjectedFieldSignature("io.evdadex.android.models.network.SignInLinkApi.evdadexContext")
  public static void injectEvdadexContext(SignInLinkApi instance, EvdadexContext evdadexContext) {
    instance.evdadexContext = evdadexContext;
  }
}
