/*
 * ViewModel holding the eliminated title, caption and button label, read once from localisation
 * data at construction. The caption goes through LinkHelper to become a SpannableString.
 */
package uk.co.evrato.gslgameengine.viewmodel

import android.text.SpannableString
import androidx.lifecycle.ViewModel
import uk.co.evrato.gslgameengine.helper.LinkHelper
import uk.co.evrato.gslgameengine.model.service.LocalisationService

class EliminatedViewModel(localisationService: LocalisationService) : ViewModel() {

	private val localisationData = LocalisationDataViewModel(localisationService)

	var title: String = localisationData.eliminatedTitle
	var caption: SpannableString = LinkHelper.findLinksForString(localisationData.eliminatedText)
	var cta: String = localisationData.eliminatedButton
}
