/*
 * The three actions a friend row can report through EditFriendCallback.
 */
package co.evrato.fancompanion.ui.friends

enum class EditFriendState {
    EDIT,
    ACCEPT,
    DECLINE
}
