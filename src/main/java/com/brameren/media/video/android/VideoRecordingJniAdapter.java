/*
 * Opens the first camera whose facing matches the request, negotiates preview size, format and
 * frame rate, and streams preview frames to native code. start claims the isStarted_ flag, builds
 * an off-screen SurfaceTexture as the preview target, creates a FrameCatcher and installs it as a
 * buffered preview callback, then starts the preview and an orientation listener. Each frame
 * passes through FrameCatcher, which throttles by wall-clock time, checks the byte count and calls
 * onFrameReceived with requiredRotation_; the listener rewrites that rotation from another
 * callback. stop undoes start in order, and both hold the adapter's monitor, which the native
 * frame call also takes.
 */
package com.brameren.media.video.android;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;
import com.brameren.environment.android.AndroidContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * This is the raw interface to Android's Camera API, delivering preview frames to native code.
 *
 */
public final class VideoRecordingJniAdapter extends JavaObject {
    public static final String TAG = VideoRecordingJniAdapter.class.getSimpleName();

    public Camera camera_;
    public SurfaceTexture surfaceTexture_;
    public FrameCatcher frameCatcher_;
    public OrientationEventListener orientationEventListener_;
    /**
     * Holds the single texture name generated in start; it only backs surfaceTexture_, and stop
     * deletes it and nulls the array.
     */
    public int[] glTextures_ = null;
    /**
     * Set and cleared only through compareAndSet in start and stop, so a second start while
     * running or a stop while idle does nothing.
     */
    public AtomicBoolean isStarted_ = new AtomicBoolean(false);
    /**
     * Rotation in degrees, 0 to 359, written by updateRequiredRotation at start and on every
     * orientation event, and read by FrameCatcher for each forwarded frame.
     */
    public int requiredRotation_;
    public int cameraId_;

    /**
     * Count of byte arrays queued with the camera; FrameCatcher hands each one back after use, so
     * these are all the buffers the preview can fill.
     */
    public static final int NUM_CAMERA_PREVIEW_BUFFERS = 2;

    // Frames are accepted at up to this many per second above the requested frame rate
    public static final int FRAME_RATE_LIMIT_MARGIN = 2;

    public VideoRecordingJniAdapter(long nativeObject) {
        super(nativeObject);
    }

    /**
     * Any exception from stop is swallowed so disposal carries on even if teardown fails part way.
     */
    @Override
    public final void disposing() {
        try {
            stop();
        } catch (Exception ignore) {
        }
    }

    // Public API

    public void setFlashMode(final String requestedMode) {
        // Before start or after stop camera_ is null, so the resulting exception is caught here
        // and the request only logs a warning.
        try {
            final Camera.Parameters params = camera_.getParameters();
            params.setFlashMode(requestedMode);
            camera_.setParameters(params);
        } catch (Exception e) {
            Logger.warn(TAG, String.format("Skipped flash mode change request to '%s'. Raised exception: '%s'", requestedMode, e.toString()));
        }
    }

