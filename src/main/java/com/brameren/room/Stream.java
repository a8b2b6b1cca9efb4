package com.brameren.room;

import com.brameren.common.Observable;
import com.brameren.environment.JavaObject;

/**
 * <p>
 * Stream object of a room member.
 * </p>
 */
public final class Stream extends JavaObject {

    /**
     * Wraps the given handle. Streams come from RoomService.createStream or from a member's stream
     * Observable.
     */
    public Stream(final long handle) {
        super(handle);
    }

    /**
     * <p>Get <code>Observable</code> with <code>TrackState</code> of audio stream (ENABLED, DISABLED, ENDED)</p>
     *
     * @see TrackState
     *
     * @return observable of audio track state
     */
    public final Observable<TrackState> getObservableAudioState() {
        // The audio and video states are separate Observables. Either one can end or be disabled
        // on its own.
        throwIfDisposed();
        return getObservableAudioStateNative();
    }

    /**
     * <p>Get <code>Observable</code> with <code>TrackState</code> of video stream (ENABLED, DISABLED, ENDED)</p>
     *
     * @see TrackState
     *
     * @return observable of video track state
     */
    public final Observable<TrackState> getObservableVideoState() {
        throwIfDisposed();
        return getObservableVideoStateNative();
    }

    /**
     * <p>Get stream type.</p>
     *
     * @see StreamType
     *
     * @return stream type
     */
    public final StreamType getStreamType() {
        // The type is read once per call, not observed.
        throwIfDisposed();
        return getStreamTypeNative();
    }

    /**
     * <p>Get PCast-uri of the stream.</p>
     *
     * @return stream source identifier
     */
    public final String getStreamUri() {
        throwIfDisposed();
        return getStreamUriNative();
    }

    /**
     * One native per public getter above. Each is reached only after the disposal check.
     */
    private native Observable<TrackState> getObservableAudioStateNative();
    private native Observable<TrackState> getObservableVideoStateNative();
    private native StreamType getStreamTypeNative();
    private native String getStreamUriNative();
}
