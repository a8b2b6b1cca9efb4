/*
 * Drives the play-for-fun screen. It picks demo texts and ad settings from the localisation
 * strings at construction. It forwards the play choice to GameService and publishes the ad URL
 * when the ad is tapped.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.model.service.GameService
import uk.co.evrato.gslgameengine.model.service.LocalisationService

/**
 * View model for the play-for-fun screen
 */
class PlayForFunViewModel(
    private val gameService: GameService,
    localisationService: LocalisationService,
    private val displayMode: DisplayModeProjects
): ViewModel() {
    private var localisationData = LocalisationDataViewModel(localisationService)

    val isMillionaire = DisplayModeProjects.MILLIONAIRE == displayMode

    /**
     * A user the game service marks as late sees the guest title instead of the demo header.
     */
    var titleDemo = if (gameService.isUserLate) localisationData.guestTitle else localisationData.demoHeader
    var textDemo = localisationData.demoDescription
    var buttonPlayDemo = localisationData.demoButton1
    var buttonLobbyDemo = localisationData.demoButton2
    var labelWatchDemo = localisationData.demoWatch

    /**
     * This is a case-sensitive match, so "True" or "1" leaves ads off.
     */
    var isAdsEnabled = localisationData.eliminationAdsEnabled == "true"
    var adsIntroduction = localisationData.eliminationAdsIntroduction
    var adsImage = localisationData.eliminationAdsImage

    val onAdsClick = MutableLiveData<String>()

    /**
     * The choice goes straight to the callback GameService holds, and this class keeps no record
     * of it.
     */
    fun playForFun(play: Boolean) {
        gameService.onPlayForFunSelected.invoke(play)
    }

    fun onAdsClick() {
        onAdsClick.value = localisationData.eliminationAdsUrl
    }
}
