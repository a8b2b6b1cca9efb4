package com.brameren.pcast;

/**
 * AEC (Audio Echo Cancellation) mode can be manually enabled or disabled for the user media
 * capability.
 *
 * @see DeviceCapability#AUDIO_ECHO_CANCELATION_MODE
 */
public enum AudioEchoCancelationMode {
    /** Automatically select the best audio echo cancelation mode */
    AUTOMATIC,
    /** Enable audio echo cancelation mode */
    ON,
    /** Force disabling audio echo cancelation mode */
    OFF
}
