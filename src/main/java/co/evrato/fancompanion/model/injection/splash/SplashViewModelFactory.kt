/*
 * Makes SplashViewModel instances that all share the storage repository given to the factory.
 */
package co.evrato.fancompanion.model.injection.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.viewmodels.splash.SplashViewModel

class SplashViewModelFactory(private val dataStorageRepository: DataStorageRepository) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not checked: the result is always a SplashViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SplashViewModel(dataStorageRepository) as T
    }
}
