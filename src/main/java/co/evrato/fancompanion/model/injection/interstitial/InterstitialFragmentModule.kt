/*
 * Provides the interstitial screen's view-model factory under a name, so it can sit beside other
 * ViewModelProvider.Factory bindings. The fragment must request it with the same @Named qualifier.
 * The router, storage repository, named button parameters and background factory all come from the
 * graph.
 */
package co.evrato.fancompanion.model.injection.interstitial

import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters
import co.evrato.fancompanion.ui.navigation.Router
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Qualifier shared by the provider and its injection site; both must use this exact string.
 */
const val INTERSTITIAL_FACTORY = "interstitial_factory"

@Module
class InterstitialFragmentModule {

    @InterstitialScope
    @Named(INTERSTITIAL_FACTORY)
    @Provides
    fun bindInterstitialViewModel(
        router: Router,
        repository: DataStorageRepository,
        @Named("interstitial_button") interstitialButtonParams: CustomMaterialButtonParameters,
        customBackgroundImagesFactory: CustomBackgroundImagesFactory
    ): ViewModelProvider.Factory {
        return InterstitialViewModelFactory(
            router,
            repository,
            interstitialButtonParams,
            customBackgroundImagesFactory
        )
    }
}
