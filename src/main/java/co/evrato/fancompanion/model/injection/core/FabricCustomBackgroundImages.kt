/*
 * Supplies CustomBackgroundImagesFactory without a scope, so every request, including each
 * CoreComponent getter call, constructs a new factory.
 */
package co.evrato.fancompanion.model.injection.core

import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory
import dagger.Module
import dagger.Provides

@Module
class FabricCustomBackgroundImages {

    @Provides
    fun provideCustomBackgroundImages(): CustomBackgroundImagesFactory {
        return CustomBackgroundImagesFactory()
    }

}
