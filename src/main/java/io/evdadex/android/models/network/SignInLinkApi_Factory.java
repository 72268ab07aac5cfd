package io.evdadex.android.models.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.evdadex.android.models.repos.UserRepo;
import io.evdadex.android.util.ApiClient;
import io.evdadex.android.util.EvdadexContext;

import javax.inject.Provider;

/**
 * Builds SignInLinkApi with ApiClient passed to the constructor, then sets userRepo and
 * evdadexContext as fields.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInLinkApi_Factory implements Factory<SignInLinkApi> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<EvdadexContext> evdadexContextProvider;

  public SignInLinkApi_Factory(Provider<ApiClient> apiClientProvider,
      Provider<UserRepo> userRepoProvider, Provider<EvdadexContext> evdadexContextProvider) {
    this.apiClientProvider = apiClientProvider;
    this.userRepoProvider = userRepoProvider;
    this.evdadexContextProvider = evdadexContextProvider;
  }

  /**
   * userRepo and evdadexContext stay unset until both setter calls return, so the constructor must
   * not use them. If a provider throws, the partly filled instance is never returned.
   */
  @Override
  public SignInLinkApi get() {
    SignInLinkApi instance = newInstance(apiClientProvider.get());
    SignInLinkApi_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    SignInLinkApi_MembersInjector.injectEvdadexContext(instance, evdadexContextProvider.get());
    return instance;
  }

  public static SignInLinkApi_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<UserRepo> userRepoProvider, Provider<EvdadexContext> evdadexContextProvider) {
    return new SignInLinkApi_Factory(apiClientProvider, userRepoProvider, evdadexContextProvider);
  }

  /**
   * Skips field injection. An instance made here has no userRepo or evdadexContext until they are
   * set.
   */
  public static SignInLinkApi newInstance(ApiClient apiClient) {
    return new SignInLinkApi(apiClient);
  }
}
