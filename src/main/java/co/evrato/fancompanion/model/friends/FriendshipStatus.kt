/*
 * The six friendship states, used as FriendDto's typed status, whereas Friend keeps a raw string.
 */
package co.evrato.fancompanion.model.friends

enum class FriendshipStatus {
    INVITE, PENDING, ACCEPT, REFUSE, FRIEND, BLOCK
}
