/*
 * Supplies `PasskeysCommon` instances built from an `EvdadexContext` provider. `create` wraps a
 * provider, and `get()` pulls a context from it and hands that context to `newInstance`.
 */
package io.evdadex.android.authenticators.passkeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.evdadex.android.util.EvdadexContext;

import javax.inject.Provider;

/**
 * Unscoped factory. Each `get()` makes a new `PasskeysCommon` from whatever `EvdadexContext` the
 * provider returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasskeysCommon_Factory implements Factory<PasskeysCommon> {
  // The provider is held, not resolved. The context is fetched only when `get()` runs, so building
  // the factory itself needs no context.
  private final Provider<EvdadexContext> evdadexContextProvider;

  public PasskeysCommon_Factory(Provider<EvdadexContext> evdadexContextProvider) {
    this.evdadexContextProvider = evdadexContextProvider;
  }

  @Override
  public PasskeysCommon get() {
    // If the provider is cached, every `PasskeysCommon` from this factory shares one context.
    return newInstance(evdadexContextProvider.get());
  }

  public static PasskeysCommon_Factory create(Provider<EvdadexContext> evdadexContextProvider) {
    return new PasskeysCommon_Factory(evdadexContextProvider);
  }

  // Direct construction for callers already holding a `EvdadexContext`.
  public static PasskeysCommon newInstance(EvdadexContext evdadexContext) {
    return new PasskeysCommon(evdadexContext);
  }
}
