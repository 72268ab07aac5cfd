/*
 * Sets the userRepo field of an already-built AuthState from a Provider, so AuthState receives its
 * repository after construction.
 */
package io.evdadex.android.models.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.evdadex.android.models.repos.UserRepo;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AuthState_MembersInjector implements MembersInjector<AuthState> {
  private final Provider<UserRepo> userRepoProvider;

  public AuthState_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<AuthState> create(Provider<UserRepo> userRepoProvider) {
    return new AuthState_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(AuthState instance) {
    // get() is called on every injection, so the Provider's scoping decides whether AuthState
    // instances share one UserRepo.
    injectUserRepo(instance, userRepoProvider.get());
  }

  @InjectedFieldSignature("io.evdadex.android.models.domain.AuthState.userRepo")
  public static void injectUserRepo(AuthState instance, UserRepo userRepo) {
    // Direct field assignment requires userRepo to stay non-private and visible from this package.
    instance.userRepo = userRepo;
  }
}
