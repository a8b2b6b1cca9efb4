/*
 * Builds a DeepLinksDelegate from a provided DeepLinksHelper. get takes the helper from the
 * provider on each call and returns a new delegate each time; newInstance skips the provider when
 * a helper is already at hand.
 */
package co.evrato.fancompanion.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinksDelegate_Factory implements Factory<DeepLinksDelegate> {
  public final Provider<DeepLinksHelper> helperProvider;

  public DeepLinksDelegate_Factory(Provider<DeepLinksHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public DeepLinksDelegate get() {
    return newInstance(helperProvider.get());
  }

  public static DeepLinksDelegate_Factory create(Provider<DeepLinksHelper> helperProvider) {
    return new DeepLinksDelegate_Factory(helperProvider);
  }

  public static DeepLinksDelegate newInstance(DeepLinksHelper helper) {
    return new DeepLinksDelegate(helper);
  }
}
