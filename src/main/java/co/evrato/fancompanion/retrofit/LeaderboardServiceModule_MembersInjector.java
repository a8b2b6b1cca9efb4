/*
 * Sets the networkModule field of a LeaderboardServiceModule. injectMembers pulls the value from a
 * stored provider, while the static injectNetworkModule takes a value already resolved, as
 * LeaderboardServiceModule_Factory does.
 */
package co.evrato.fancompanion.retrofit;

import co.evrato.fancompanion.model.injection.NetworkModule;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LeaderboardServiceModule_MembersInjector
    implements MembersInjector<LeaderboardServiceModule> {
  public final Provider<NetworkModule> networkModuleProvider;

  public LeaderboardServiceModule_MembersInjector(Provider<NetworkModule> networkModuleProvider) {
    this.networkModuleProvider = networkModuleProvider;
  }

  public static MembersInjector<LeaderboardServiceModule> create(
      Provider<NetworkModule> networkModuleProvider) {
    return new LeaderboardServiceModule_MembersInjector(networkModuleProvider);
  }

  @Override
  public void injectMembers(LeaderboardServiceModule instance) {
    // Calls the provider on every injection, so whether modules share one NetworkModule depends on
    // the provider supplied.
    injectNetworkModule(instance, networkModuleProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible from this package; a null argument
   * is stored without any check.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.retrofit.LeaderboardServiceModule.networkModule")
  public static void injectNetworkModule(LeaderboardServiceModule instance,
      NetworkModule networkModule) {
    instance.networkModule = networkModule;
  }
}
