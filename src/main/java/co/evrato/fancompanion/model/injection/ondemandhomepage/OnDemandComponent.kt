/*
 * Dagger component for the on-demand home page: it combines CoreComponent's exposed bindings with
 * OnDemandHomePageModule and fills the injected fields of an OnDemandHomePageFragment.
 */
package co.evrato.fancompanion.model.injection.ondemandhomepage

import co.evrato.fancompanion.model.injection.core.CoreComponent
import co.evrato.fancompanion.ui.navigation.OnDemandHomePageFragment
import dagger.Component

@OnDemandHomePageScope
@Component(
    dependencies = [(CoreComponent::class)],
    modules = [(OnDemandHomePageModule::class)]
)
interface OnDemandComponent {
    fun inject(fragment: OnDemandHomePageFragment)
}
