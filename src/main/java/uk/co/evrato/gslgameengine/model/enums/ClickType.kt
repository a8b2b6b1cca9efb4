/*
 * Enumerates three click outcomes: quit confirmed, quit declined, or watch.
 */
package uk.co.evrato.gslgameengine.model.enums

enum class ClickType {
    QUIT_YES,
    QUIT_NO,
    WATCH
}
