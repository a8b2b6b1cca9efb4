/*
 * Declares the read-only localised strings for the on-demand result and quit screens, so callers
 * can use this text without knowing where it comes from.
 */
package uk.co.evrato.gslgameengine.model.service

interface LocalisationOnDemandService {

    val gameOnDemandResultTitle: String
    val gameOnDemandResultCaption: String
    val gameOnDemandResultButtonRestart: String
    val gameOnDemandResultButtonClose: String
    val gameOnDemandQuitCaption: String
    val gameOnDemandQuitButtonOK: String
    val gameOnDemandQuitButtonCancel: String
}
