/*
 * Creates `PasskeyAuthentication` objects around a `PasskeysCommon` taken from the supplied
 * provider. `get()` asks the provider on each call and passes the result to `newInstance`, which
 * just calls the constructor.
 */
package io.evdadex.android.authenticators.passkeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasskeyAuthentication_Factory implements Factory<PasskeyAuthentication> {
  private final Provider<PasskeysCommon> passkeysProvider;

  public PasskeyAuthentication_Factory(Provider<PasskeysCommon> passkeysProvider) {
    this.passkeysProvider = passkeysProvider;
  }

  @Override
  public PasskeyAuthentication get() {
    // No caching here: whether successive results share a `PasskeysCommon` depends only on the
    // provider given to `create`.
    return newInstance(passkeysProvider.get());
  }

  public static PasskeyAuthentication_Factory create(
      Provider<PasskeysCommon> passkeysProvider) {
    return new PasskeyAuthentication_Factory(passkeysProvider);
  }

  public static PasskeyAuthentication newInstance(PasskeysCommon passkeys) {
    return new PasskeyAuthentication(passkeys);
  }
}
