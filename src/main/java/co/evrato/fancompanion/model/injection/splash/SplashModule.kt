/*
 * Provides the splash view-model factory, created once per SplashPageScope component from the
 * storage repository.
 */
package co.evrato.fancompanion.model.injection.splash

import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.data.DataStorageRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SplashModule {
    /**
     * The qualifier is the literal SPLASH_FACTORY rather than a constant, so the consumer must
     * repeat that exact string.
     */
    @SplashPageScope
    @Provides
    @Named("SPLASH_FACTORY")
    fun bindSplashViewModelFactory(repository: DataStorageRepository): ViewModelProvider.Factory {
        return SplashViewModelFactory(repository)
    }
}
