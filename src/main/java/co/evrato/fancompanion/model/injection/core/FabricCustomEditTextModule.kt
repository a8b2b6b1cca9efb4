/*
 * Binds CustomCustomEditTextsFactory, built once by its no-argument constructor and shared by
 * every injection site in the component installing this module.
 */
package co.evrato.fancompanion.model.injection.core

import co.evrato.fancompanion.ui.CustomCustomEditTextsFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Class to instantiate custom edit text
 */
@Module
class FabricCustomEditTextModule {

    @Provides
    @Singleton
    fun provideCustomCustomEditTextDataViews() : CustomCustomEditTextsFactory {
        return CustomCustomEditTextsFactory()
    }

}
