/*
 * Declares the lobby's data source: the card list, daily rewards, avatar URL and two
 * account-summary feature flags.
 */
package co.evrato.fancompanion.data.lobby

import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.lvis.lobby.LobbyDataModel

interface LobbyRepository {

    val lobbyDataModel: List<LobbyDataModel>

    fun getDailyRewards(): List<AppSettings.DailyRewards>

    fun getUrlAvatar(): String

    fun isAccountSummaryEnable(): Boolean

    fun isAccountSummarySwipeEnable(): Boolean

}
