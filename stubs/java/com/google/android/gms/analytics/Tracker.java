package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

/** Stand-in for Google Analytics' tracker: see GoogleAnalytics. */
public class Tracker {
    private final GoogleAnalytics analytics;
    private final String trackingId;
    private Application.ActivityLifecycleCallbacks activityCallbacks;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    /**
     * Google Analytics uses this value as the session timeout, but this stub ignores it because it
     * keeps no sessions.
     */
    public void setSessionTimeout(long seconds) {
    }

    /** On: a screen view with the activity's class name (&cd) for each activity started from now on. */
    public void enableAutoActivityTracking(boolean enabled) {
        Application app = analytics.application();
        if (app == null) return;
        if (activityCallbacks != null) app.unregisterActivityLifecycleCallbacks(activityCallbacks);
        activityCallbacks = null;
        if (!enabled) return;
        activityCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                Map<String, String> hit = new HitBuilders.ScreenViewBuilder().build();
                hit.put("&cd", activity.getClass().getCanonicalName());
                send(hit);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        app.registerActivityLifecycleCallbacks(activityCallbacks);
    }

    public void send(Map<String, String> params) {
        if (!analytics.getAppOptOut()) {
            Log.i("GAv4", "Dispatching hit for " + trackingId + ": " + params);
        }
    }
}
