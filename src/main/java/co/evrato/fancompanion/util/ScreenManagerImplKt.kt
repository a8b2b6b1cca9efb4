package co.evrato.fancompanion.util

/**
 * Android constants to retrieve platform specific resources.
 */
const val ANDROID_PACKAGE: String = "android"
/**
 * These names are resolved at runtime in the android package, so a misspelling yields 0, not a
 * build error.
 */
const val BOOLEAN_TYPE: String = "bool"
const val DIMEN_TYPE: String = "dimen"
const val CONFIG_SHOW_NAV_BAR_RES: String = "config_showNavigationBar"
const val STATUS_BAR_HEIGHT_RES: String = "status_bar_height"
const val NAVIGATION_BAR_HEIGHT_RES: String = "navigation_bar_height"

/**
 * Huawei hidden utility class.
 */
const val KEY_HW_NOTCH_SIZE_UTIL = "com.huawei.android.util.HwNotchSizeUtil"

/**
 * Method of the Huawei utility class that reports whether the screen has a notch.
 */
const val KEY_HAS_NOTCH_SCREEN = "hasNotchInScreen"
