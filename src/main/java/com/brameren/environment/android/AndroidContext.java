/*
 * Keeps process-wide Android state in static fields: the application context, the device's
 * ANDROID_ID read from secure settings, and a separately set media projection. Every accessor
 * synchronizes on the class, so reads and writes from different threads see each other's updates.
 */
package com.brameren.environment.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.projection.MediaProjection;
import android.provider.Settings;

/**
 * <p>Stores Android-specific context.</p>
 * <p>Holds the application
 * <a href="https://developer.android.com/reference/android/content/Context">Context</a>, the device's
 * Android id and an optional MediaProjection.</p>
 */
public final class AndroidContext {

    public static Context context_;
    public static MediaProjection mediaProjection_;
    /**
     * Stays empty until setContext runs.
     */
    public static String uniqueId_ = "";

    @SuppressLint("HardwareIds")
    public static synchronized void setContext(final Context context) {
        // Only the application context is stored, so an Activity passed in is not retained by this
        // field.
        context_ = context.getApplicationContext();
        uniqueId_ = Settings.Secure.getString(context_.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static synchronized Context getContext() {
        return context_;
    }

    public static synchronized MediaProjection getMediaProjection() {
        return mediaProjection_;
    }

    public static synchronized void setMediaProjection(final MediaProjection mediaProjection) {
        mediaProjection_ = mediaProjection;
    }
}
