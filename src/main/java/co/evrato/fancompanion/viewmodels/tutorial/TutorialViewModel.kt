/*
 * Supplies the tutorial screen with its background, its pager text styling and the parameters for
 * its how-to-play button.
 */
package co.evrato.fancompanion.viewmodels.tutorial

import androidx.lifecycle.ViewModel
import co.evrato.fancompanion.ui.BackgroundImageParameters
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters
import co.evrato.fancompanion.ui.CustomTextViewsFactory
import javax.inject.Inject
import javax.inject.Named

class TutorialViewModel @Inject constructor(
    private val imagesFactory: CustomBackgroundImagesFactory,
    private val customTextViewsFactory: CustomTextViewsFactory,
    @Named("tutorial_how_to_play_button") val tutorialHowToPlayButtonParams : CustomMaterialButtonParameters
) : ViewModel() {

    fun getCustomBackgroundImageParameters(): BackgroundImageParameters {
        return imagesFactory.tutorialMainBackground
    }

    fun  getViewPagerTextParams() = customTextViewsFactory.tutorialInfoText()
}
