/*
 * Dagger component for the lobby screen: it combines the bindings CoreComponent exposes with
 * LobbyModule and fills the injected fields of a LobbyFragment.
 */
package co.evrato.fancompanion.model.injection.lobby

import co.evrato.fancompanion.model.injection.core.CoreComponent
import co.evrato.fancompanion.ui.navigation.LobbyFragment
import dagger.Component

@LobbyScope
@Component(
    dependencies = [(CoreComponent::class)],
    modules = [(LobbyModule::class)]
)
interface LobbyComponent {
    fun inject(fragment: LobbyFragment)
}
