/*
 * Lobby display states: three upcoming-game variants and an active game.
 */
package co.evrato.fancompanion.ui.navigation

enum class LobbyMode {
    MODE_UPCOMING_DATE,
    MODE_UPCOMING_TIME,
    MODE_UPCOMING_TIMER,
    MODE_GAME_ACTIVE
}
