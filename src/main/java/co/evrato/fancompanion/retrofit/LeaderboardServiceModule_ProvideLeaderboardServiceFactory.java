/*
 * Exposes LeaderboardServiceModule.provideLeaderboardService as a Factory bound to one module
 * instance. Each get calls the module method again, and a null result is rejected with a
 * NullPointerException carrying the message.
 */
package co.evrato.fancompanion.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardServiceModule_ProvideLeaderboardServiceFactory implements Factory<LeaderboardService> {
  /**
   * Fixed at creation, so every LeaderboardService from this factory comes from this same module
   * object.
   */
  public final LeaderboardServiceModule module;

  public LeaderboardServiceModule_ProvideLeaderboardServiceFactory(
      LeaderboardServiceModule module) {
    this.module = module;
  }

  @Override
  public LeaderboardService get() {
    return provideLeaderboardService(module);
  }

  public static LeaderboardServiceModule_ProvideLeaderboardServiceFactory create(
      LeaderboardServiceModule module) {
    return new LeaderboardServiceModule_ProvideLeaderboardServiceFactory(module);
  }

  /**
   * Static form for callers that already hold a module and need no factory object.
   */
  public static LeaderboardService provideLeaderboardService(LeaderboardServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideLeaderboardService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
