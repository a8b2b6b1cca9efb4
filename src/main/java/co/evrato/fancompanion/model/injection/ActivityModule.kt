/*
 * Dagger module exposing its constructor's activity as type T and a KeyboardHelper on that
 * activity's window, both Singleton-scoped; a subclass must fix T because the class is abstract.
 */
package co.evrato.fancompanion.model.injection

import androidx.appcompat.app.AppCompatActivity
import co.evrato.fancompanion.util.KeyboardHelper
import co.evrato.fancompanion.util.KeyboardHelperImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class ActivityModule<T : AppCompatActivity>(private val activity: T) {

    @Provides
    @Singleton
    fun provideActivity(): T {
        return activity
    }

    @Provides
    @Singleton
    fun provideKeyboardHelper(): KeyboardHelper {
        return KeyboardHelperImpl(activity.window)
    }

}
