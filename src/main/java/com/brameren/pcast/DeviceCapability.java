package com.brameren.pcast;

/**
 * Different user media capabilities to apply settings to
 */
public enum DeviceCapability {
    /**
     * AUDIO/VIDEO width of the video in pixels. Should be used only for video
     * capability constraints.
     */
    WIDTH,

    /**
     * AUDIO/VIDEO height of the video in pixels. Should be used only for video
     * capability constraints.
     */
    HEIGHT,

    /**
     * AUDIO/VIDEO frame rate of the video in frames per second.
     */
    FRAME_RATE,

    /**
     * AUDIO/VIDEO facing mode constraints are available for the user media
     * capabilities.
     */
    FACING_MODE,

    /**
     * AUDIO/VIDEO flash mode can be used if device has a flash.
     */
    FLASH_MODE,

    /**
     * AUDIO/VIDEO device ID of the audio or video device to use.
     */
    DEVICE_ID,

    /**
     * AUDIO microphone physical location. Upper or lower.
     */
    LOCATION,

    /**
     * AUDIO microphone polar pattern
     */
    POLAR_PATTERN,

    /**
     * AUDIO AEC (Audio Echo Canceling) mode.
     */
    AUDIO_ECHO_CANCELATION_MODE
}
