/*
 * Sends Google Analytics hits through a Tracker created in the constructor. The constructor sets
 * the dispatch period, the session timeout and automatic activity tracking, then sends an initial
 * screen view. The trackEvent overloads chain down into the four-argument version, which builds
 * and sends each event.
 */
package co.evrato.mercury.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public abstract class GoogleAnalyticsTracker {
    public Tracker tracker;

    public GoogleAnalyticsTracker(Context context, String trackingId) {
        GoogleAnalytics instance = GoogleAnalytics.getInstance(context);
        // time in seconds
        instance.setLocalDispatchPeriod(2);

        tracker = instance.newTracker(trackingId);
        // if 5 minutes elapse without receiving any tracking calls, a new session is created
        tracker.setSessionTimeout(5 * 60);
        // enable activity tracking
        tracker.enableAutoActivityTracking(true);

        tracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(1, null).build());
    }

    public void trackEvent(String category, String action) {
        trackEvent(category, action, null);
    }

    public void trackEvent(String category, String action, String label) {
        // A value of -1 fails the value > 0 check, so events from the shorter overloads carry no
        // value. For example, trackEvent("menu", "open") sends neither a label nor a value.
        trackEvent(category, action, label, -1);
    }

    public void trackEvent(String category, String action, String label, long value) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category).setAction(action);
        // TextUtils.isEmpty treats null and "" alike, so either leaves the label unset. A value of
        // 0 is dropped just like -1.
        if (!TextUtils.isEmpty(label))
            builder.setLabel(label);
        if (value > 0)
            builder.setValue(value);

        tracker.send(builder.build());
    }
}
