package com.brameren.pcast;

/**
 * Enum describing type of stream.
 *
 * @see UserMediaStream
 */
public enum MediaType {
    /** Audio-only stream */
    AUDIO,
    /** Video stream */
    VIDEO
}
