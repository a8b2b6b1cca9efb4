package co.evrato.fancompanion.util

import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.Window

/**
 * A ScreenManager implementation based on Android.
 */
class ScreenManagerImpl(
    private val systemServiceHelper: SystemServiceManager,
    private val resources: Resources,
    packageManager: PackageManager,
    private val classLoader: ClassLoader
) : ScreenManager {

    private val logTag: String = ScreenManagerImpl::class.java.simpleName

    override fun getScreenHeight(): Int {
        val windowManager = systemServiceHelper.getWindowManager()
        val displayMetrics = DisplayMetrics()
        // Reads the metrics of the default display, not of any particular window.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun getScreenWidth(): Int {
        val windowManager = systemServiceHelper.getWindowManager()
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    override fun getStatusBarHeightPx(): Int {
        val heightId = getResourceId(STATUS_BAR_HEIGHT_RES, DIMEN_TYPE)
        // getIdentifier returns 0 for an unknown resource, so a missing platform dimension gives a
        // height of 0.
        return if (heightId > 0) {
            resources.getDimensionPixelSize(heightId)
        } else {
            0
        }
    }

    override fun getNavigationBarHeightPx(): Int {
        val heightId = getResourceId(NAVIGATION_BAR_HEIGHT_RES, DIMEN_TYPE)
        return if (heightId > 0) {
            resources.getDimensionPixelSize(heightId)
        } else {
            0
        }
    }

    override fun isSoftNavigationBar(): Boolean {
        val navBarResourceId = getResourceId(CONFIG_SHOW_NAV_BAR_RES, BOOLEAN_TYPE)
        // A platform without this resource is treated as having no soft navigation bar.
        return if (navBarResourceId > 0) {
            resources.getBoolean(navBarResourceId)
        } else {
            false
        }
    }

    override fun hasDeviceNotch(window: Window?): Boolean {
        var hasNotch = false
        try {
            // On other devices the Huawei class fails to load and this returns false, so the
            // cutout check below still runs.
            hasNotch = hasHuaweiNotch()
            if (!hasNotch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Here we can check if the window has a notch e.g. by its insets:
                hasNotch = window?.let {
                    // rootWindowInsets is null until the view is attached, which makes the result
                    // false.
                    val displayCutout = it.decorView.rootWindowInsets?.displayCutout
                    displayCutout?.boundingRects?.isNotEmpty() ?: false
                } ?: false
            }
        } catch (e: Exception) {
            // Any failure is reported as no notch.
            Log.e(logTag, "ERROR hasSystemFeature " + e.localizedMessage)
            return false
        }

        return hasNotch
    }


    /**
     * Retrieves the ID of an Android platform resource, or 0 if it does not exist.
     * @param name The identifying resource name
     * @param type The type of resource e.g. dimen, bool, etc.
     * @return The identifying resource integer ID
     */
    private fun getResourceId(name: String, type: String): Int {
        return resources.getIdentifier(name, type, ANDROID_PACKAGE)
    }

    /**
     * Check through Huawei's utility class whether this device has a notch.
     */
    private fun hasHuaweiNotch(): Boolean {
        var result: Boolean
        try {
            val clazz = classLoader.loadClass(KEY_HW_NOTCH_SIZE_UTIL)
            // The method is static, so the receiver passed to invoke is ignored; a non-Boolean
            // result counts as false.
            result = (clazz.getMethod(KEY_HAS_NOTCH_SCREEN).invoke(clazz) as? Boolean) ?: false
        } catch (e: Exception) {
            Log.e(logTag, "ERROR hasSystemFeature " + e.localizedMessage)
            result = false
        }

        return result
    }

}
