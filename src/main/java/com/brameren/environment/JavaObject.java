/*
 * Releases a native handle at most once, whichever of dispose(), close() or finalization comes
 * first. The flag is tested and set under the object's monitor. After that, disposing() runs, and
 * the static native dispose receives the pointer even if disposing() throws.
 */
package com.brameren.environment;

import java.io.Closeable;
import java.io.IOException;

/**
 * Base class for objects backed by a native pointer that can be disposed once.
 */
@SuppressWarnings("unused")
public class JavaObject implements Closeable {

    public final long javaPointer_;
    public boolean isDisposed_ = false;

    public JavaObject() {
        // -1 marks an object with no native handle, and dispose still passes it to the native
        // call.
        javaPointer_ = -1;
    }

    public JavaObject(final long javaPointer) {
        javaPointer_ = javaPointer;
    }

    public static native void dispose(final long javaPointer);

    private void doDispose() {
        synchronized (this) {
            if (isDisposed_) {
                // already disposed.
                return;
            }
            // The flag is set inside the lock but the release happens outside it, so a concurrent
            // second caller returns at once rather than releasing twice.
            isDisposed_ = true;
        }

        try {
            disposing();
        } finally {
            dispose(javaPointer_);
        }
    }

    public void disposing() {
        // default implementation does nothing.
    }

    @Override
    @Deprecated
    public final void close() throws IOException {
        doDispose();
    }

    @Override
    public final void finalize() throws Throwable {
        doDispose();
    }

    public final void dispose() {
        doDispose();
    }

    public final boolean isDisposed() {
        synchronized (this) {
            return isDisposed_;
        }
    }

    public final void throwIfDisposed() {
        if (isDisposed()) {
            throw new IllegalStateException("Object [" + this + "] has been disposed already");
        }
    }

    public final long getJavaPointer() {
        return javaPointer_;
    }
}
