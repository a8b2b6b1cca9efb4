package com.brameren.pcast;

/**
 * Physical location on the microphone if available. Different devices may have a different number
 * of available microphones with different physical location
 */
public enum Location {
    /** Automatically select microphone */
    AUTOMATIC,
    /** Force using microphone at the top */
    UPPER,
    /** Force using microphone at the bottom */
    LOWER
}
