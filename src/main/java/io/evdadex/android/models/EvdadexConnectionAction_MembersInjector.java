/*
 * Dagger field injection for EvdadexConnectionAction's single stateRepo field. The provider is
 * stored at construction and is queried only when injectMembers runs.
 */
package io.evdadex.android.models;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.evdadex.android.models.repos.StateRepo;

import javax.inject.Provider;

/**
 * Sets stateRepo on an already constructed EvdadexConnectionAction. The factory calls the static
 * setter directly rather than going through this class.
 */
@QualifierMetadata
@DaggerGenerated
public final class EvdadexConnectionAction_MembersInjector implements MembersInjector<EvdadexConnectionAction> {
  private final Provider<StateRepo> stateRepoProvider;

  public EvdadexConnectionAction_MembersInjector(Provider<StateRepo> stateRepoProvider) {
    this.stateRepoProvider = stateRepoProvider;
  }

  public static MembersInjector<EvdadexConnectionAction> create(
      Provider<StateRepo> stateRepoProvider) {
    return new EvdadexConnectionAction_MembersInjector(stateRepoProvider);
  }

  @Override
  public void injectMembers(EvdadexConnectionAction instance) {
    // Calls get() again on every call, so injecting the same instance twice can replace stateRepo
    // with a different object.
    injectStateRepo(instance, stateRepoProvider.get());
  }

  @InjectedFieldSignature("io.evdadex.android.models.EvdadexConnectionAction.stateRepo")
  public static void injectStateRepo(EvdadexConnectionAction instance, StateRepo stateRepo) {
    // Plain assignment with no null check; a null StateRepo is stored as given.
    instance.stateRepo = stateRepo;
  }
}
