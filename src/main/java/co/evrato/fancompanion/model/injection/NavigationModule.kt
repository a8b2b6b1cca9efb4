/*
 * Supplies a Router scoped to the singleton component, so every consumer receives the same Router
 * object.
 */
package co.evrato.fancompanion.model.injection

import co.evrato.fancompanion.ui.navigation.Router
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NavigationModule {
    @Provides
    @Singleton
    fun provideRouter(): Router = Router()
}
