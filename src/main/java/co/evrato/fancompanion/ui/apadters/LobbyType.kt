/*
 * Gives each lobby category a fixed integer code from 1 to 4.
 */
package co.evrato.fancompanion.ui.apadters

enum class LobbyType(val type: Int) {
    LOBBY_RANK(1),
    LOBBY_BALANCE(2),
    LOBBY_CREDITS(3),
    LOBBY_EXTRA_LIVES(4)
}
