/*
 * Names each two-letter pairing and gives it a fixed 40-character hex string in value; nothing
 * here reads these values.
 */
package co.evrato.fancompanion.ui.game

enum class LifeLinesBtnCheckSum(val value: String) {
    A_B("2f1d6857a4a5c517bd162529662ce79d4ae350d6"),
    A_C("2b45f344f2597059ebbf12e44150af76cd455f85"),
    A_D("1b47af0a08829af46d3ffafda214a00482e89b12"),
    B_C("3f4dc82407ef61b3cbb754598df86e6a57da8d40"),
    B_D("670f1cb4e2ac15c97b8eebda87225a269dc3e35d"),
    C_D("3fe286ea497e3762a005fec234ba4000004a2eda")
}
