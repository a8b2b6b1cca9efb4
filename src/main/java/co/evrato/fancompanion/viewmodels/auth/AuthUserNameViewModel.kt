/*
 * Supplies the registration user name screen with its styling parameters through read-only
 * properties rather than getter functions. Each property has a custom getter, so the factory is
 * queried again on every read instead of once at construction. Only the confirm button is an
 * injected named instance, returned as is. No state is kept, and the properties may be read in any
 * order.
 */
package co.evrato.fancompanion.viewmodels.auth

import androidx.lifecycle.ViewModel
import co.evrato.fancompanion.ui.BackgroundImageParameters
import co.evrato.fancompanion.ui.ComponentEditTextParameters
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory
import co.evrato.fancompanion.ui.CustomCustomEditTextsFactory
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters
import co.evrato.fancompanion.ui.CustomTexViewParameters
import co.evrato.fancompanion.ui.CustomTextViewsFactory
import javax.inject.Inject
import javax.inject.Named

/**
 * Viewmodel for the registration user name screen.
 * Provides the custom resources.
 */
class AuthUserNameViewModel @Inject constructor(
    private val customBackgroundImagesFactory: CustomBackgroundImagesFactory,
    private val customCustomEditTextsFactory: CustomCustomEditTextsFactory,
    private val customTextViewsFactory: CustomTextViewsFactory,
    @param:Named("register_user_name_custom_btn") private val customMaterialButtonParameters: CustomMaterialButtonParameters
) : ViewModel() {

    /**
     * Reads a property of the background factory rather than calling a function, unlike the other
     * factory-backed properties here.
     */
    val customBackground: BackgroundImageParameters
        get() = customBackgroundImagesFactory.registrationUserNameBackground

    val customConfirmButton: CustomMaterialButtonParameters
        get() = customMaterialButtonParameters

    val customTextFieldUserName: ComponentEditTextParameters
        get() = customCustomEditTextsFactory.registrationUserNameEditText()

    val customTextMainLabelTitle: CustomTexViewParameters
        get() = customTextViewsFactory.registrationUserNameLabelTitle()

    val customTextNavigationTitle: CustomTexViewParameters
        get() = customTextViewsFactory.registrationUserNameNavigationTitle()
}
