package com.brameren.media.video.android;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.brameren.environment.Logger;
import com.brameren.environment.android.AndroidContext;
import com.brameren.media.opengl.android.SurfaceScaler;
import com.brameren.system.PhenixAssert;
import com.brameren.system.PhenixRuntimeException;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * <p>Interfaces with the Media Projection API to capture screen frames and hand them to native code.</p>
 *
 * <p>The screen is mirrored into a virtual display whose output is scaled by a SurfaceScaler into an ImageReader
 * producing RGBA frames. Frames arriving faster than the requested frame rate allows are dropped.</p>
 */
public final class ScreenGrabber implements ImageReader.OnImageAvailableListener {

    public static final String TAG = ScreenGrabber.class.getSimpleName();

    public static final int IMAGE_FORMAT = PixelFormat.RGBA_8888;

    /**
     * Most images the ImageReader holds at once. acquireLatestImage needs at least two, because it
     * acquires a newer image before closing older ones.
     */
    public static final int IMAGE_COUNT = 3;

    /**
     * The shorter side of every captured frame is fixed at this value, and the longer side follows
     * the screen's aspect ratio.
     */
    public static final int DEFAULT_LESSER_DIMENSION = 640;
    /**
     * The longer side is rounded to a multiple of this, so it is always even.
     */
    public static final int DIMENSION_ALIGNMENT = 2;
    /**
     * Frames are accepted at up to this many per second above the requested rate, so small
     * timestamp jitter does not drop frames at the target rate.
     */
    public static final int FRAME_RATE_LIMIT_MARGIN = 2;

    public final long nativeVideoSource_;
    public final int bitsPerPixel_;

    public long lastFrameTimeStamp_ = 0;
    public long minimumFrameDurationInMilliseconds_;
    public int width_;
    public int height_;

    public int actualWidth_;
    public int actualHeight_;

    public MediaProjection mediaProjection_;
    public VirtualDisplay virtualDisplay_;
    public SurfaceScaler scaler_;
    public ImageReader imageReader_;

    public OrientationEventListener orientationEventListener_;
    public int currentRotation_;

    //////////////////////////////////////////////////////////
    // P U B L I C   A P I

    public ScreenGrabber(long nativeVideoSource) {
        nativeVideoSource_ = nativeVideoSource;
        final PixelFormat pixelFormat = new PixelFormat();
        PixelFormat.getPixelFormatInfo(IMAGE_FORMAT, pixelFormat);
        bitsPerPixel_ = pixelFormat.bitsPerPixel;
    }

    public synchronized void start(int width, int height, int frameRate) {
        // Save the frame data we received from the client
        width_ = width;
        height_ = height;
        // For example, 30 fps gives 1000 / 32 = 31.25, which rounds to 31 ms. A rate of 0 gives
        // 500 ms.
        minimumFrameDurationInMilliseconds_ = Math.round((1000.0/(double)(frameRate + FRAME_RATE_LIMIT_MARGIN)));

        // Retrieve the MediaProjection from the context
        mediaProjection_ = AndroidContext.getMediaProjection();
        // Returning here leaves no display and no listener, and stop() still works because it
        // null-checks both.
        if (mediaProjection_ == null) {
            Logger.error(TAG, "MediaProjection not set, cannot start screen capture");
            return;
        }

        // Initialize the virtual display
        currentRotation_ = getDisplayRotation();
        // The rotation is recorded before the display is built, so the listener below rebuilds
        // only when it differs from the one this display was built for.
        initializeVirtualDisplay();

        // Add an orientation change listener to update the virtual display if screen orientation changes
        orientationEventListener_ = new OrientationEventListener(AndroidContext.getContext()) {
            @Override
            public void onOrientationChanged(int i) {
                // onOrientationChanged fires on every sensor angle change. The display is rebuilt
                // only when the coarse display rotation changes, because a rotated screen changes
                // the real metrics and the output size.
                final int newRotation = getDisplayRotation();
                synchronized (ScreenGrabber.this) {
                if (orientationEventListener_ == this && newRotation != currentRotation_) {
                    currentRotation_ = newRotation;
                    // This must run before re-initialising, because initializeVirtualDisplay
                    // overwrites the fields and the old display, scaler and reader would never be
                    // released.
                    tearDownVirtualDisplay();
                    try {
                        initializeVirtualDisplay();
                    } catch (Exception e) {
                        // The failure is only logged. Capture stays stopped, but the listener
                        // stays enabled and retries on the next rotation change.
                        Logger.error(TAG, "Failed to recreate virtual display from media projection during orientation change. "
                            + "This probably means that the projection has become invalid. "
                            + "As a result, there will be no video captured from the screen and published. "
                            + "Please report this event to Phenix for investigation, including the steps that led to it and the following technical details:\n"
                            + "Exception caught: [" + e.toString() + "]\n"
                            + "Stack trace: [" + Log.getStackTraceString(e) + "]\n");
                    }
                }
                }
            }
        };
        orientationEventListener_.enable();
    }

