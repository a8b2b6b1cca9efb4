/*
 * Builds LeaderboardManager objects for Dagger: get constructs one with the no-argument
 * constructor, then sets its leaderboardServiceModule field through
 * LeaderboardManager_MembersInjector, using a module from the stored provider.
 */
package co.evrato.fancompanion.util;

import co.evrato.fancompanion.retrofit.LeaderboardServiceModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardManager_Factory implements Factory<LeaderboardManager> {
  public final Provider<LeaderboardServiceModule> leaderboardServiceModuleProvider;

  public LeaderboardManager_Factory(
      Provider<LeaderboardServiceModule> leaderboardServiceModuleProvider) {
    this.leaderboardServiceModuleProvider = leaderboardServiceModuleProvider;
  }

  @Override
  public LeaderboardManager get() {
    LeaderboardManager instance = newInstance();
    // Injection follows construction, so the module cannot be seen from inside the
    // LeaderboardManager constructor.
    LeaderboardManager_MembersInjector.injectLeaderboardServiceModule(instance, leaderboardServiceModuleProvider.get());
    return instance;
  }

  public static LeaderboardManager_Factory create(
      Provider<LeaderboardServiceModule> leaderboardServiceModuleProvider) {
    return new LeaderboardManager_Factory(leaderboardServiceModuleProvider);
  }

  /**
   * Returns a manager whose module field this code has not set; the caller handles injection.
   */
  public static LeaderboardManager newInstance() {
    return new LeaderboardManager();
  }
}
