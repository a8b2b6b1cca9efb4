/*
 * Display data for one lobby entry, where color is an Android colour resource id that defaults to
 * white.
 */
package co.evrato.fancompanion.lvis.lobby

import co.evrato.fancompanion.R
import co.evrato.fancompanion.ui.apadters.LobbyType

data class LobbyDataModel(
    val textLobby2Title: String,
    val textLobby2TitleButton: String,
    val balance: String,
    val color: Int = R.color.white,
    val type: LobbyType
)