    /**
     * cameraFacing is compared against Camera.CameraInfo.facing; any exception during setup is
     * rethrown after the camera and surface texture are released and the flag is cleared.
     */
    public synchronized void start(
        int uid,
        int requestedWidth,
        int requestedHeight,
        int requestedFrameRate,
        int cameraFacing) throws Exception {

        // The flag is claimed before any work; every early return and the failure path below set
        // it back to false so a later start can try again.
        if (isStarted_.compareAndSet(false, true)) {
            Logger.info(TAG, "Frame grabber is starting");

            try {
                final ArrayList<Integer> cameraIds = findCamerasWithFacing(cameraFacing);
                // No matching camera is not an error to the caller: start logs, clears the flag
                // and returns normally.
                if (cameraIds.isEmpty()) {
                    Logger.error(TAG, "No camera found with facing [" + Integer.toString(cameraFacing) + "]");
                    isStarted_.set(false);
                    return;
                }

                // We use an off-screen OpenGL texture to hold the video data
                this.glTextures_ = new int[1];
                GLES20.glGenTextures(1, glTextures_, 0);
                this.surfaceTexture_ = new SurfaceTexture(glTextures_[0]);

                // Search for our camera
                cameraId_ = cameraIds.get(0);

                // Open it
                this.camera_ = Camera.open(cameraId_);

                // Make sure to clear the preview callback until we're all configured
                this.camera_.setPreviewCallbackWithBuffer(null);

                // Prepare the camera for accepting the requested width, height, format and frame rate
                final Camera.Parameters params = camera_.getParameters();
                // Picks the supported preview size closest to the request once it is turned to
                // landscape, e.g. 480x640 is matched as 640x480.
                final Camera.Size proportionalDimensions =
                    findBestFittingCameraSize(params, requestedWidth, requestedHeight);
                final int proportionalWidth = proportionalDimensions.width;
                final int proportionalHeight = proportionalDimensions.height;
                // NV21 is used when supported; otherwise the first supported format is taken,
                // which the buffer size check further down rejects unless it also has 12 bits per
                // pixel.
                final int bestFittingFormat =
                    findBestFittingImageFormat(params, ImageFormat.NV21);
                Logger.info(TAG, "Negotiated camera resolution is [" + proportionalWidth + "x" + proportionalHeight + "]."
                    + " Image format is [" + bestFittingFormat + "]");

                // Set up the capture width, height, format and frame rate
                params.setPreviewSize(proportionalWidth, proportionalHeight);
                params.setPreviewFormat(bestFittingFormat);
                params.setPreviewFrameRate(requestedFrameRate);

                // Include a continuous focus mode
                final List<String> focusModes = params.getSupportedFocusModes();
                // Continuous video focus is set only when the camera lists it; otherwise the
                // default focus mode stays.
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }

                // Configure the camera
                camera_.setParameters(params);

                // Read out the camera paramters we just set to double check that it took (also, debugging never hurts)
                final Camera.Parameters verificationParams = camera_.getParameters();
                final Camera.Size verifiedSize = verificationParams.getPreviewSize();
                // A size mismatch only warns, because all later sizing uses verifiedSize rather
                // than the requested size.
                if (verifiedSize.width != proportionalWidth || verifiedSize.height != proportionalHeight) {
                    final String error = "Reported size does not match what we requested."
                        + " Wanted [" + proportionalWidth + "x" + proportionalHeight + "]"
                        + ", got [" + verifiedSize.width + "x" + verifiedSize.height + "]";
                    Logger.warn(TAG, error);
                }

                final int verifiedFps = verificationParams.getPreviewFrameRate();
                // Also only a warning; FrameCatcher throttles by requestedFrameRate, not by the
                // rate the camera reports.
                if (verifiedFps != requestedFrameRate) {
                    final String error = "Reported frame rate does not match what we requested."
                        + " Wanted [" + requestedFrameRate + "]"
                        + ", got [" + verifiedFps + "]";
                    Logger.warn(TAG, error);
                }

                final int verificationFormat = verificationParams.getPreviewFormat();
                // Unlike size and rate, a format mismatch is fatal: the exception reaches the
                // catch below, which releases the camera.
                if (verificationFormat != bestFittingFormat) {
                    final String error = "Bad reported image format, wanted [" + bestFittingFormat + "] got [" + verificationFormat + "]";
                    Logger.error(TAG, error);
                    throw new UnsupportedOperationException(error);
                }

                // For NV21 at 12 bits per pixel, 640x480 gives 307200 * 12 / 8 = 460800 bytes, the
                // same as 640 * 480 * 3 / 2; formats with other depths fail the comparison.
                final int bufferSize = (verifiedSize.width * verifiedSize.height) * ImageFormat.getBitsPerPixel(verificationFormat) / 8;
                final int expectedBufferSize = ((verifiedSize.width * verifiedSize.height) * 3) / 2;
                if (bufferSize != expectedBufferSize) {
                    final String error = "Bad calculated size. Should have been [" + expectedBufferSize + "] but got [" + bufferSize + "]";
                    Logger.warn(TAG, error);
                    throw new UnsupportedOperationException(error);
                }

                // Initialize the frame catcher
                frameCatcher_ = new FrameCatcher(verifiedSize.width, verifiedSize.height, verificationFormat, requestedFrameRate);

                // Get the required rotation
                updateRequiredRotation();

                // Use the off-screen texture to capture preview data
                try {
                    // The preview target must be set before startPreview; the surface texture is
                    // only a sink here, frames are read through the buffer callback.
                    this.camera_.setPreviewTexture(surfaceTexture_);
                } catch (IOException e) {
                    Logger.error(TAG, "Failed to set preview texture.", e);
                    throw e;
                }

                // Hook up the frame catcher callback
                setupCallback(camera_, frameCatcher_, bufferSize);

                // Start the camera preview
                camera_.startPreview();

                // Update the required rotation on orientation changes
                orientationEventListener_ = new OrientationEventListener(AndroidContext.getContext()) {
                    // Recomputes the rotation on every orientation event, changed or not; failures
                    // are logged so the listener keeps running.
                    @Override
                    public void onOrientationChanged(int i) {
                        try {
                            VideoRecordingJniAdapter.this.updateRequiredRotation();
                        } catch (Exception e) {
                            Logger.error(TAG, "Failed to update required rotation", e);
                        }
                    }
                };
                orientationEventListener_.enable();

                Logger.info(TAG, "Frame grabber has started");
            } catch (Exception e) {
                // Cleanup on any setup failure: camera and surface texture are released and
                // nulled, the flag is cleared, and the exception is rethrown to the caller.
                Logger.error(TAG, "Caught exception in start()", e);
                if (camera_ != null) {
                    camera_.release();
                    camera_ = null;
                }
                if (surfaceTexture_ != null) {
                    surfaceTexture_.release();
                    surfaceTexture_ = null;
                }
                isStarted_.set(false);
                throw e;
            }
        }
    }

    /**
     * Only acts when started; the teardown order matters, since the preview is stopped before its
     * target and callback are detached and the camera is released.
     */
    public synchronized void stop() throws Exception {
        Logger.info(TAG, "camera grabber: stop()");
        if (isStarted_.compareAndSet(true, false)) {
            try {
                Logger.info(TAG, "Frame grabber is stopping");

                // Disabled first so no rotation update runs against a camera that is being torn
                // down.
                orientationEventListener_.disable();

                camera_.stopPreview();
                camera_.setPreviewTexture(null);
                camera_.setPreviewCallbackWithBuffer(null);

                if (glTextures_ != null) {
                    GLES20.glDeleteTextures(1, glTextures_, 0);
                    glTextures_ = null;
                }

                camera_.release();

                // This will stop all incoming frames
                frameCatcher_.stop();

                // Release
                camera_ = null;
                frameCatcher_ = null;
                surfaceTexture_.release();
                surfaceTexture_ = null;

                Logger.info(TAG, "Frame grabber has stopped");
            } catch (Exception e) {
                Logger.error(TAG, "Caught exception in stop()", e);
                throw e;
            }
        }
    }

    /**
     * Being synchronized on the adapter, each frame delivery waits while start or stop holds the
     * monitor.
     */
    private native synchronized void onFrameReceived(
        byte[] data,
        long width,
        long height,
        long size,
        int imageFormat,
        int rotation);

    ////////////////////////////////////////////////////////
    // Private implementation
    // ------------------------------------------------------------------

    public class FrameCatcher implements Camera.PreviewCallback {

        /**
         * Counts frames that passed both the throttle and the size check and were handed to native
         * code.
         */
        public int framesCaptured_ = 0;
        /**
         * Volatile so a stop on one thread is seen by the camera callback thread on its next
         * frame.
         */
        public volatile boolean stopped_ = false;

        /**
         * NV21 needs one luma byte per pixel plus half that again for chroma, matching the check
         * made in start.
         */
        public final int expectedSizeInBytes_;

        public final int imageFormat_;
        public int width_ = 0;
        public int height_ = 0;

        public long lastFrameTimeStamp_;
        public final long minimumFrameDurationInMilliseconds_;

        public FrameCatcher(int width, int height, int imageFormat, int frameRate) {
            width_ = width;
            height_ = height;
            expectedSizeInBytes_ = ((width * height) * 3) / 2;
            imageFormat_ = imageFormat;
            // With frameRate 30 this is 1000 / 32 = 31.25, rounded to 31 ms, so up to about 32
            // frames per second are accepted.
            minimumFrameDurationInMilliseconds_ = Math.round((1000.0/(double)(frameRate + FRAME_RATE_LIMIT_MARGIN)));
            // Zero makes the first frame always pass, since the current time in milliseconds is
            // far larger than the minimum gap.
            lastFrameTimeStamp_ = 0;
        }

        @Override
        synchronized public void onPreviewFrame(byte[] bytes, Camera camera) {
            // After stop, frames are dropped and their buffers are not handed back to the camera.
            if (stopped_) {
                // No more frames
                return;
            }

            // Frames inside the throttle window are still returned to the camera below; without
            // that, the two queued buffers would run out and the preview would stall.
            try {
                // Uses wall-clock time rather than a camera timestamp, so a system clock change
                // moves the throttle window.
                final long currentTimeStamp = System.currentTimeMillis();
                if ((currentTimeStamp - lastFrameTimeStamp_) >= minimumFrameDurationInMilliseconds_) {
                    // Take this frame
                    lastFrameTimeStamp_ = currentTimeStamp;

                    // Checked only for frames that pass the throttle, so skipped frames are never
                    // measured.
                    if (expectedSizeInBytes_ != bytes.length) {
                        final String err = "bad size, got [" + bytes.length + "] bytes, expected [" + expectedSizeInBytes_ + "] bytes";
                        Logger.error(TAG, err);
                        throw new UnsupportedOperationException(err);
                    }
                    framesCaptured_ += 1;

                    // Passes whatever rotation the orientation listener last wrote, so a turn of
                    // the device takes effect on the next forwarded frame.
                    onFrameReceived(bytes, width_, height_, bytes.length, imageFormat_, requiredRotation_);
                }

                // Give the byte array back to the camera
                camera.addCallbackBuffer(bytes);
            } catch (Exception e) {
                Logger.error(TAG, "Caught exception in onPreviewFrame()", e);
            }
        }

        /**
         * Only raises the flag; the camera and buffers are released by the outer stop.
         */
        public void stop() {
            stopped_ = true;
        }
    }

    /**
     * With 1280x720 and 640x480 supported, a 640x480 request scores 0 for 640x480 and 640 + 240 =
     * 880 for 1280x720; an empty list returns null, which makes start fail when it reads the size.
     */
    private Camera.Size findBestFittingCameraSize(Camera.Parameters params, int width, int height) {
        // We first convert the requested dimensions to landscape in case the app passed in portrait dimensions,
        // then pick the mode that minimizes the sum of the width and height differences

        if (width < height) {
            final int oldWidth = width;
            width = height;
            height = oldWidth;
        }

        final List<Camera.Size> candidateCameraSizes = params.getSupportedPreviewSizes();

        final int diffInf = Integer.MAX_VALUE;
        int bestOverallDiff = diffInf;
        Camera.Size bestSize = null;

        for (Camera.Size candidateCameraSize : candidateCameraSizes) {
            final int widthDiff = Math.abs(candidateCameraSize.width - width);
            final int heightDiff = Math.abs(candidateCameraSize.height - height);
            final int overallDiff = widthDiff + heightDiff;

            // Strict comparison keeps the earliest candidate among equal scores.
            if (overallDiff < bestOverallDiff) {
                bestOverallDiff = overallDiff;
                bestSize = candidateCameraSize;
            }
        }

        return bestSize;
    }

    // Returns the requested image format if the camera supports it, otherwise the first supported one.
    private int findBestFittingImageFormat(Camera.Parameters params, int requestedFormat) {
        final List<Integer> candidateFormats = params.getSupportedPreviewFormats();
        final Set<Integer> availableFormats = new HashSet<>(candidateFormats);
        if (availableFormats.contains(requestedFormat)) {
            return requestedFormat;
        }

        // An empty format list makes this throw, which start turns into a failed start with
        // cleanup.
        return candidateFormats.get(0);
    }

    /**
     * Returns an empty list when no camera matches, otherwise a list holding only the lowest
     * matching camera index.
     */
    private ArrayList<Integer> findCamerasWithFacing(int requestedFacing) throws Exception {
        final ArrayList<Integer> cameraIds = new ArrayList<>();
        try {
            final int numberOfCameras = Camera.getNumberOfCameras();
            for (int cameraIndex = 0; cameraIndex < numberOfCameras; ++cameraIndex) {
                final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraIndex, cameraInfo);
                if (cameraInfo.facing == requestedFacing) {
                    cameraIds.add(cameraIndex);
                    // Scanning stops at the first match, so lower camera indices win.
                    break;
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "Caught exception in findCamerasWithFacing()", e);
            throw e;
        }

        return cameraIds;
    }

    /**
     * Back camera with orientation 90 at ROTATION_0 gives (360 + 0 - 90) % 360 = 270; front camera
     * with orientation 270 at ROTATION_90 gives (360 - (90 + 270) % 360) % 360 = 0.
     */
    private int getCameraRequiredRotationAngle(int cameraId) throws Exception {
        Integer rotationAngle = 0;
        try {
            final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            final int cameraOrientation = cameraInfo.orientation;

            final WindowManager wm = (WindowManager) AndroidContext.getContext().getSystemService(Context.WINDOW_SERVICE);
            final int displayRotation = wm.getDefaultDisplay().getRotation();

            int deviceOrientationDegrees = 0;

            switch (displayRotation) {
                case Surface.ROTATION_0:
                    deviceOrientationDegrees = 0;
                    break;
                case Surface.ROTATION_90:
                    deviceOrientationDegrees = 90;
                    break;
                case Surface.ROTATION_180:
                    deviceOrientationDegrees = 180;
                    break;
                case Surface.ROTATION_270:
                    deviceOrientationDegrees = 270;
                    break;
                // An unknown rotation is logged and treated as 0 degrees, so a result is still
                // returned.
                default:
                    Logger.error(TAG, "Invalid display rotation value: [" + Integer.toString(displayRotation) + "]");
                    break;
            }

            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // On front cameras we have to add the camera's built-in orientation to the display orientation
                // and mod it to 360, then subtract it from 360 (!)
                rotationAngle = (360 - ((deviceOrientationDegrees + cameraOrientation) % 360)) % 360;
            } else {
                // On back cameras, subtracting the camera's orientation from the physical orientation gives us
                // the rotation angle.  We add 360 and mod 360 again to get something positive.
                rotationAngle = (360 + (deviceOrientationDegrees - cameraOrientation)) % 360;
            }
        } catch (Exception e) {
            Logger.error(TAG, "Caught exception in getCameraRequiredRotationAngle().", e);
            throw e;
        }

        return rotationAngle;
    }

    /**
     * Clears any old callback before installing the new one, then queues
     * NUM_CAMERA_PREVIEW_BUFFERS arrays of bufferSize; these are the only buffers FrameCatcher
     * recycles.
     */
    private void setupCallback(Camera tc, FrameCatcher callback, int bufferSize) throws Exception {
        try {
            tc.setPreviewCallbackWithBuffer(null);
            tc.setPreviewCallbackWithBuffer(callback);
            for (int i = 0; i < NUM_CAMERA_PREVIEW_BUFFERS; ++i) {
                tc.addCallbackBuffer(new byte[bufferSize]);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Caught exception in setupCallback().", e);
            throw e;
        }
    }

    // Update the required rotation to correct for changes in phone orientation
    private void updateRequiredRotation() throws Exception {
        // Calculate the necessary rotation for the video frames.
        requiredRotation_ = getCameraRequiredRotationAngle(cameraId_);
    }

}
