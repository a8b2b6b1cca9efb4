package com.brameren.express;

import com.brameren.environment.JavaObject;
import com.brameren.pcast.MediaStreamTrack;
import com.brameren.pcast.Renderer;
import com.brameren.pcast.RendererOptions;

/**
 * <p>A ExpressSubscriber is used for attaching a {@link Renderer} object to the remote audio and/or video tracks received from
 * <ol><li>{@link com.brameren.express.ChannelExpress#joinChannel(JoinChannelOptions, ChannelExpress.JoinChannelCallback, PCastExpress.SubscribeCallback)}</li>
 * <li>{@link PCastExpress#subscribeToStream(SubscribeToStreamOptions, PCastExpress.SubscribeCallback)}</li>
 * <li>{@link PCastExpress#subscribeToStreams(SubscribeToStreamsOptions, PCastExpress.SubscribeToStreamsCallback)}</li>
 * <li>{@link com.brameren.express.RoomExpress#joinRoom(JoinRoomOptions, RoomExpress.JoinRoomCallback, PCastExpress.SubscribeCallback)}</li>
 * </ol></p>
 */
@SuppressWarnings("unused")
public final class ExpressSubscriber extends JavaObject {

    /**
     * Takes over the native pointer, which is released when this object is disposed or finalized.
     */
    public ExpressSubscriber(final long pointer) {
        super(pointer);
    }

    /**
     * Stops this subscriber.
     */
    public final void stop() {
        // Stopping does not dispose this object. Disposal is separate and still needed.
        throwIfDisposed();
        stopNative();
    }

    /**
     * Returns the set of {@link MediaStreamTrack}s associated with this subscriber.
     */
    public final MediaStreamTrack[] getTracks() {
        // Every accessor checks disposal first, so no native call is made on a released pointer.
        throwIfDisposed();
        return getTracksNative();
    }

    /**
     * Returns the audio {@link MediaStreamTrack}s associated with this subscriber.
     */
    public final MediaStreamTrack[] getAudioTracks() {
        throwIfDisposed();
        return getAudioTracksNative();
    }

    /**
     * Returns the video {@link MediaStreamTrack}s associated with this subscriber.
     */
    public final MediaStreamTrack[] getVideoTracks() {
        throwIfDisposed();
        return getVideoTracksNative();
    }

    /**
     * Creates a new renderer with default configuration.
     */
    public final Renderer createRenderer() {
        // With no options, the renderer's configuration is left to native defaults.
        throwIfDisposed();
        return createRendererNative();
    }

    /**
     * Returns the <code>Renderer</code> with the provided <code>RendererOptions</code>.
     */
    public final Renderer createRenderer(final RendererOptions rendererOptions) {
        // rendererOptions is not null-checked here and goes to native code as given.
        throwIfDisposed();
        return createRendererNative(rendererOptions);
    }

    /**
     * Enables the audio of the subscribed stream.
     */
    public final void enableAudio() {
        // Audio and video toggles act on the subscribed stream and throw once this subscriber is
        // disposed.
        throwIfDisposed();
        enableAudioNative();
    }

    /**
     * Disables the audio of the subscribed stream.
     */
    public final void disableAudio() {
        throwIfDisposed();
        disableAudioNative();
    }

    /**
     * Enables the video of the subscribed stream.
     */
    public final void enableVideo() {
        throwIfDisposed();
        enableVideoNative();
    }

    /**
     * Disables the video of the subscribed stream.
     */
    public final void disableVideo() {
        throwIfDisposed();
        disableVideoNative();
    }

    private native void stopNative();

    private native MediaStreamTrack[] getTracksNative();

    private native MediaStreamTrack[] getAudioTracksNative();

    private native MediaStreamTrack[] getVideoTracksNative();

    private native Renderer createRendererNative();

    private native Renderer createRendererNative(RendererOptions rendererOptions);

    private native void enableAudioNative();

    private native void disableAudioNative();

    private native void enableVideoNative();

    private native void disableVideoNative();
}
