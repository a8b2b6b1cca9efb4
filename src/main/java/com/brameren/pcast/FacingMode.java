package com.brameren.pcast;

/**
 * Used to easily switch between available facing mode user media capabilities. User media
 * capability blob which would be hint for the source, which camera should be used for video.
 */
public enum FacingMode {
    /** Automatically disable or enable facing mode for any source */
    AUTOMATIC,
    /** Facing mode of the source is undefined */
    UNDEFINED,
    /** Select user facing mode for the video source */
    USER,
    /** Select environment facing mode for the video source */
    ENVIRONMENT
}
