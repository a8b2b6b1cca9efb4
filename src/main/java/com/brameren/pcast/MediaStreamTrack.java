package com.brameren.pcast;

import com.brameren.common.Disposable;
import com.brameren.environment.JavaObject;

/**
 * Audio or video track, that represents a single media chunk of the {@link MediaStream}.
 *
 * @see MediaStream#getAudioTracks()
 * @see MediaStream#getVideoTracks()
 */
public final class MediaStreamTrack extends JavaObject {
    /**
     * Wraps a native handle. Every method checks disposal before calling native code.
     */
    public MediaStreamTrack(long objectBase) {
        super(objectBase);
    }

    /**
     * Gets the enabled state of this MediaStreamTrack.
     *
     * @return <tt>true</tt> if the MediaStreamTrack is enabled, or <tt>false</tt> if it is not
     */
    public boolean isEnabled() {
        throwIfDisposed();
        return isEnabledNative();
    }

    /**
     * Set the enabled status of the MediaStreamTrack.
     *
     * @param enabled boolean indicating if the track should be enabled (<tt>true</tt>) or disabled
     *                (<tt>false</tt>)
     */
    public void setEnabled(boolean enabled) {
        throwIfDisposed();
        setEnabledNative(enabled);
    }

    /**
     * Limits the bandwidth of this {@link MediaStreamTrack} to max bitrate.
     *
     * @param maxBps Bitrate in bits per second
     * @return disposable object associated with limited track
     */
    public Disposable limitBandwidth(long maxBps) {
        // maxBps is in bits per second, for example 500000 for 500 kbps. The returned Disposable
        // is the handle tied to this limit.
        throwIfDisposed();
        return limitBandwidthNative(maxBps);
    }

    private native boolean isEnabledNative();

    private native void setEnabledNative(boolean enabled);

    private native Disposable limitBandwidthNative(long maxBps);
}
