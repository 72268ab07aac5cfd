/*
 * Produces EvdadexEventEmitter objects for any type argument T, with each get or newInstance call
 * returning a new emitter. create hands back one shared factory.
 */
package io.evdadex.android.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvdadexEventEmitter_Factory<T> implements Factory<EvdadexEventEmitter<T>> {
  @Override
  public EvdadexEventEmitter<T> get() {
    return newInstance();
  }

  public static <T> EvdadexEventEmitter_Factory<T> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <T> EvdadexEventEmitter<T> newInstance() {
    return new EvdadexEventEmitter<T>();
  }

  private static final class InstanceHolder {
    /**
     * One raw factory serves every T. create's return is an unchecked conversion, which works
     * because the factory keeps no T-specific state.
     */
    private static final EvdadexEventEmitter_Factory INSTANCE = new EvdadexEventEmitter_Factory<Object>();
  }
}
