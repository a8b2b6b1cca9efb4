/*
 * Callbacks for the lobby's friends, rank, total winnings and account actions.
 */
package co.evrato.fancompanion.ui.navigation

interface LobbyFragmentListener {
    fun onFriendsClicked()
    fun onRankClicked()
    fun onTotalWinningsClicked()
    fun onAccountClicked()
}
