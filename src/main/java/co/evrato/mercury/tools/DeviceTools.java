package co.evrato.mercury.tools;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceTools {

    /**
     * The display metrics (size in pixels, density) of the device's screen.
     */
    public static DisplayMetrics getDeviceMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
