/*
 * Dagger component scoped with AppScope that takes its bindings from CoreComponent and fills the
 * @Inject members of custom views, a dialog, the base activity and fragment, and the game
 * activity. DaggerComponentFactory.initAppComponent builds and caches one instance, and callers
 * then pass themselves to the matching inject overload.
 */
package co.evrato.fancompanion.model.injection

import co.evrato.fancompanion.model.injection.core.CoreComponent
import co.evrato.fancompanion.ui.BaseActivity
import co.evrato.fancompanion.ui.BaseFragment
import co.evrato.fancompanion.ui.CurrencySuccessDialog
import co.evrato.fancompanion.ui.CustomBackgroundImageView
import co.evrato.fancompanion.ui.CustomButtonLayout
import co.evrato.fancompanion.ui.CustomEditTextComponent
import co.evrato.fancompanion.ui.CustomMaterialButton
import co.evrato.fancompanion.ui.CustomShadow
import co.evrato.fancompanion.ui.CustomTextViewComponent
import co.evrato.fancompanion.ui.game.GameOnDemandActivity
import dagger.Component

@AppScope
@Component(dependencies = [CoreComponent::class])
interface AppComponent {
    fun inject(dialog: CurrencySuccessDialog)

    fun inject(view: CustomButtonLayout)

    fun inject(view: CustomMaterialButton)

    fun inject(view: CustomEditTextComponent)

    fun inject(viewCustom: CustomTextViewComponent)

    fun inject(view: CustomShadow)

    /**
     * Dagger matches the declared type, so a subclass passed here gets only BaseActivity's members
     * injected.
     */
    fun inject(activity: BaseActivity)

    fun inject(activity: GameOnDemandActivity)

    fun inject(fragment: BaseFragment)
    fun injectView(viewCustom: CustomBackgroundImageView)
}
