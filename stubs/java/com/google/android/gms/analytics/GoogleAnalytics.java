package com.google.android.gms.analytics;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for Google Analytics (play-services-analytics-impl is not served). Hits are not sent anywhere: a
 * tracker logs each hit it would dispatch under the tag "GAv4", unless the app opted out. A tracker with
 * auto activity tracking sends a screen view for each activity started afterwards, as the real one does.
 */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private boolean appOptOut;
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }

    Application application() {
        return context instanceof Application ? (Application) context : null;
    }

    public void setLocalDispatchPeriod(int seconds) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    boolean getAppOptOut() {
        return appOptOut;
    }
}
