package com.brameren.pcast;

/**
 *  Reason of data quality limitation of the stream.
 */
public enum DataQualityReason {
    /**
     * Stream has no limitation
     */
    NONE,

    /**
     * Stream is limited by data upload speed
     */
    UPLOAD_LIMITED,

    /**
     * Stream is limited by data download speed
     */
    DOWNLOAD_LIMITED,

    /**
     * Stream is limited by publisher
     */
    PUBLISHER_LIMITED,

    /**
     * Stream is limited by network connection
     */
    NETWORK_LIMITED
}
