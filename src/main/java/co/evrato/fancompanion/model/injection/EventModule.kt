/*
 * Dagger module supplying event singletons: OnDemandEvents bound as OnDemandEventsDelegate, plus a
 * LobbyStateDelegate and a SchedulerEventLiveGame built on DataStorageRepository. Because the
 * delegate is Singleton-scoped, the scheduler receives the same delegate instance that other
 * injection sites in the component get.
 */
package co.evrato.fancompanion.model.injection

import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.viewmodels.OnDemandEvents
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate
import co.evrato.fancompanion.viewmodels.SchedulerEventLiveGame
import co.evrato.fancompanion.viewmodels.lobby.LobbyStateDelegate
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class EventModule {

    @Provides
    @Singleton
    fun provideHomeOnDemandEvents(): OnDemandEventsDelegate {
        return OnDemandEvents()
    }

    @Provides
    @Singleton
    fun provideLobbyStateDelegate(repository: DataStorageRepository): LobbyStateDelegate {
        return LobbyStateDelegate(repository)
    }

    @Provides
    @Singleton
    fun provideSchedulerEventLiveGame(
        homeOnDemandEvents: OnDemandEventsDelegate,
        repository: DataStorageRepository
    ): SchedulerEventLiveGame {
        return SchedulerEventLiveGame(homeOnDemandEvents, repository)
    }

}
