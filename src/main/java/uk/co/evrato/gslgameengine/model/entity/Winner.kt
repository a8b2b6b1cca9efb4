/*
 * Holds a winner's name together with an avatar string.
 */
package uk.co.evrato.gslgameengine.model.entity

class Winner(
        val name: String,
        val avatar: String) {
}
