/*
 * Supplies the registration code screen with its styling parameters. Each getter forwards to one
 * call on the injected background or text view factory and returns the result unchanged. No state
 * is kept here, so the screen can ask for them in any order.
 */
package co.evrato.fancompanion.viewmodels.auth

import androidx.lifecycle.ViewModel
import co.evrato.fancompanion.ui.BackgroundImageParameters
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory
import co.evrato.fancompanion.ui.CustomTexViewParameters
import co.evrato.fancompanion.ui.CustomTextViewsFactory
import javax.inject.Inject

/**
 * Viewmodel for the registration code screen.
 * Provides the custom resources.
 */
class AuthCodeViewModel @Inject constructor(
    private val customBackgroundImagesFactory: CustomBackgroundImagesFactory,
    private val customTextViewsFactory: CustomTextViewsFactory
) : ViewModel() {

    /**
     * Only the background comes from the background factory; the three text getters below all use
     * the text view factory.
     */
    fun getCustomBackground(): BackgroundImageParameters {
        return customBackgroundImagesFactory.registrationCodeBackground()
    }

    fun getCustomNavigationTitle(): CustomTexViewParameters {
        return customTextViewsFactory.customRegistrationCodeNavigationTitle()
    }

    fun getCustomTextMainLabelTitle(): CustomTexViewParameters {
        return customTextViewsFactory.registrationCodeLabelTitle()
    }

    fun getCustomTextResendTitle(): CustomTexViewParameters {
        return customTextViewsFactory.registrationCodeResendTitle()
    }
}
