/*
 * Gives the extra-lives prompt its texts, the lives count and a way to accept or refuse an extra
 * life, all read from GameService. The texts, the first lives count and the display time are read
 * once when the view model is built. The LiveData getters return the service's own streams, and
 * useExtraLife passes the player's choice back to the service's callback.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import uk.co.evrato.gslgameengine.model.enums.PlayerState
import uk.co.evrato.gslgameengine.model.service.GameService
import uk.co.evrato.gslgameengine.model.service.LocalisationService

class ExtraLivesViewModel(private val gameService: GameService,
                          localisationService: LocalisationService) : ViewModel() {

    private val localisationData = LocalisationDataViewModel(localisationService)

    var title: String = localisationData.elHeader
    var description: String = localisationData.elCaption

    var buttonCta1: String = localisationData.elCtaOK
    var buttonCta2: String = localisationData.elCtaNo

    /**
     * Read once at construction and never refreshed, so it is null if no count had been posted
     * yet; observe getExtraLivesLabel to follow changes.
     */
    var extraLives : String? = gameService.numberOfLives.value

    val displayDuration : Long = gameService.extraLivesButtonDuration.toLong()

    fun getExtraLives2(): LiveData<String> {
        return gameService.numberOfLives
    }

    /**
     * The player's lives count as shown on the screen; follows every change the host posts.
     */
    fun getExtraLivesLabel(): LiveData<String> {
        return gameService.numberOfLives
    }

    fun getAllowedToStop(): Boolean {
        // Checks the state at the moment of the call; a null state gives false.
        return gameService.playerState.value == PlayerState.EXTRA_LIVE
    }

    fun getDeductExtraLifeAnimationTrigger(): LiveData<Any> {
        return gameService.deductExtraLifeAnimationTrigger
    }

    fun useExtraLife(use: Boolean) {
        gameService.onExtraLifeConsume.invoke(use)
    }
}
