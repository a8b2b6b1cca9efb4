/*
 * Groups the read-only text for the on-demand game's results screen and quit confirmation, all
 * required at construction.
 */
package uk.co.evrato.gslgameengine.model.entity

class LocalisationOnDemand(
        val gameOnDemandResultsTitle: String,
        val gameOnDemandResultsCaption: String,
        val gameOnDemandResultsButtonRestart: String,
        val gameOnDemandResultsButtonClose: String,
        val gameOnDemandQuitCaption: String,
        val gameOnDemandQuitOK: String, val gameOnDemandQuitCancel: String)
