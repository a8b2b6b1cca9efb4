/*
 * Binds CustomTextViewsFactory as one shared instance per component; Dagger matches the binding by
 * return type, not by method name.
 */
package co.evrato.fancompanion.model.injection.core

import co.evrato.fancompanion.ui.CustomTextViewsFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FabricCustomTextModule {

    @Provides
    @Singleton
    fun provideCustomButton() : CustomTextViewsFactory {
        return CustomTextViewsFactory()
    }

}
