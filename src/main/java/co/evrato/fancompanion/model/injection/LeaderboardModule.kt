/*
 * Supplies the LeaderboardEventsDelegate binding as a LeaderboardEvents object, created once per
 * singleton component.
 */
package co.evrato.fancompanion.model.injection

import co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardEvents
import co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardEventsDelegate
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LeaderboardModule {
    /**
     * Because of the singleton scope, all injection points share the same LeaderboardEvents
     * instance.
     */
    @Provides
    @Singleton
    fun provideLeaderboardEvents(): LeaderboardEventsDelegate = LeaderboardEvents()
}
