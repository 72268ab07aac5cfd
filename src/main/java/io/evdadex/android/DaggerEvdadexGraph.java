/*
 * Builds and holds the SDK's dependency graph. `Builder` takes an optional `ApiClientModule`.
 * `EvdadexGraphImpl.initialize` then links providers in dependency order, from the HTTP client and
 * Retrofit through the API wrappers to the repositories. Providers wrapped in
 * `DoubleCheck.provider` create their object on the first `get()` and return that same object
 * afterwards, so the repos, `EvdadexContext`, `OkHttpClient` and `Retrofit` are shared by all
 * callers of one graph. `ApiClient`, the API wrappers, connection actions, passkey helpers and
 * event emitters are made anew on each request.
 */
package io.evdadex.android;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.evdadex.android.authenticators.passkeys.PasskeysCommon;
import io.evdadex.android.models.EvdadexConfig;
import io.evdadex.android.models.EvdadexConfig_MembersInjector;
import io.evdadex.android.models.EvdadexConnectionAction;
import io.evdadex.android.models.EvdadexConnectionAction_Factory;
import io.evdadex.android.models.EvdadexConnectionAction_MembersInjector;
import io.evdadex.android.models.network.AppConfigApi;
import io.evdadex.android.models.network.AppConfigApi_Factory;
import io.evdadex.android.models.network.AuthApi;
import io.evdadex.android.models.network.AuthApi_Factory;
import io.evdadex.android.models.network.SignInLinkApi;
import io.evdadex.android.models.network.SignInLinkApi_Factory;
import io.evdadex.android.models.network.SignInLinkApi_MembersInjector;
import io.evdadex.android.models.repos.AppConfigRepo;
import io.evdadex.android.models.repos.AppConfigRepo_Factory;
import io.evdadex.android.models.repos.AuthRepo;
import io.evdadex.android.models.repos.AuthRepo_Factory;
import io.evdadex.android.models.repos.SignInRepo;
import io.evdadex.android.models.repos.SignInRepo_Factory;
import io.evdadex.android.models.repos.StateRepo;
import io.evdadex.android.models.repos.StateRepo_Factory;
import io.evdadex.android.models.repos.UserRepo;
import io.evdadex.android.models.repos.UserRepo_Factory;
import io.evdadex.android.util.ApiClient;
import io.evdadex.android.util.ApiClientModule;
import io.evdadex.android.util.ApiClientModule_ProvideOkHttpClientFactory;
import io.evdadex.android.util.ApiClientModule_ProvideRetrofitFactory;
import io.evdadex.android.util.ApiClient_Factory;
import io.evdadex.android.util.ApiClient_MembersInjector;
import io.evdadex.android.util.EvdadexContext;
import io.evdadex.android.util.EvdadexContext_Factory;
import io.evdadex.android.util.EvdadexEvent;
import io.evdadex.android.util.EvdadexEventEmitter;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEvdadexGraph {
  private DaggerEvdadexGraph() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static EvdadexGraph create() {
    return new Builder().build();
  }

  public static final class Builder {
    private ApiClientModule apiClientModule;

    private Builder() {
    }

    /**
     * Optional. `checkNotNull` throws `NullPointerException` on null, so passing null does not
     * select the default; leaving this method uncalled does.
     */
    public Builder apiClientModule(ApiClientModule apiClientModule) {
      this.apiClientModule = Preconditions.checkNotNull(apiClientModule);
      return this;
    }

    public EvdadexGraph build() {
      // With no module given, a fresh `ApiClientModule` is used, so `create()` and
      // `builder().build()` give equivalent graphs.
      if (apiClientModule == null) {
        this.apiClientModule = new ApiClientModule();
      }
      return new EvdadexGraphImpl(apiClientModule);
    }
  }

  private static final class EvdadexGraphImpl implements EvdadexGraph {
    private final EvdadexGraphImpl evdadexGraphImpl = this;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Not cached: every `get()` builds a new `ApiClient`, though all of them receive the one
     * cached `OkHttpClient` and `Retrofit` providers.
     */
    private Provider<ApiClient> apiClientProvider;

    private Provider<AppConfigApi> appConfigApiProvider;

    private Provider<AppConfigRepo> appConfigRepoProvider;

    private Provider<StateRepo> stateRepoProvider;

    private Provider<EvdadexContext> evdadexContextProvider;

    private Provider<UserRepo> userRepoProvider;

    private Provider<AuthApi> authApiProvider;

    private Provider<SignInRepo> signInRepoProvider;

    private Provider<AuthRepo> authRepoProvider;

    private EvdadexGraphImpl(ApiClientModule apiClientModuleParam) {
      initialize(apiClientModuleParam);
    }

    /**
     * Builds an `ApiClient` outside `apiClientProvider`, by no-argument construction followed by
     * field injection. `signInLinkApi()` is its one caller, so each sign-in link API gets its own
     * client.
     */
    private ApiClient apiClient() {
      return injectApiClient(ApiClient_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApiClientModule apiClientModuleParam) {
      // Order matters: each `create` call captures provider fields assigned on earlier lines.
      // Moving a line above its dependency would hand a still-null field to `create`.
      this.provideOkHttpClientProvider = DoubleCheck.provider(ApiClientModule_ProvideOkHttpClientFactory.create(apiClientModuleParam));
      // Retrofit's factory receives the cached `OkHttpClient` provider, not a separate one.
      this.provideRetrofitProvider = DoubleCheck.provider(ApiClientModule_ProvideRetrofitFactory.create(apiClientModuleParam, provideOkHttpClientProvider));
      this.apiClientProvider = ApiClient_Factory.create(provideOkHttpClientProvider, provideRetrofitProvider);
      this.appConfigApiProvider = AppConfigApi_Factory.create(apiClientProvider);
      this.appConfigRepoProvider = DoubleCheck.provider(AppConfigRepo_Factory.create(appConfigApiProvider));
      this.stateRepoProvider = DoubleCheck.provider(StateRepo_Factory.create(appConfigRepoProvider));
      this.evdadexContextProvider = DoubleCheck.provider(EvdadexContext_Factory.create());
      this.userRepoProvider = DoubleCheck.provider(UserRepo_Factory.create(stateRepoProvider, evdadexContextProvider));
      this.authApiProvider = AuthApi_Factory.create(apiClientProvider);
      this.signInRepoProvider = DoubleCheck.provider(SignInRepo_Factory.create(stateRepoProvider));
      // `AuthRepo` comes last because it needs five earlier providers. It draws on the same cached
      // `StateRepo` and `UserRepo` that `stateRepo()` and `userRepo()` return.
      this.authRepoProvider = DoubleCheck.provider(AuthRepo_Factory.create(evdadexContextProvider, authApiProvider, stateRepoProvider, userRepoProvider, signInRepoProvider));
    }

    /**
     * Like the other repo accessors and `evdadexContext()`, this builds the object on the first
     * call through any path and returns that same object afterwards.
     */
    @Override
    public StateRepo stateRepo() {
      return stateRepoProvider.get();
    }

    @Override
    public UserRepo userRepo() {
      return userRepoProvider.get();
    }

    @Override
    public AuthRepo authRepo() {
      return authRepoProvider.get();
    }

    @Override
    public EvdadexConnectionAction connectionAction() {
      // A new connection action per call. Its `EvdadexContext` and `StateRepo` are the graph-wide
      // shared instances.
      return injectEvdadexConnectionAction(EvdadexConnectionAction_Factory.newInstance(evdadexContextProvider.get()));
    }

    @Override
    public SignInRepo signInRepo() {
      return signInRepoProvider.get();
    }

    @Override
    public SignInLinkApi signInLinkApi() {
      // Each call yields a new `SignInLinkApi` on a new `ApiClient`, while the injected `UserRepo`
      // and `EvdadexContext` are the shared instances.
      return injectSignInLinkApi(SignInLinkApi_Factory.newInstance(apiClient()));
    }

    @Override
    public EvdadexContext evdadexContext() {
      return evdadexContextProvider.get();
    }

    @Override
    public PasskeysCommon passkeyAuthenticator() {
      // Constructed directly rather than through `PasskeysCommon_Factory`, and never cached, so
      // each call yields a separate object around the shared `EvdadexContext`.
      return new PasskeysCommon(evdadexContextProvider.get());
    }

    @Override
    public EvdadexEventEmitter<EvdadexEvent> evdadexEventEmitter() {
      // Not cached: each call returns a distinct emitter object, so two callers never receive the
      // same one from here.
      return new EvdadexEventEmitter<EvdadexEvent>();
    }

    @Override
    public void inject(EvdadexConfig evdadexConfig) {
      // Fills the four repo fields of a caller-created `EvdadexConfig` with the graph's shared
      // repos; the config itself is not created here.
      injectEvdadexConfig(evdadexConfig);
    }

    private EvdadexConnectionAction injectEvdadexConnectionAction(EvdadexConnectionAction instance) {
      // `StateRepo` is set after the constructor returns, so it is not yet available inside that
      // constructor.
      EvdadexConnectionAction_MembersInjector.injectStateRepo(instance, stateRepoProvider.get());
      return instance;
    }

    private ApiClient injectApiClient(ApiClient instance) {
      ApiClient_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      // `DoubleCheck.lazy` defers obtaining `Retrofit` until the client first asks for it. Because
      // the underlying provider is cached, that is still the graph's one `Retrofit`.
      ApiClient_MembersInjector.injectClient(instance, DoubleCheck.lazy(provideRetrofitProvider));
      return instance;
    }

    private SignInLinkApi injectSignInLinkApi(SignInLinkApi instance) {
      SignInLinkApi_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
      SignInLinkApi_MembersInjector.injectEvdadexContext(instance, evdadexContextProvider.get());
      return instance;
    }

    private EvdadexConfig injectEvdadexConfig(EvdadexConfig instance) {
      EvdadexConfig_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
      EvdadexConfig_MembersInjector.injectStateRepo(instance, stateRepoProvider.get());
      EvdadexConfig_MembersInjector.injectAuthRepo(instance, authRepoProvider.get());
      EvdadexConfig_MembersInjector.injectSignInRepo(instance, signInRepoProvider.get());
      return instance;
    }
  }
}
