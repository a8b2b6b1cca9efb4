/*
 * Supplies the lobby screen's objects, each held once per LobbyScope component, so every consumer
 * in one component shares the same adapter, repository and factory. The factory provider takes the
 * adapter and repository from this module. It takes the button parameters and the text and
 * background factories from outside this module. It then wraps all of them in a
 * LobbyViewModelFactory.
 */
package co.evrato.fancompanion.model.injection.lobby

import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.data.lobby.LobbyData
import co.evrato.fancompanion.data.lobby.LobbyRepository
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters
import co.evrato.fancompanion.ui.CustomTextViewsFactory
import co.evrato.fancompanion.ui.apadters.LobbyExpandedUserInfoAdapter
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate
import co.evrato.fancompanion.util.LobbyHelper
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class LobbyModule {
    @LobbyScope
    @Provides
    @Named(LOBBY_FACTORY)
    fun bindLobbyViewModel(
        adapter: LobbyExpandedUserInfoAdapter,
        repository: LobbyRepository,
        @Named("lobby_join_custom_btn") customMaterialButtonParameters: CustomMaterialButtonParameters,
        customTextViewsFactory: CustomTextViewsFactory,
        customBackgroundImagesFactory: CustomBackgroundImagesFactory
    ): ViewModelProvider.Factory {
        return LobbyViewModelFactory(
            adapter,
            repository,
            customMaterialButtonParameters,
            customTextViewsFactory,
            customBackgroundImagesFactory
        )
    }

    @LobbyScope
    @Provides
    fun provideLobbyExpandedUserInfoAdapter(
    ): LobbyExpandedUserInfoAdapter {
        return LobbyExpandedUserInfoAdapter()
    }

    /**
     * Binds the LobbyRepository interface to LobbyData, built from shared storage and the lobby
     * helper. Because it is scoped, the factory provider above receives this same instance.
     */
    @LobbyScope
    @Provides
    fun provideLobbyData(
        dataStorageRepository: DataStorageRepository,
        lobbyHelper: LobbyHelper,
        displayMode: DisplayModeProjectsDelegate
    ): LobbyRepository {
        return LobbyData(dataStorageRepository, lobbyHelper)
    }
}
