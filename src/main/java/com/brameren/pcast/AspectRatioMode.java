package com.brameren.pcast;

/**
 * Aspect ratio which will be handled for output video.
 */
public enum AspectRatioMode {
    /** Automatically select aspect ratio for the most optimal one */
    AUTOMATIC,
    /** Do not constrain aspect ratio*/
    FILL,
    /** Constrain aspect ratio no matter if it makes space at the top/bottom or left/right of the video */
    LETTERBOX
}
