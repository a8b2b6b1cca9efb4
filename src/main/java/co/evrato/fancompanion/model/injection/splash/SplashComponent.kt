/*
 * Dagger component for the splash screen: it uses CoreComponent's exposed bindings and
 * SplashModule to inject a SplashActivity.
 */
package co.evrato.fancompanion.model.injection.splash

import co.evrato.fancompanion.model.injection.core.CoreComponent
import co.evrato.fancompanion.ui.SplashActivity
import dagger.Component

@SplashPageScope
@Component(
    dependencies = [(CoreComponent::class)],
    modules = [(SplashModule::class)]
)
interface SplashComponent {
    fun inject(activity: SplashActivity)
}
