/*
 * Creates LeaderboardServiceModule instances for injection. get builds one with the no-argument
 * constructor, then sets its networkModule field through the members injector, using a fresh call
 * to the NetworkModule provider.
 */
package co.evrato.fancompanion.retrofit;

import co.evrato.fancompanion.model.injection.NetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardServiceModule_Factory implements Factory<LeaderboardServiceModule> {
  public final Provider<NetworkModule> networkModuleProvider;

  public LeaderboardServiceModule_Factory(Provider<NetworkModule> networkModuleProvider) {
    this.networkModuleProvider = networkModuleProvider;
  }

  @Override
  public LeaderboardServiceModule get() {
    // The field is set only after construction, so the module's constructor cannot rely on
    // networkModule.
    LeaderboardServiceModule instance = newInstance();
    LeaderboardServiceModule_MembersInjector.injectNetworkModule(instance, networkModuleProvider.get());
    return instance;
  }

  public static LeaderboardServiceModule_Factory create(
      Provider<NetworkModule> networkModuleProvider) {
    return new LeaderboardServiceModule_Factory(networkModuleProvider);
  }

  /**
   * Returns a module whose networkModule is still unset; direct callers must set the field
   * themselves.
   */
  public static LeaderboardServiceModule newInstance() {
    return new LeaderboardServiceModule();
  }
}
