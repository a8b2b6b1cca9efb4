package com.brameren.media.opengl.android;

import android.opengl.EGL14;
import android.opengl.GLES20;

import com.brameren.environment.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A set of OpenGL utility functions.
 */
public final class GlUtilities {
    public static final String TAG = "GlUtilities";

    /**
     * Checks for OpenGL errors
     *
     * @param operation string to output in logs in case error occurred
     */
    public static void glCheck(String operation) {
        // glGetError returns one pending error flag per call and clears only that flag, so an
        // error left by an earlier unchecked call can show up here under this operation's label.
        int errorCode = GLES20.glGetError();
        if (errorCode != GLES20.GL_NO_ERROR) {
            Logger.error(TAG, "GLES error [" + errorCode + "] on operation " + operation);
        }
    }

    /**
     * Checks for EGL errors
     *
     * @param operation string to output in logs in case error occurred
     */
    public static void eglCheck(String operation) {
        int errorCode = EGL14.eglGetError();
        if (errorCode != EGL14.EGL_SUCCESS) {
            Logger.error(TAG, "EGL error [" + errorCode + "] on operation " + operation);
        }
    }

    /**
     * Converts float array to a direct byte buffer in native byte order
     *
     * @param lutArray float array
     * @return byte buffer
     */
    public static ByteBuffer floatArrayToByteBuffer(float lutArray[]) {
        // Four bytes per float; for example, 12 floats give a 48-byte buffer. The buffer is direct
        // so GL can read it through a native pointer.
        final ByteBuffer byteBuffer = ByteBuffer.allocateDirect(lutArray.length * 4);
        // GL reads the raw bytes as floats on this device, so the byte order must be native.
        byteBuffer.order(ByteOrder.nativeOrder());

        final FloatBuffer lutBuffer = byteBuffer.asFloatBuffer();
        lutBuffer.put(lutArray);
        lutBuffer.position(0);

        // Writes through the float view do not move the byte buffer's own position, so the buffer
        // is returned at position 0.
        return byteBuffer;
    }
}
