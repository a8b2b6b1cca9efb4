/*
 * Holds an application context and answers layout questions from its resources and display
 * metrics: dimension lookups, dialog sizing, status bar height, whether soft keys take screen
 * space, and build and device flags. isTablet reads a boolean resource and drives the branches in
 * fixDialogWidth, so phone and tablet dialogs get different widths and positions.
 */
package co.evrato.fancompanion.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

import co.evrato.fancompanion.BuildConfig
import co.evrato.fancompanion.R
import co.evrato.mercury.tools.DeviceTools

import kotlin.math.ceil

class GlobalHelper(app: Context) {
    private val appContext = app

    /**
     * Treats the argument as a dimension resource id and returns its size in whole pixels; if the
     * lookup throws, the exception is logged and the argument itself is returned unchanged.
     */
    fun convertIntegerToDb(horPaddingId: Int): Int {
        return try {
            appContext.resources.getDimensionPixelSize(horPaddingId)
        } catch (e: Exception) {
            Logger.log(toString(), "convertIntegerToDb exception: " + e)
            horPaddingId
        }
    }

    /**
     * Tablets use a fixed dimension width; phones use 87% of the device width, truncated, so 1080
     * px gives 939. The height stays as it is. With no window, nothing is changed.
     */
    fun fixDialogWidth(alertDialog: AlertDialog) {
        val dialogWidth = if (isTablet) {
            appContext.resources.getDimensionPixelSize(R.dimen.tablet_dialog_width)
        } else {
            val metrics = DeviceTools.getDeviceMetrics(appContext)
            (metrics.widthPixels * 0.87).toInt()
        }

        val window = alertDialog.window
        window?.run {
            setLayout(dialogWidth, attributes.height)
            // On tablets the dialog is also moved right by half of the tab text image width.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            if (isTablet) {
                attributes = attributes.apply {
                    x += appContext.resources.getDimensionPixelSize(
                        R.dimen.tablet_tab_text_image_width
                    ) / 2
                }
            }
        }
    }

    /**
     * Uses 24 dp from API 23 and 25 dp before, multiplied by density and rounded up; density 1.5
     * gives 36 px on API 23 or later and 38 px (37.5 rounded up) before.
     */
    fun getStatusBarHeight(resources: Resources): Int {
        var statusBarHeight = 25
        if (Build.VERSION.SDK_INT >= 23) {
            statusBarHeight = 24
        }
        val density: Float = resources.displayMetrics.density
        val result = ceil((statusBarHeight * density).toDouble()).toInt()
        return result
    }

    /**
     * Compares the full physical display size with the size left to the app; any shortfall in
     * width or height, such as 1920 versus 1794, counts as soft keys.
     */
    fun hasSoftKeys(windowManager: WindowManager): Boolean {
        val display: Display = windowManager.defaultDisplay
        val realDisplayMetrics = DisplayMetrics()
        display.getRealMetrics(realDisplayMetrics)
        val realHeight: Int = realDisplayMetrics.heightPixels
        val realWidth: Int = realDisplayMetrics.widthPixels
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val displayHeight: Int = displayMetrics.heightPixels
        val displayWidth: Int = displayMetrics.widthPixels
        return realWidth - displayWidth > 0 || realHeight - displayHeight > 0
    }

    /**
     * True for the "debug" and "dev" build types only.
     */
    val isDebug: Boolean
        get() = BuildConfig.BUILD_TYPE == "debug" || BuildConfig.BUILD_TYPE == "dev"

    val isTablet: Boolean
        get() = appContext.resources.getBoolean(R.bool.isTablet)
}
