package com.brameren.pcast;

import com.brameren.environment.JavaObject;

/**
 * A frame notification, used to either write, read or drop a frame.
 */
@SuppressWarnings("unused")
public final class FrameNotification extends JavaObject {
    /**
     * Wraps a native handle. Every public method checks disposal first, so calls after disposal
     * throw instead of reaching native code.
     */
    public FrameNotification(long objectBase) {
        super(objectBase);
    }

    /**
     * Writes a frame.
     *
     * @param frame frame to be written
     */
    public void write(Object frame) {
        throwIfDisposed();
        writeNative(frame);
    }

    /**
     * Requests a frame, which is passed to the given callback.
     *
     * @param callback callback receiving the frame
     */
    public void read(ReadFrameCallback callback) {
        // The frame is not returned. It arrives later through the callback.
        throwIfDisposed();
        readNative(callback);
    }

    /**
     * Drops the frame of this notification.
     */
    public void drop() {
        throwIfDisposed();
        dropNative();
    }

    private native void readNative(ReadFrameCallback callback);

    private native void dropNative();

    private native void writeNative(Object frame);

    /**
     * Frame read callback to be called when frame is available.
     */
    public interface ReadFrameCallback {
        void onEvent(Object frame);
    }
}
