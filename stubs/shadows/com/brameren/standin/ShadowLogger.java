/*
 * Each level uses the matching Log call and one fixed tag; fatal uses Log.wtf.
 */
package com.brameren.standin;

import android.util.Log;

import com.brameren.environment.Logger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The SDK's native log goes to android.util.Log. */
@Implements(value = Logger.class, isInAndroidSdk = false)
public class ShadowLogger {
    private static final String TAG = "PhenixSdk";

    @Implementation
    protected static void trace(String log) {
        Log.v(TAG, log);
    }

    @Implementation
    protected static void debug(String log) {
        Log.d(TAG, log);
    }

    @Implementation
    protected static void info(String log) {
        Log.i(TAG, log);
    }

    @Implementation
    protected static void warn(String log) {
        Log.w(TAG, log);
    }

    @Implementation
    protected static void error(String log) {
        Log.e(TAG, log);
    }

    @Implementation
    protected static void fatal(String log) {
        Log.wtf(TAG, log);
    }
}
