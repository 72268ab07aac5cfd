/*
 * Fills the userRepo and signInLinkApi fields of an already constructed KeyTransferViewModel,
 * taking each value from its provider at injection time. injectMembers sets userRepo before
 * signInLinkApi. The static setters can also be called alone to set one field.
 */
package io.evdadex.android.views.key_transfer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.evdadex.android.models.network.SignInLinkApi;
import io.evdadex.android.models.repos.UserRepo;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeyTransferViewModel_MembersInjector implements MembersInjector<KeyTransferViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SignInLinkApi> signInLinkApiProvider;

  public KeyTransferViewModel_MembersInjector(Provider<UserRepo> userRepoProvider,
      Provider<SignInLinkApi> signInLinkApiProvider) {
    this.userRepoProvider = userRepoProvider;
    this.signInLinkApiProvider = signInLinkApiProvider;
  }

  public static MembersInjector<KeyTransferViewModel> create(
      Provider<UserRepo> userRepoProvider, Provider<SignInLinkApi> signInLinkApiProvider) {
    return new KeyTransferViewModel_MembersInjector(userRepoProvider, signInLinkApiProvider);
  }

  @Override
  public void injectMembers(KeyTransferViewModel instance) {
    // Both providers are read on every injectMembers call. Injecting the same view model twice
    // replaces its fields with whatever the providers return at that time.
    injectUserRepo(instance, userRepoProvider.get());
    injectSignInLinkApi(instance, signInLinkApiProvider.get());
  }

  @InjectedFieldSignature("io.evdadex.android.views.key_transfer.KeyTransferViewModel.userRepo")
  public static void injectUserRepo(KeyTransferViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  // Assigns the field directly with no null check, so the value is stored exactly as passed in.
  @InjectedFieldSignature("io.evdadex.android.views.key_transfer.KeyTransferViewModel.signInLinkApi")
  public static void injectSignInLinkApi(KeyTransferViewModel instance,
      SignInLinkApi signInLinkApi) {
    instance.signInLinkApi = signInLinkApi;
  }
}
