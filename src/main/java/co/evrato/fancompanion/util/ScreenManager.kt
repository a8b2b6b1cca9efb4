package co.evrato.fancompanion.util

import android.view.Window

/**
 * An interface to manage display related operations.
 */
interface ScreenManager {

    /**
     * Get the height of the performing device's screen.
     */
    fun getScreenHeight(): Int

    /**
     * Get the width of the performing device's screen.
     */
    fun getScreenWidth(): Int

    /**
     * Get the status bar height for this device.
     */
    fun getStatusBarHeightPx(): Int

    /**
     * Get the navigation bar height for this device.
     */
    fun getNavigationBarHeightPx(): Int

    /**
     * Determine if this device has a notch or not.
     */
    fun hasDeviceNotch(window: Window?): Boolean

    /**
     * Determine if this device has a navigation bar or not.
     */
    fun isSoftNavigationBar(): Boolean

}
