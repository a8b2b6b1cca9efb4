/*
 * Dagger component that fills InterstitialFragment's fields from InterstitialFragmentModule and
 * CoreComponent's exposed bindings, scoped with InterstitialScope.
 */
package co.evrato.fancompanion.model.injection.interstitial

import co.evrato.fancompanion.model.injection.core.CoreComponent
import co.evrato.fancompanion.ui.navigation.InterstitialFragment
import dagger.Component

@InterstitialScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [InterstitialFragmentModule::class]
)
interface InterstitialComponent {
    fun inject(fragment: InterstitialFragment)
}
