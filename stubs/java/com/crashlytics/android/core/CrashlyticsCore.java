package com.crashlytics.android.core;

import android.util.Log;

/** Stand-in for Fabric Crashlytics (not served): a logged exception goes to the device log only. */
public class CrashlyticsCore {
    private static final CrashlyticsCore INSTANCE = new CrashlyticsCore();

    public static CrashlyticsCore getInstance() {
        return INSTANCE;
    }

    public void logException(Throwable throwable) {
        Log.w("CrashlyticsCore", "logException", throwable);
    }
}
