/*
 * Sets the networkModule field of a FriendServiceModule. injectMembers pulls the value from a
 * stored provider, while the static injectNetworkModule takes a value already resolved, as
 * FriendServiceModule_Factory does.
 */
package co.evrato.fancompanion.retrofit;

import co.evrato.fancompanion.model.injection.NetworkModule;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FriendServiceModule_MembersInjector
    implements MembersInjector<FriendServiceModule> {
  public final Provider<NetworkModule> networkModuleProvider;

  public FriendServiceModule_MembersInjector(Provider<NetworkModule> networkModuleProvider) {
    this.networkModuleProvider = networkModuleProvider;
  }

  public static MembersInjector<FriendServiceModule> create(
      Provider<NetworkModule> networkModuleProvider) {
    return new FriendServiceModule_MembersInjector(networkModuleProvider);
  }

  @Override
  public void injectMembers(FriendServiceModule instance) {
    // Calls the provider on every injection, so whether modules share one NetworkModule depends on
    // the provider given.
    injectNetworkModule(instance, networkModuleProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible from this package; a null argument
   * is stored as is.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.retrofit.FriendServiceModule.networkModule")
  public static void injectNetworkModule(FriendServiceModule instance, NetworkModule networkModule) {
    instance.networkModule = networkModule;
  }
}
