/*
 * Supplies the on-demand game's quit dialog title and its OK and cancel button texts. They are
 * copied once at construction from a LocalisationOnDemandDataViewModel over the service.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.lifecycle.ViewModel

import uk.co.evrato.gslgameengine.model.service.LocalisationOnDemandService

class QuitOnDemandConfirmViewModel(localisationService: LocalisationOnDemandService): ViewModel() {
    private var localisationData = LocalisationOnDemandDataViewModel(localisationService)

    var captionQuit : String = localisationData.gameOnDemandQuitTitle
    var btnQuitAccept : String = localisationData.gameOnDemandQuitButtonOK
    var btnQuitReject : String = localisationData.gameOnDemandQuitButtonCancel
}
