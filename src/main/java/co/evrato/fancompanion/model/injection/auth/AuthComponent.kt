/*
 * Injection graph for the sign-in screens, scoped to ActivityPageScope and layered over
 * CoreComponent. Of the core objects, only those exposed by CoreComponent's getters are usable
 * here. AuthModule adds the view-model bindings and the factory.
 */
package co.evrato.fancompanion.model.injection.auth

import co.evrato.fancompanion.model.injection.core.ActivityPageScope
import co.evrato.fancompanion.model.injection.core.CoreComponent
import co.evrato.fancompanion.ui.auth.AuthActivity
import co.evrato.fancompanion.ui.auth.AuthPhoneNumberFragment
import co.evrato.fancompanion.ui.auth.AuthSMSCodeFragment
import co.evrato.fancompanion.ui.auth.AuthUsernameFragment
import dagger.Component

/**
 * Dagger2 Auth component.
 */
@ActivityPageScope
@Component(
        dependencies = [CoreComponent::class],
        modules = [AuthModule::class]
)
interface AuthComponent {
    /**
     * Each overload fills the injected members of exactly the declared type. A subclass passed in
     * gets only the members that type declares.
     */
    fun inject(activity: AuthActivity)
    fun inject(fragment: AuthPhoneNumberFragment)
    fun inject(fragment: AuthSMSCodeFragment)
    fun inject(fragment: AuthUsernameFragment)
}
