/*
 * Provides the leaderboard screen's repository and a named view-model factory, each created once
 * per component under LeaderboardPageScope. The repository is built from storage and
 * LeaderboardManager. It then goes, with LobbyHelper and the events delegate, into
 * LeaderboardViewModelFactory. The fragment must request that factory with the LEADERBOARD_FACTORY
 * name.
 */
package co.evrato.fancompanion.model.injection.leaderboard

import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.data.leaderboard.LeaderboardData
import co.evrato.fancompanion.data.leaderboard.LeaderboardRepository
import co.evrato.fancompanion.retrofit.LeaderboardServiceModule
import co.evrato.fancompanion.util.LeaderboardManager
import co.evrato.fancompanion.util.LobbyHelper
import co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardEventsDelegate
import dagger.Module
import dagger.Provides
import javax.inject.Inject
import javax.inject.Named

const val LEADERBOARD_FACTORY = "leaderboard_factory"

@Module
class LeaderboardModule {
    @Inject
    lateinit var leaderboardServiceModule: LeaderboardServiceModule

    @LeaderboardPageScope
    @Named(LEADERBOARD_FACTORY)
    @Provides
    fun bindFriendsViewModel(
        repository: LeaderboardRepository,
        lobbyHelper: LobbyHelper,
        eventsDelegate: LeaderboardEventsDelegate
    ): ViewModelProvider.Factory {

        // The repository here is the scoped LeaderboardData from provideLeaderboardRepository
        // below, so the factory and other consumers share one instance.
        return LeaderboardViewModelFactory(repository, lobbyHelper, eventsDelegate)
    }

    @LeaderboardPageScope
    @Provides
    fun provideLeaderboardRepository(
        dataStorageRepository: DataStorageRepository,
        leaderboardManager: LeaderboardManager
    ): LeaderboardRepository {
        return LeaderboardData(dataStorageRepository, leaderboardManager)
    }
}
