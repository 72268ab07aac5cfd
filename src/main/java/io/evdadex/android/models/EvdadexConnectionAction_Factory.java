package io.evdadex.android.models;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.evdadex.android.models.repos.StateRepo;
import io.evdadex.android.util.EvdadexContext;

import javax.inject.Provider;

/**
 * Builds a EvdadexConnectionAction with the context passed to the constructor and the state
 * repository set as a field afterwards.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EvdadexConnectionAction_Factory implements Factory<EvdadexConnectionAction> {
  private final Provider<EvdadexContext> evdadexContextProvider;

  private final Provider<StateRepo> stateRepoProvider;

  public EvdadexConnectionAction_Factory(Provider<EvdadexContext> evdadexContextProvider,
      Provider<StateRepo> stateRepoProvider) {
    this.evdadexContextProvider = evdadexContextProvider;
    this.stateRepoProvider = stateRepoProvider;
  }

  /**
   * stateRepo is still unset while the constructor runs, so EvdadexConnectionAction's constructor
   * must not read it. Each call returns a new object.
   */
  @Override
  public EvdadexConnectionAction get() {
    EvdadexConnectionAction instance = newInstance(evdadexContextProvider.get());
    EvdadexConnectionAction_MembersInjector.injectStateRepo(instance, stateRepoProvider.get());
    return instance;
  }

  public static EvdadexConnectionAction_Factory create(Provider<EvdadexContext> evdadexContextProvider,
      Provider<StateRepo> stateRepoProvider) {
    return new EvdadexConnectionAction_Factory(evdadexContextProvider, stateRepoProvider);
  }

  /**
   * No field injection happens here. A caller using this directly must set stateRepo itself.
   */
  public static EvdadexConnectionAction newInstance(EvdadexContext evdadexContext) {
    return new EvdadexConnectionAction(evdadexContext);
  }
}
