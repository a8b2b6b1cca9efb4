/*
 * Dagger component that fills HomeActivity's fields from HomeModule's view-model bindings and
 * CoreComponent's exposed dependencies, scoped with ActivityPageScope.
 */
package co.evrato.fancompanion.model.injection.home

import co.evrato.fancompanion.model.injection.core.ActivityPageScope
import co.evrato.fancompanion.model.injection.core.CoreComponent
import co.evrato.fancompanion.ui.HomeActivity
import dagger.Component

@ActivityPageScope
@Component(
    dependencies = [
        CoreComponent::class
    ],
    modules = [
        HomeModule::class
    ]
)
interface HomeComponent {
    fun inject(activity: HomeActivity)
}
