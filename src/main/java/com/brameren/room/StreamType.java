package com.brameren.room;

/**
 * Determines the stream type
 *
 * @see Stream
 */
public enum StreamType {
    /**
     * User media stream
     */
    USER,
    /**
     * Presentation stream
     */
    PRESENTATION,
    /**
     * Audio only stream
     */
    AUDIO
}
