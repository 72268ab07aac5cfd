/*
 * Hands out EvdadexContext objects for Dagger through a stateless factory. create returns one
 * shared factory, and get delegates to newInstance.
 */
package io.evdadex.android.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvdadexContext_Factory implements Factory<EvdadexContext> {
  @Override
  public EvdadexContext get() {
    return newInstance();
  }

  public static EvdadexContext_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EvdadexContext newInstance() {
    // Returns a new EvdadexContext per call; the Singleton scope is kept outside this factory.
    return new EvdadexContext();
  }

  // The JVM initializes this holder class on first access from create. The single factory is
  // therefore built once and lazily, without explicit locking.
  private static final class InstanceHolder {
    private static final EvdadexContext_Factory INSTANCE = new EvdadexContext_Factory();
  }
}
