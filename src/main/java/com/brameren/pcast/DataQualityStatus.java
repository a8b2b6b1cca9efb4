package com.brameren.pcast;

/**
 * Data quality status of the stream.
 */
public enum DataQualityStatus {
    /**
     * No data is available
     */
    NO_DATA,

    /**
     * Only audio data is available
     */
    AUDIO_ONLY,

    /**
     * All data is available
     */
    ALL
}
