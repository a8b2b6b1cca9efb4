package com.brameren.pcast;

import com.brameren.environment.JavaObject;

/**
 * A media stream represents audio/video stream that can be rendered, or published on a publisher
 * side, after it's created from source using
 * {@link PCast#getUserMedia(UserMediaOptions, UserMediaCallback)} or subscribed on subscriber side
 * using {@link PCast#subscribe(String, SubscribeCallback)}.
 * <p>
 * MediaStream includes one or more {@link MediaStreamTrack}s. Different MediaStreamTracks may have
 * different media types (audio or video).
 * </p>
 *
 * @see PCast
 * @see PCast#getUserMedia(UserMediaOptions, UserMediaCallback)
 * @see MediaStreamTrack
 */
public final class MediaStream extends JavaObject {
    /**
     * Wraps a native handle. Each public method calls throwIfDisposed before its native call, so
     * use after disposal throws rather than reaching native code.
     */
    public MediaStream(long objectBase) {
        super(objectBase);
    }

    /**
     * Stop all tracks contained in this MediaStream.
     */
    public void stop() {
        throwIfDisposed();
        // Stops every track of the stream, not just one media type.
        stopNative();
    }

    /**
     * Get a list of audio tracks currently associated with this MediaStream.
     *
     * @return audio tracks {@link MediaStreamTrack} currently associated with the stream
     */
    public MediaStreamTrack[] getAudioTracks() {
        throwIfDisposed();
        return getAudioTracksNative();
    }

    /**
     * Get a list of all tracks currently associated with this MediaStream.
     *
     * @return all tracks {@link MediaStreamTrack} currently associated with the stream
     */
    public MediaStreamTrack[] getTracks() {
        throwIfDisposed();
        return getTracksNative();
    }

    /**
     * Get a list of video tracks currently associated with this MediaStream.
     *
     * @return video tracks {@link MediaStreamTrack} currently associated with the stream
     */
    public MediaStreamTrack[] getVideoTracks() {
        throwIfDisposed();
        return getVideoTracksNative();
    }

    /**
     * Creates a renderer.
     *
     * @return newly created renderer
     */
    public Renderer createRenderer() {
        throwIfDisposed();
        // Each call creates a new renderer. Call with options to control how it is built.
        return createRendererNative();
    }

    /**
     * Creates a renderer with the given options.
     *
     * @return newly created renderer
     */
    public Renderer createRenderer(RendererOptions options) {
        throwIfDisposed();
        return createRendererNative(options);
    }

    /**
     * Sets the callback to be called when this media stream has been ended.
     *
     * @param callback the stream ended callback
     */
    public void setStreamEndedCallback(StreamEndedCallback callback) {
        throwIfDisposed();
        // The callback is handed to native code, which reports the stream, the end reason and a
        // message to it.
        setStreamEndedCallbackNative(callback);
    }

    private native void stopNative();

    private native MediaStreamTrack[] getAudioTracksNative();

    private native MediaStreamTrack[] getTracksNative();

    private native MediaStreamTrack[] getVideoTracksNative();

    private native Renderer createRendererNative();

    private native Renderer createRendererNative(RendererOptions options);

    private native void setStreamEndedCallbackNative(StreamEndedCallback callback);

    /**
     * Callback called when media stream has ended.
     */
    public interface StreamEndedCallback {
        /**
         * Receives the ended stream itself, so one callback can serve several streams.
         */
        void onEvent(MediaStream mediaStream, StreamEndedReason reason, String message);
    }
}
