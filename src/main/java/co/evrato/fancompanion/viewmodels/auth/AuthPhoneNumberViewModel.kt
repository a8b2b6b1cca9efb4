/*
 * Supplies the registration phone number screen with its styling parameters and with the colour
 * for links in the legal label. Most getters forward to a background, edit text or text view
 * factory. The confirm button is instead a single instance injected under a name and handed back
 * as is. Only the link colour depends on input, the project display mode, and it is resolved
 * through the resource manager.
 */
package co.evrato.fancompanion.viewmodels.auth

import android.graphics.Color
import androidx.lifecycle.ViewModel
import co.evrato.fancompanion.R
import co.evrato.fancompanion.ui.BackgroundImageParameters
import co.evrato.fancompanion.ui.ComponentEditTextParameters
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory
import co.evrato.fancompanion.ui.CustomCustomEditTextsFactory
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters
import co.evrato.fancompanion.ui.CustomTexViewParameters
import co.evrato.fancompanion.ui.CustomTextViewsFactory
import co.evrato.fancompanion.util.AndroidResourceManager
import javax.inject.Inject
import javax.inject.Named
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects

/**
 * Viewmodel for the registration phone number screen.
 * Provides the custom resources.
 */
class AuthPhoneNumberViewModel @Inject constructor(
    private val customBackgroundImagesFactory: CustomBackgroundImagesFactory,
    private val customCustomEditTextsFactory: CustomCustomEditTextsFactory,
    private val customTextViewsFactory: CustomTextViewsFactory,
    @param:Named("register_phone_number_custom_btn") private val customMaterialButtonParameters: CustomMaterialButtonParameters,
    private val resourceManager: AndroidResourceManager
) : ViewModel() {

    fun getCustomBackground(): BackgroundImageParameters {
        return customBackgroundImagesFactory.registrationPhoneNumberBackground()
    }

    /**
     * Returns the injected named instance itself, so every caller gets the same object rather than
     * a factory result.
     */
    fun getCustomConfirmButton(): CustomMaterialButtonParameters {
        return customMaterialButtonParameters
    }

    fun getCustomHintTextTitle(): CustomTexViewParameters {
        return customTextViewsFactory.customRegistrationPhoneNumberHintTitle()
    }

    fun getCustomTextFieldUserPhone(): ComponentEditTextParameters {
        return customCustomEditTextsFactory.registrationUserPhoneNumberEditText()
    }

    /**
     * The phone code is styled as a text view, not an edit text, unlike the phone number field
     * above.
     */
    fun getCustomTextFieldUserPhoneCode(): CustomTexViewParameters {
        return customTextViewsFactory.customRegistrationPhoneNumberCodeText()
    }

    fun getCustomTextLegalLabelTitle(): CustomTexViewParameters {
        return customTextViewsFactory.registrationUserPhoneLegalLabelTitle()
    }

    fun getCustomTextMainLabelTitle(): CustomTexViewParameters {
        return customTextViewsFactory.registrationUserPhoneLabelTitle()
    }

    /**
     * Only MILLIONAIRE mode reads the configured hyperlink colour. If the resource manager yields
     * null for that colour, or the mode is any other value, the link colour is Color.BLACK.
     */
    fun getLinkColor(modeProject: DisplayModeProjects): Int {
        return when (modeProject) {
            DisplayModeProjects.MILLIONAIRE -> {
                resourceManager.getColor(R.color.registration_phone_legal_label_hyperlinks_color)
                    ?: Color.BLACK
            }
            else -> Color.BLACK
        }

    }
}
