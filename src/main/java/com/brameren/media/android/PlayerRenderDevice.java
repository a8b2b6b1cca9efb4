package com.brameren.media.android;

import android.view.SurfaceHolder;

import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;
import com.brameren.media.IRenderDeviceListener;
import com.brameren.media.RenderDevicePlaybackStatus;
import com.brameren.media.video.AspectRatioMode;

/**
 * This is a render device listener interface implemented on the java
 * side that will receive events from the native platform.
 * <p>
 * Action callbacks must return immediately, that is, they are not blocking callbacks.
 * Any threading constraints will be documented in the various method docs.
 */
public final class PlayerRenderDevice extends JavaObject implements IPlayerRenderDevice, IRenderDeviceListener {

    /**
     * Wraps whichever player implementation the factory picks. play, stop and release all
     * synchronize on this instance, so creating and tearing down the implementation never
     * interleave.
     */
    public static final String TAG = PlayerRenderDevice.class.getSimpleName();

    public final String playlist;
    public final String widevineServiceCertificate;
    public final AspectRatioMode aspectRatioMode;
    /**
     * Not final because release() clears it. A later play() then passes a null holder to the
     * factory.
     */
    public SurfaceHolder surfaceHolder;

    public IPlayerRenderDevice renderDeviceImplementation;

    /**
     * Creation will be facilitated by the services layer
     */
    public PlayerRenderDevice(long nativeHandle,
                       String playlist,
                       String widevineServiceCertificate,
                       AspectRatioMode aspectRatioMode,
                       SurfaceHolder surfaceHolder) {
        super(nativeHandle);

        this.playlist = playlist;
        this.widevineServiceCertificate = widevineServiceCertificate;
        this.aspectRatioMode = aspectRatioMode;
        this.surfaceHolder = surfaceHolder;
    }

    /**
     * Native call that processes status changed to native interface
     *
     * @param renderDevicePlaybackStatus - @link{#RenderDevicePlaybackStatus}
     */
    private native void onPlaybackStatusChangedNative(RenderDevicePlaybackStatus renderDevicePlaybackStatus);

    @Override
    public void onPlaybackStatusChanged(RenderDevicePlaybackStatus renderDevicePlaybackStatus) {
        // Forwards the status to native code unchanged. This object acts as the listener for the
        // implementation it creates.
        onPlaybackStatusChangedNative(renderDevicePlaybackStatus);
    }

    /**
     * Native call that processes error code to native interface
     *
     * @param message - String message
     */
    private native void onPermanentFailureNative(String message);

    @Override
    public void onPermanentFailure(String message) {
        onPermanentFailureNative(message);
    }

    @Override
    public void onPermanentFailure(Exception e) {
        // Only toString() crosses to native code, so the receiver gets the exception class and
        // message but no stack trace.
        onPermanentFailureNative(e.toString());
    }

    /**
     * Creates render device and starts playback from beginning.
     */
    @Override
    public synchronized void play() {
        Logger.debug(TAG, "PlayerRenderDevice.play");
        // Any previous implementation is stopped and released first. Each play() therefore starts
        // a fresh device from the beginning rather than resuming.
        ensureStoppedAndReleased();

        try {
            // Throws if no factory can supply a device. renderDeviceImplementation then stays
            // null, because the call above already cleared it.
            renderDeviceImplementation = PlayerRenderDeviceFactory.createPlayerRenderDevice(this,
                    playlist,
                    widevineServiceCertificate,
                    aspectRatioMode,
                    surfaceHolder);
            Logger.debug(TAG, "Render device created: " + renderDeviceImplementation);
            renderDeviceImplementation.play();
        } catch (Exception e) {
            // Creation and start failures are logged and reported through onPermanentFailure.
            Logger.error(TAG, "Playback failed", e);
            onPermanentFailure(e);
        }
    }

    /**
     * Release method tries to stop playback before attempting to release
     * Playback start and stop are asynchronous operations, and therefore
     * call to release sometimes stops playback and immediately releases, which
     * may cause native crashes.
     */
    @Override
    public synchronized void release() {
        Logger.debug(TAG, "PlayerRenderDevice.release");
        ensureStoppedAndReleased();
        // Cleared after teardown so the holder is not kept once this device is released.
        surfaceHolder = null;
    }

    /**
     * Stop and Release
     */
    @Override
    public synchronized void stop() {
        Logger.debug(TAG, "PlayerRenderDevice.stop");
        ensureStoppedAndReleased();
    }

    /**
     * Checks if media engine reference is available and releases it
     */
    private synchronized void ensureStoppedAndReleased() {
        if (renderDeviceImplementation != null) {
            // Stop comes before release because both run asynchronously. Releasing a device that
            // is still playing can crash native code.
            renderDeviceImplementation.stop();
            renderDeviceImplementation.release();
            // Nulling the field makes repeated stop() or release() calls no-ops.
            renderDeviceImplementation = null;
        }
    }

}
