/*
 * Provides the on-demand home page's repository and view-model factory, each held once per
 * OnDemandHomePageScope component. The factory provider receives this module's repository plus an
 * events delegate supplied from outside the module.
 */
package co.evrato.fancompanion.model.injection.ondemandhomepage

import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.data.homeondemand.HomeOnDemandData
import co.evrato.fancompanion.data.homeondemand.HomeOnDemandRepository
import co.evrato.fancompanion.util.LobbyHelper
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Module class that provide all the objects that are needed to
 * inject into this scope.
 */
@Module
class OnDemandHomePageModule {
    @OnDemandHomePageScope
    @Provides
    @Named(HOME_DEMAND_FACTORY)
    fun bindHomeOnDemandViewModel(
        repository: HomeOnDemandRepository,
        homeOnDemandEvents: OnDemandEventsDelegate
    ): ViewModelProvider.Factory {
        return HomeOnDemandViewModelFactory(repository, homeOnDemandEvents)
    }

    /**
     * Binds HomeOnDemandRepository to HomeOnDemandData, built from shared storage and the lobby
     * helper.
     */
    @OnDemandHomePageScope
    @Provides
    fun provideHomeOnDemandRepository(
        dataStorageRepository: DataStorageRepository,
        lobbyHelper: LobbyHelper
    ): HomeOnDemandRepository {
        return HomeOnDemandData(dataStorageRepository, lobbyHelper)
    }
}
