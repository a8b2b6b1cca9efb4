package com.brameren.express;

import com.brameren.common.Disposable;
import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;
import com.brameren.pcast.DataQualityReason;
import com.brameren.pcast.DataQualityStatus;

/**
 * <p>Created when the publish was successful via any of {@link com.brameren.express.ChannelExpress},
 * {@link com.brameren.express.RoomExpress} or {@link com.brameren.express.PCastExpress}.</p>
 * <p>Can be used to:</p>
 * <ol><li> manage the publishing of audio and video streams,</li>
 * <li>check the publishing status,</li>
 * <li>limit the bandwidth of the published stream(s)</li>
 * <li>and stop the publishing.</li></ol>
 */
@SuppressWarnings("unused")
public final class ExpressPublisher extends JavaObject {
    /**
     * Prefix for every log line written by this class.
     */
    public static final String TAG = ExpressPublisher.class.getSimpleName();

    /**
     * Takes over the native pointer, which is released when this object is disposed or finalized.
     */
    public ExpressPublisher(final long pointer) {
        super(pointer);
    }

    /**
     * Callback for indicating data quality changes of this {@link ExpressPublisher}
     */
    public interface DataQualityChangedCallback {
        /**
         * @param expressPublisher the publisher representing the stream
         * @param documentStatus   data quality status of stream
         * @param documentReason   reason for stream data quality status
         */
        void onEvent(ExpressPublisher expressPublisher, DataQualityStatus documentStatus, DataQualityReason documentReason);
    }

    /**
     * Enables the audio of the published stream.
     */
    public final void enableAudio() {
        // Every public method checks disposal first, so no native call is made on a released
        // pointer.
        throwIfDisposed();
        enableAudioNative();
    }

    /**
     * Disables the audio of the published stream.
     */
    public final void disableAudio() {
        throwIfDisposed();
        disableAudioNative();
    }


    /**
     * Enables the video of the published stream.
     */
    public final void enableVideo() {
        throwIfDisposed();
        enableVideoNative();
    }

    /**
     * Disables the video of the published stream.
     */
    public final void disableVideo() {
        throwIfDisposed();
        disableVideoNative();
    }

    /**
     * Applies a bandwidth limitation to the published stream.
     */
    public final Disposable limitBandwidth(final long bandwidthKbps) {
        // No range check here: zero or negative values reach native code as given. The result is
        // the Disposable returned by native code.
        throwIfDisposed();
        return limitBandwidthNative(bandwidthKbps);
    }

    /**
     * Sets a callback method for data quality changes of this publisher.
     *
     * @param dataQualityChangedCallback Callback to bind for data quality change events.
     */
    public final void setDataQualityChangedCallback(final DataQualityChangedCallback dataQualityChangedCallback) {
        throwIfDisposed();
        // A null callback is thrown rather than passed on, so native code never gets a null
        // listener.
        if (dataQualityChangedCallback == null) {
            Logger.error(TAG, "ExpressPublisher.setDataQualityChangedCallback() called with null callback");
            throw new IllegalArgumentException("ExpressPublisher.setDataQualityChangedCallback() called with null callback");
        }
        setDataQualityChangedCallbackNative(dataQualityChangedCallback);
    }

    /**
     * Returns a boolean <b>TRUE</b> if this {@link ExpressPublisher} has ended, <b>FALSE</b> otherwise
     */
    public final boolean hasEnded() {
        // A disposed publisher throws rather than reporting true.
        throwIfDisposed();
        return hasEndedNative();
    }

    /**
     * Stops the publisher with an empty reason.
     */
    public final void stop() {
        // Delegates with an empty reason. The disposal check happens in stop(String).
        stop("");
    }

    /**
     * Stops the publisher, specifying the reason for the stop.
     */
    public final void stop(final String reason) {
        // The reason is passed unchanged, including null. stop does not dispose this object.
        throwIfDisposed();
        stopNative(reason);
    }

    /**
     * Returns the stream id for the stream corresponding to the publisher.
     */
    public final String getStreamId() {
        throwIfDisposed();
        return getStreamIdNative();
    }

    private native void enableAudioNative();

    private native void disableAudioNative();

    private native void enableVideoNative();

    private native void disableVideoNative();

    private native Disposable limitBandwidthNative(long bandwidthKbps);

    private native void setDataQualityChangedCallbackNative(DataQualityChangedCallback dataQualityChangedCallback);

    private native boolean hasEndedNative();

    private native void stopNative(String reason);

    private native String getStreamIdNative();
}
