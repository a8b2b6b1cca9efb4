/*
 * A value pair of an event ID and an integer winnings amount.
 */
package co.evrato.fancompanion.model

data class VcGameWinnings(val eventID: String, val amount: Int)