    /**
     * Safe to call without a successful start(). After it returns, start() can build everything
     * again.
     */
    public synchronized void stop() {
        tearDownVirtualDisplay();
        if (orientationEventListener_ != null) {
            orientationEventListener_.disable();
            orientationEventListener_ = null;
        }
    }

    //////////////////////////////////////////////////////////
    // P R I V A T E   M E M B E R S

    // Gets the interface rotation we're displaying on.
    private int getDisplayRotation() {
        final WindowManager wm = (WindowManager) AndroidContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        PhenixAssert.phenixAssert(wm != null, "WindowManager is null");
        return wm.getDefaultDisplay().getRotation();
    }

    // Initialize the virtual display with the current device screen configuration
    private void initializeVirtualDisplay() {
        final WindowManager wm = (WindowManager) AndroidContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        PhenixAssert.phenixAssert(wm != null, "WindowManager is null");

        final DisplayMetrics metrics = new DisplayMetrics();
        PhenixAssert.phenixAssert(metrics != null, "DisplayMetrics is null");
        // Real metrics cover the full screen, including system decorations, so the mirror covers
        // the whole screen.
        wm.getDefaultDisplay().getRealMetrics(metrics);

        // Update the final destination frame dimensions to match aspect ratio of the screen
        updateDimensionsForAspectRatio(metrics);

        // Image and display callbacks are posted to the main looper, so onImageAvailable runs on
        // the main thread.
        final Looper runtimeLooper = Looper.getMainLooper();
        PhenixAssert.phenixAssert(runtimeLooper != null, "MainLooper is null");
        final Handler runtimeHandler = new Handler(runtimeLooper);
        PhenixAssert.phenixAssert(runtimeHandler != null, "Handler is null");

        // Initialize the ImageReader
        imageReader_ = ImageReader.newInstance(actualWidth_, actualHeight_, IMAGE_FORMAT, IMAGE_COUNT);
        // The reader is sized to actualWidth_ x actualHeight_, which onImageAvailable checks every
        // image against. Those must be computed before this point.
        PhenixAssert.phenixAssert(imageReader_ != null, "ImageReader is null");
        // The chain is: virtual display at screen size, then the scaler, then this reader at the
        // reduced size.
        imageReader_.setOnImageAvailableListener(this, runtimeHandler);

        // Initialize the scaler from screen dimensions to destination dimensions
        scaler_ = new SurfaceScaler(
                imageReader_.getSurface(), metrics.widthPixels, metrics.heightPixels, actualWidth_, actualHeight_, IMAGE_FORMAT);

        // Create the virtual display
        try {
            // The display renders at full screen resolution into the scaler's surface, and the
            // scaler writes downscaled frames into the reader.
            virtualDisplay_ = mediaProjection_.createVirtualDisplay(
                    "Phenix Screen Capture",
                    metrics.widthPixels,
                    metrics.heightPixels,
                    metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    scaler_.getSurface(),
                    null,
                    runtimeHandler
            );
        } catch (RuntimeException e) {
            // The reader and scaler stay assigned on this path, so a later tearDownVirtualDisplay
            // still releases them.
            throw new PhenixRuntimeException("Failed to create virtual display from media projection. "
                + "This probably means that the projection is invalid. "
                + "As a result, there will be no video captured from the screen and published. "
                + "Please report this event to Phenix for investigation, including the steps that led to it and the following technical details:\n"
                + "Exception caught: [" + e.toString() + "]\n"
                + "Stack trace: [" + Log.getStackTraceString(e) + "]\n");
        }
        PhenixAssert.phenixAssert(virtualDisplay_ != null, "Virtual display is null");
        Logger.info(TAG, "Created virtual display with dimensions [" + metrics.widthPixels + "x" + metrics.heightPixels + "]");
    }

