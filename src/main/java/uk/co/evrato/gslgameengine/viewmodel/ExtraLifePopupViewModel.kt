/*
 * Gives a view the extra-life reward text and lives count. Header and CTA strings are read once
 * from localisation data. The caption falls back to a localised default, and the lives count
 * passes through unchanged. Selecting the CTA is forwarded to the game service.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import uk.co.evrato.gslgameengine.model.service.GameService
import uk.co.evrato.gslgameengine.model.service.LocalisationService

class ExtraLifePopupViewModel(private val gameService: GameService, private val localisationService: LocalisationService) : ViewModel() {
	private val localisationData = LocalisationDataViewModel(localisationService)

	val extraLifeRewardHeader: String = localisationData.extraLifeRewardHeader
	val extraLifeRewardCta: String = localisationData.extraLifeRewardCta
	// Falls back to the localised caption when no custom caption is set
	val extraLifeRewardCaption: LiveData<String>
		get() = Transformations.map(localisationService.extraLifeRewardCustomCaption, Function {
			// Each read of this getter builds a new mapped LiveData, so a view should observe one
			// instance rather than re-read the property.
			if(it == null)
				localisationData.extraLifeRewardCaption
			else it
		})
	val livesCount: LiveData<String?> = Transformations.map(gameService.numberOfLives, LivesCountMapper.identity)
	/**
	 * Read once at construction, so later changes in gameService do not show here.
	 */
	val displayDuration: Long = gameService.extraLivesButtonDuration

	fun userSelectedCta() {
		gameService.onExtraLifeRewardSelected()
	}


}
