/*
 * Enumerates the two video sizes: mini and fullscreen.
 */
package uk.co.evrato.gslgameengine.model.enums

enum class VideoState {
    MINI, FULLSCREEN
}
