package co.evrato.fancompanion.common.tools;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PlayServicesTools {

    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    /**
     * True when Google Play services are installed and enabled on the device (push needs them).
     */
    public static boolean isPlayServicesInstalled(Activity activity) {
        try {
            return activity.getPackageManager().getApplicationInfo(PLAY_SERVICES_PACKAGE, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
