/*
 * Enumerates the three lifeline kinds that a button can trigger.
 */
package uk.co.evrato.gslgameengine.model.enums

enum class LiveLinesBtnTypes {
    FIFTY_ON_FIFTY,
    DOUBLE_CHOSE,
    AUDIENCE
}
