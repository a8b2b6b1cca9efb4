/*
 * Holds the quit-confirmation caption and its accept and reject button texts. They are read once
 * from a LocalisationDataViewModel built over the given service.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.lifecycle.ViewModel

import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.model.service.LocalisationService

class QuitConfirmViewModel(localisationService: LocalisationService, val displayModeProjects: DisplayModeProjects): ViewModel() {
    private var localisationData = LocalisationDataViewModel(localisationService)

    /**
     * The values are read only at construction, so a later localisation change does not reach
     * them.
     */
    var captionQuit : String = localisationData.quitText
    var btnQuitAccept : String = localisationData.quitButtonAccept
    var btnQuitReject : String = localisationData.quitButtonReject
}
