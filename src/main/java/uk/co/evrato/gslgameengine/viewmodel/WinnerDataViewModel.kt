/*
 * Exposes a winner's name and avatar, read once at construction.
 */
package uk.co.evrato.gslgameengine.viewmodel

import uk.co.evrato.gslgameengine.model.entity.Winner

class WinnerDataViewModel(winner: Winner) {
    val name: String = winner.name
    val avatar: String = winner.avatar
}
