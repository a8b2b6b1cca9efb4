/*
 * Registers the three auth view models in a map keyed by class, and exposes ViewModelsFactory as
 * the ViewModelProvider.Factory. Screens obtain their view models through that factory, which can
 * receive the map to build them.
 */
package co.evrato.fancompanion.model.injection.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.model.injection.core.ViewModelKey
import co.evrato.fancompanion.model.injection.core.ViewModelsFactory
import co.evrato.fancompanion.viewmodels.auth.AuthCodeViewModel
import co.evrato.fancompanion.viewmodels.auth.AuthPhoneNumberViewModel
import co.evrato.fancompanion.viewmodels.auth.AuthUserNameViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dagger2 module for activity auth.
 */
@Module
abstract class AuthModule {


    /**********************************************
     * View Models
     */

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelsFactory): ViewModelProvider.Factory

    /**
     * Two bindings with the same ViewModelKey would fail compilation as duplicate map keys, so
     * each class appears once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AuthPhoneNumberViewModel::class)
    abstract fun authPhoneNumberViewModel(viewModel: AuthPhoneNumberViewModel): ViewModel

    /**
     * The code screen's view model, entered under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AuthCodeViewModel::class)
    abstract fun authCodeViewModel(viewModel: AuthCodeViewModel): ViewModel

    /**
     * The ViewModelKey annotation, not the method name, decides the map entry. Here the entry is
     * AuthUserNameViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AuthUserNameViewModel::class)
    abstract fun authViewModel(userNameViewModel: AuthUserNameViewModel): ViewModel

}
