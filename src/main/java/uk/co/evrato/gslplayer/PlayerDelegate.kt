/*
 * Player event callbacks with empty defaults, so implementers override only what they need.
 */
package uk.co.evrato.gslplayer

interface PlayerDelegate {
    fun onPlayerSubscriptionFailed() {}
    fun onPlayerSubscriptionStreamNotPlaying() {}
    fun onPlayerSubscriptionSuccess() {}
    fun onPlayerInitFailedWithError(error: String) {}
    fun onPlayerDisplayReady() {}
}
