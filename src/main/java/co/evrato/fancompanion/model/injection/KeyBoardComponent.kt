/*
 * Singleton Dagger component that builds a KeyboardHelper. KeyboardModule takes an activity in its
 * constructor, so its builder must be given a module instance first.
 */
package co.evrato.fancompanion.model.injection

import co.evrato.fancompanion.util.KeyboardHelper
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
        modules = [
            KeyboardModule::class]
)
interface KeyBoardComponent  {
    fun getKeyboardHelper(): KeyboardHelper
}
