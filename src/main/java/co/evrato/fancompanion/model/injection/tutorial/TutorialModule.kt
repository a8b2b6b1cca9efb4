/*
 * Tells Dagger to supply ViewModelsFactory wherever a ViewModelProvider.Factory is needed, and
 * adds TutorialViewModel to the class-keyed map of view models that the factory builds from.
 */
package co.evrato.fancompanion.model.injection.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.model.injection.core.ViewModelKey
import co.evrato.fancompanion.model.injection.core.ViewModelsFactory
import co.evrato.fancompanion.viewmodels.tutorial.TutorialViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class TutorialModule {

    /**
     * Injection sites ask for the Factory interface and receive ViewModelsFactory.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelsFactory): ViewModelProvider.Factory

    /**
     * Puts TutorialViewModel in the multibound map under its class key; a second binding with the
     * same key in this component fails at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TutorialViewModel::class)
    abstract fun viewModel(viewModel: TutorialViewModel): ViewModel

}
