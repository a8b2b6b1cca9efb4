/*
 * Implements the on-demand text contract by reading each string from a LocalisationOnDemand once,
 * when the object is constructed.
 */
package uk.co.evrato.gslgameengine.model.service

import uk.co.evrato.gslgameengine.model.entity.LocalisationOnDemand

class LocalisationOnDemandServiceForProd constructor(localisation: LocalisationOnDemand) : LocalisationOnDemandService {

    /**
     * Values are captured at construction, so later reassignments on the localisation object are
     * not seen here.
     */
    override val gameOnDemandResultTitle = localisation.gameOnDemandResultsTitle
    override val gameOnDemandResultCaption = localisation.gameOnDemandResultsCaption
    override val gameOnDemandResultButtonRestart = localisation.gameOnDemandResultsButtonRestart
    override val gameOnDemandResultButtonClose = localisation.gameOnDemandResultsButtonClose
    override val gameOnDemandQuitCaption = localisation.gameOnDemandQuitCaption
    /**
     * The source names differ from the interface names: gameOnDemandQuitOK fills the OK button
     * text, and gameOnDemandQuitCancel fills the cancel button text.
     */
    override val gameOnDemandQuitButtonOK = localisation.gameOnDemandQuitOK
    override val gameOnDemandQuitButtonCancel = localisation.gameOnDemandQuitCancel
}
