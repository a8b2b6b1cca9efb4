package com.brameren.media;

/**
 * This enum contains all possible states of a render device
 */
public enum RenderDevicePlaybackStatus {
    /**
     * Ready to start playback
     */
    READY,
    /**
     * Currently playing
     */
    PLAYING,
    /**
     * Currently playing playlist with updated timestamps
     */
    PLAYING_WITH_TIMESTAMPS,
    /**
     * Currently paused
     */
    PAUSED,
    /**
     * Playback has failed
     */
    FAILED,
    /**
     * Last media sample played
     */
    ENDED
}
