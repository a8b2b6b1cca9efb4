package co.evrato.fancompanion;

/**
 * What the Android build would generate for this app.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "co.evrato.fancompanion";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 3661;
    public static final String VERSION_NAME = "2.6.6";
}
