/*
 * Supplies UserRepo objects by passing a StateRepo and an EvdadexContext straight to the
 * constructor. Unlike the other repositories here, no field is set afterward, so UserRepo can use
 * both dependencies inside its constructor. Each get() builds a new object, and the Singleton
 * scope in the metadata is not enforced here.
 */
package io.evdadex.android.models.repos;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.evdadex.android.util.EvdadexContext;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepo_Factory implements Factory<UserRepo> {
  private final Provider<StateRepo> stateRepoProvider;

  private final Provider<EvdadexContext> evdadexContextProvider;

  public UserRepo_Factory(Provider<StateRepo> stateRepoProvider,
      Provider<EvdadexContext> evdadexContextProvider) {
    this.stateRepoProvider = stateRepoProvider;
    this.evdadexContextProvider = evdadexContextProvider;
  }

  @Override
  public UserRepo get() {
    // Java evaluates arguments left to right, so stateRepoProvider is asked first; if it throws,
    // evdadexContextProvider is never called.
    return newInstance(stateRepoProvider.get(), evdadexContextProvider.get());
  }

  public static UserRepo_Factory create(Provider<StateRepo> stateRepoProvider,
      Provider<EvdadexContext> evdadexContextProvider) {
    return new UserRepo_Factory(stateRepoProvider, evdadexContextProvider);
  }

  public static UserRepo newInstance(StateRepo stateRepo, EvdadexContext evdadexContext) {
    // Argument order must match UserRepo's constructor: stateRepo first, then evdadexContext.
    return new UserRepo(stateRepo, evdadexContext);
  }
}
