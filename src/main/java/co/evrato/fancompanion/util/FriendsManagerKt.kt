/*
 * Holds the OK_STATUS_KEY value that updateFriendship compares update replies against.
 */
@file:JvmName("FriendsManagerKt")

package co.evrato.fancompanion.util

const val OK_STATUS_KEY = "OK"
