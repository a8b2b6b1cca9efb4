package com.brameren.room;

/**
 * Determines the track state of a stream
 *
 * @see Stream
 */
public enum TrackState {
    /**
     * Track is enabled
     */
    ENABLED,
    /**
     * Track is disabled
     */
    DISABLED,
    /**
     * Track ended
     */
    ENDED
}
