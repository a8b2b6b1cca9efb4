/*
 * Enumerates the three display modes that the engine distinguishes.
 */
package uk.co.evrato.gslgameengine.model.enums

enum class DisplayModeProjects {
    CLASSIC,
    QUIPP,
    MILLIONAIRE
}
