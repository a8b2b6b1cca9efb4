/*
 * Creates FriendServiceModule instances for injection. get constructs one through newInstance,
 * then sets its networkModule field through the members injector, using a fresh call to the
 * NetworkModule provider.
 */
package co.evrato.fancompanion.retrofit;

import co.evrato.fancompanion.model.injection.NetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendServiceModule_Factory implements Factory<FriendServiceModule> {
  public final Provider<NetworkModule> networkModuleProvider;

  public FriendServiceModule_Factory(Provider<NetworkModule> networkModuleProvider) {
    this.networkModuleProvider = networkModuleProvider;
  }

  @Override
  public FriendServiceModule get() {
    // The field is set only after construction, so the module's constructor cannot rely on
    // networkModule.
    FriendServiceModule instance = newInstance();
    FriendServiceModule_MembersInjector.injectNetworkModule(instance, networkModuleProvider.get());
    return instance;
  }

  public static FriendServiceModule_Factory create(Provider<NetworkModule> networkModuleProvider) {
    return new FriendServiceModule_Factory(networkModuleProvider);
  }

  /**
   * Returns a module whose networkModule is still unset; direct callers must set the field
   * themselves.
   */
  public static FriendServiceModule newInstance() {
    return new FriendServiceModule();
  }
}