    /**
     * Producers are released before consumers: the display first, then the scaler that feeds the
     * reader, then the reader. Each field is nulled so that a repeated call does nothing.
     */
    private void tearDownVirtualDisplay() {
        if (virtualDisplay_ != null) {
            virtualDisplay_.release();
            virtualDisplay_ = null;
        }
        if (scaler_ != null) {
            scaler_.release();
            scaler_ = null;
        }
        if (imageReader_ != null) {
            imageReader_.close();
            imageReader_ = null;
        }
    }

    // Update the destination image dimensions to match the aspect ratio of the screen
    private void updateDimensionsForAspectRatio(DisplayMetrics metrics) {
        // Example: a 1080x2340 screen gives a ratio of 2.1667. 2.1667 * 640 / 2 = 693.3, which
        // rounds to 693, and * 2 gives 1386, so the output is 640x1386.
        final double aspectRatio = Math.max(metrics.widthPixels, metrics.heightPixels) / (double) Math.min(metrics.widthPixels, metrics.heightPixels);
        final int dynamicDimension = (int) Math.round(aspectRatio * (double) DEFAULT_LESSER_DIMENSION / (double) DIMENSION_ALIGNMENT) * DIMENSION_ALIGNMENT;

        // A square screen takes the else branch and yields 640x640.
        if (metrics.widthPixels > metrics.heightPixels) {
            actualWidth_ = dynamicDimension;
            actualHeight_ = DEFAULT_LESSER_DIMENSION;
        } else {
            actualWidth_ = DEFAULT_LESSER_DIMENSION;
            actualHeight_ = dynamicDimension;
        }
    }

    // Handle new image frames, delivered on the main looper
    @Override
    public void onImageAvailable(ImageReader imageReader_) {
        // acquireLatestImage gives us the image we need, lethargic consumer be damned!
        // Don't use acquireNextImage, it can introduce lag
        final Image image = imageReader_.acquireLatestImage();
        // acquireLatestImage returns null when no new image is queued. It also discards older
        // queued images, so only the newest frame is used.
        if (image == null) {
            Logger.info(TAG, "onImageAvailable: received null Image");
            return;
        }

        // Sanity check on the sizes
        if (image.getWidth() != actualWidth_ || image.getHeight() != actualHeight_) {
            // Native code is told actualWidth_ x actualHeight_, so an image of any other size is
            // closed rather than passed on.
            Logger.error(TAG,
                "Screen capture: expected image dimensions [" + actualWidth_ + "x" + actualHeight_
                    + "], received [" + image.getWidth() + "x" + image.getHeight() + "]");
            image.close();
            return;
        }

        // Acquire the time stamp
        final long timeStamp = image.getTimestamp();

        // Drop the frame if we're publishing too often
        if ((timeStamp - lastFrameTimeStamp_) < (minimumFrameDurationInMilliseconds_ * 1000000)) {
            image.close();
            return;
        }
        // Image timestamps are in nanoseconds, hence the factor of 1000000 (31 ms is 31,000,000
        // ns). The timestamp is updated only for frames that pass the check.
        lastFrameTimeStamp_ = timeStamp;

        // Process the image, assuming that the first plane is the only one (RGBA images have a single plane)
        final int imagePlaneCount = image.getPlanes().length;
        if (imagePlaneCount > 1) {
            Logger.warn(TAG, "Screen capture: received image with [" + imagePlaneCount + "] planes, ignoring all but the first one");
        }

        // Get the pixel data from the image
        final Image.Plane plane0 = image.getPlanes()[0];
        PhenixAssert.phenixAssert(plane0 != null, "First image plane is null");
        final ByteBuffer directBuffer = plane0.getBuffer();
        // The row stride can exceed width * 4 because of row padding, so native code receives the
        // strides rather than assuming packed rows.
        final long rowStride = plane0.getRowStride();
        final long pixelStride = plane0.getPixelStride();

        // The buffer belongs to the image and is only valid until the image.close() below, so
        // native code must finish with it before this call returns.
        onFrameReceived(nativeVideoSource_, directBuffer, actualWidth_, actualHeight_, rowStride, pixelStride, 1, timeStamp);

        // !!!!!! Possibly catastrophic if the frame is referenced from any other thread
        image.close();
    }

    private native void onFrameReceived(
            long nativeObject,
            Buffer buffer,
            long width,
            long height,
            long rowStride,
            long pixelStride,
            int rotation,
            long timestamp);
}
