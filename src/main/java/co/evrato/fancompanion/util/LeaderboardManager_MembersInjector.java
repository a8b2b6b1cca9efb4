/*
 * Sets the leaderboardServiceModule field on an existing LeaderboardManager in one of two ways: an
 * injector instance pulls the module from its provider, or a static method takes the module
 * directly. LeaderboardManager_Factory uses the static form right after constructing a manager.
 */
package co.evrato.fancompanion.util;

import co.evrato.fancompanion.retrofit.LeaderboardServiceModule;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LeaderboardManager_MembersInjector implements MembersInjector<LeaderboardManager> {
  public final Provider<LeaderboardServiceModule> leaderboardServiceModuleProvider;

  public LeaderboardManager_MembersInjector(
      Provider<LeaderboardServiceModule> leaderboardServiceModuleProvider) {
    this.leaderboardServiceModuleProvider = leaderboardServiceModuleProvider;
  }

  public static MembersInjector<LeaderboardManager> create(
      Provider<LeaderboardServiceModule> leaderboardServiceModuleProvider) {
    return new LeaderboardManager_MembersInjector(leaderboardServiceModuleProvider);
  }

  @Override
  public void injectMembers(LeaderboardManager instance) {
    // Each call asks the provider for a module, so whether managers share one module depends on
    // how that provider is scoped.
    injectLeaderboardServiceModule(instance, leaderboardServiceModuleProvider.get());
  }

  @InjectedFieldSignature("co.evrato.fancompanion.util.LeaderboardManager.leaderboardServiceModule")
  public static void injectLeaderboardServiceModule(LeaderboardManager instance,
      LeaderboardServiceModule leaderboardServiceModule) {
    // Writes the field directly, so the field must be visible from this package.
    instance.leaderboardServiceModule = leaderboardServiceModule;
  }
}
