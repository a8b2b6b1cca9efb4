package co.evrato.mercury.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Knows whether one of the app's activities is on screen. The application registers it once with
 * {@link #init(Application)}.
 */
public class AppTools {

    private static int startedActivities = 0;
    private static boolean initialised = false;

    public static void init(Application application) {
        if (initialised) {
            return;
        }
        initialised = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { startedActivities++; }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { if (startedActivities > 0) startedActivities--; }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * True when none of the app's activities is started (visible).
     */
    public static boolean isApplicationInBackground(Context context) {
        return startedActivities == 0;
    }
}
