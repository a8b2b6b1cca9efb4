/*
 * Supplies a LeaderboardEventsDelegate by calling provideLeaderboardEvents on the held
 * LeaderboardModule each time get runs. It keeps no result, so whether a value is reused depends
 * on whatever wraps this factory.
 */
package co.evrato.fancompanion.model.injection;

import co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardEventsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardModule_ProvideLeaderboardEventsFactory implements Factory<LeaderboardEventsDelegate> {
  public final LeaderboardModule module;
  public LeaderboardModule_ProvideLeaderboardEventsFactory(LeaderboardModule module) {
    this.module = module;
  }
  @Override
  public LeaderboardEventsDelegate get() {
    // Delegates to the static method, so callers that hold a module can get the value without
    // creating a factory.
    return provideLeaderboardEvents(module);
  }

  public static LeaderboardModule_ProvideLeaderboardEventsFactory create(LeaderboardModule module) {
    return new LeaderboardModule_ProvideLeaderboardEventsFactory(module);
  }

  public static LeaderboardEventsDelegate provideLeaderboardEvents(LeaderboardModule instance) {
    // A null result triggers NullPointerException.
    return Preconditions.checkNotNull(instance.provideLeaderboardEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
