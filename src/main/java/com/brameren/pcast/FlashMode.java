package com.brameren.pcast;

/**
 * Flash mode which can be set if device has a camera flash and is capability is available for
 * the publisher.
 */
public enum FlashMode {
    /** Automatically disable or enable flash mode */
    AUTOMATIC,
    /** Always enable flash mode */
    ALWAYS_ON,
    /** Always disable flash mode */
    ALWAYS_OFF
}
