/*
 * Callback through which a friend row reports a click as its list position and the chosen action.
 */
package co.evrato.fancompanion.ui.friends

interface EditFriendCallback {
    fun onClick(position: Int,
                state: EditFriendState)
}
