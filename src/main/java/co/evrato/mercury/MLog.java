package co.evrato.mercury;

import android.util.Log;

/**
 * Debug log of the Mercury tools; writes to logcat.
 */
public class MLog {

    public static void d(String tag, String message) {
        Log.d(tag, message == null ? "null" : message);
    }
}
