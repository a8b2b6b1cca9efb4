package com.brameren.media.video;

/**
 * Only FILL and LETTERBOX describe their behaviour; AUTOMATIC leaves the choice to the consumer.
 */
public enum AspectRatioMode {
    /**
     * Automatically adjust*/
    AUTOMATIC,
    /**
     * Stretches the frame to fill up the view. If the view aspect ratio differs from the frame aspect ratio, the frame will
     * be stretched to fit and may appear distorted
     */
    FILL,
    /**
     * Resizes the frame trying to keep the frame aspect ratio. If the view aspect ratio differs from the frame aspect ratio,
     * the frame will be resized to fit and empty space will appear around the edges.
     */
    LETTERBOX
}
