/*
 * Dagger component that fills TutorialActivity's injected fields from CoreComponent's exposed
 * bindings plus TutorialModule.
 */
package co.evrato.fancompanion.model.injection.tutorial

import co.evrato.fancompanion.model.injection.core.ActivityPageScope
import co.evrato.fancompanion.model.injection.core.CoreComponent
import co.evrato.fancompanion.ui.TutorialActivity
import dagger.Component

@ActivityPageScope
@Component(dependencies = [CoreComponent::class], modules = [TutorialModule::class])
interface TutorialComponent {

    /**
     * Fills the given activity's fields that carry injection annotations.
     */
    fun inject(tutorialActivity: TutorialActivity)
}
