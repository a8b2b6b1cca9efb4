/*
 * Dagger component that fills a GameActivity's injected fields from GameActivityModelModule plus
 * the bindings CoreComponent exposes, with GameActivityComponentScope bindings kept per component.
 */
package co.evrato.fancompanion.model.injection.game

import co.evrato.fancompanion.model.injection.core.CoreComponent
import co.evrato.fancompanion.ui.game.GameActivity
import dagger.Component

@GameActivityComponentScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [
        GameActivityModelModule::class
    ]
)
interface GameActivityComponent {
    fun inject(activity: GameActivity)
}
