/*
 * Exposes the localised guest title, text and button label as mutable strings, copied once from
 * the localisation data at creation.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.lifecycle.ViewModel

import uk.co.evrato.gslgameengine.model.service.LocalisationService

internal class SpectatorViewModel (
        localisationService: LocalisationService
) : ViewModel() {

    private val localisationData = LocalisationDataViewModel(localisationService)

    var titleSpectator: String = localisationData.guestTitle

    var captionSpectator: String = localisationData.guestText

    var ctaSpectator: String = localisationData.guestButton
}
