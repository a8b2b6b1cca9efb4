/*
 * Copies the on-demand game strings from a LocalisationOnDemandService into read-only properties:
 * four for the result screen and three for the quit prompt. Each is read once when the object is
 * built, so later service changes need a new instance.
 */
package uk.co.evrato.gslgameengine.viewmodel

import uk.co.evrato.gslgameengine.model.service.LocalisationOnDemandService

/**
 * Exposes the on-demand game localisation strings as read-only properties
 */
class LocalisationOnDemandDataViewModel(localisationService: LocalisationOnDemandService) {
    val gameOnDemandResultTitle = localisationService.gameOnDemandResultTitle
    val gameOnDemandResultCaption = localisationService.gameOnDemandResultCaption
    val gameOnDemandResultButtonClose = localisationService.gameOnDemandResultButtonClose
    val gameOnDemandResultButtonRestart = localisationService.gameOnDemandResultButtonRestart
    val gameOnDemandQuitTitle = localisationService.gameOnDemandQuitCaption
    val gameOnDemandQuitButtonOK = localisationService.gameOnDemandQuitButtonOK
    val gameOnDemandQuitButtonCancel = localisationService.gameOnDemandQuitButtonCancel
}
