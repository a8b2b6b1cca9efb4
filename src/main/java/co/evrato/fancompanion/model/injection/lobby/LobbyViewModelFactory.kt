/*
 * Builds LobbyViewModel instances from dependencies captured when the factory is constructed.
 * Every view model it creates shares the same adapter, repository and UI factories.
 */
package co.evrato.fancompanion.model.injection.lobby

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.data.lobby.LobbyRepository
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters
import co.evrato.fancompanion.ui.CustomTextViewsFactory
import co.evrato.fancompanion.ui.apadters.LobbyExpandedUserInfoAdapter
import co.evrato.fancompanion.viewmodels.lobby.LobbyViewModel
import javax.inject.Named

class LobbyViewModelFactory(
    private val lobbyAdapter: LobbyExpandedUserInfoAdapter,
    private val lobbyRepository: LobbyRepository,
    @Named("lobby_join_custom_btn") private val joinButtonParameters: CustomMaterialButtonParameters,
    private val textViewsFactory: CustomTextViewsFactory,
    private val backgroundImagesFactory: CustomBackgroundImagesFactory
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested class is never checked: each call returns a new LobbyViewModel with an
     * unchecked cast to T. Callers must therefore ask only for LobbyViewModel, because a different
     * class fails with a ClassCastException where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LobbyViewModel(
            lobbyAdapter,
            lobbyRepository,
            joinButtonParameters,
            textViewsFactory,
            backgroundImagesFactory
        ) as T
    }
}
