/*
 * Wraps the Facebook SDK. init sets the app id, starts the SDK and creates the shared logger once,
 * while the analytics switches can change data-use limiting and automatic event logging at any
 * time.
 */
package co.evrato.fancompanion.util;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class FacebookEventsLogger {

    public static AppEventsLogger logger;

    public static void init(Application application, String facebookAppId) {
        // The logger also serves as the done flag, so later calls are ignored, even with a
        // different app id.
        if (logger == null) {
            FacebookSdk.setApplicationId(facebookAppId);
            FacebookSdk.sdkInitialize(application);
            AppEventsLogger.activateApp(application);
            logger = AppEventsLogger.newLogger(application);
        }
    }

    public static void enableAnalytics(Context context) {
        FacebookSdk.setLimitEventAndDataUsage(context, false);
        // Turning auto logging on starts the SDK's tracking, which needs it initialised (no app id: never).
        if (FacebookSdk.isInitialized()) {
            FacebookSdk.setAutoLogAppEventsEnabled(true);
        }
    }

    public static void disableAnalytics(Context context) {
        FacebookSdk.setLimitEventAndDataUsage(context, true);
        // Unlike enabling, disabling does not check first that the SDK is initialised.
        FacebookSdk.setAutoLogAppEventsEnabled(false);
    }
}
