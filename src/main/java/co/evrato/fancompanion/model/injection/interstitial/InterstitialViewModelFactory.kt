/*
 * View-model factory that builds an InterstitialViewModel from the router, storage repository,
 * button parameters and background factory it holds.
 */
package co.evrato.fancompanion.model.injection.interstitial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters
import co.evrato.fancompanion.ui.navigation.Router
import co.evrato.fancompanion.viewmodels.interstitial.InterstitialViewModel

class InterstitialViewModelFactory(
    private val router: Router,
    private val repository: DataStorageRepository,
    private val interstitialButtonParams: CustomMaterialButtonParameters,
    private val customBackgroundImagesFactory: CustomBackgroundImagesFactory
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted. Each call builds a new InterstitialViewModel from the same held
     * dependencies and casts it to whatever T the caller asked for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return InterstitialViewModel(
            router,
            repository,
            interstitialButtonParams,
            customBackgroundImagesFactory
        ) as T
    }
}
