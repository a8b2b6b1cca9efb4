package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/** Stand-in for Google Analytics' tracker: see GoogleAnalytics. */
public class Tracker {
    private final GoogleAnalytics analytics;
    private final String trackingId;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void setSessionTimeout(long seconds) {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void send(Map<String, String> params) {
        if (!analytics.getAppOptOut()) {
            Log.i("GAv4", "Dispatching hit for " + trackingId + ": " + params);
        }
    }
}
