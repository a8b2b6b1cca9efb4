/*
 * Binds ViewModelsFactory as the ViewModelProvider.Factory. It also adds HomeViewModel to a Dagger
 * map of ViewModel bindings keyed by its class.
 */
package co.evrato.fancompanion.model.injection.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.model.injection.core.ViewModelKey
import co.evrato.fancompanion.model.injection.core.ViewModelsFactory
import co.evrato.fancompanion.viewmodels.home.HomeViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class HomeModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelsFactory): ViewModelProvider.Factory

    /**
     * Another view model joins the same map through one more method like this with its own
     * ViewModelKey.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun viewModel(viewModel: HomeViewModel): ViewModel
}
