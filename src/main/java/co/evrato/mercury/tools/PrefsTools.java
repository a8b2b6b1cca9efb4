package co.evrato.mercury.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain preferences of the app. They live in the one "shar_pref" file that BaseActivity and
 * DataStorageSettings also use, so a value written by one is read by the others. Values keep their
 * type (int, long, String); a missing key, or one of another type, reads as "" or 0.
 */
public class PrefsTools {

    public static final String PREFS_NAME = "shar_pref";

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static SharedPreferences getPreferences() {
        if (context == null) {
            throw new IllegalStateException("PrefsTools.init was not called");
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String readString(String key) {
        try {
            String value = getPreferences().getString(key, "");
            return value == null ? "" : value;
        } catch (ClassCastException e) {
            return String.valueOf(getPreferences().getAll().get(key));
        }
    }

    public static void writeString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static int readInt(String key) {
        try {
            return getPreferences().getInt(key, 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    public static void writeInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static long readLong(String key) {
        try {
            return getPreferences().getLong(key, 0L);
        } catch (ClassCastException e) {
            return 0L;
        }
    }

    public static void writeLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }
}
