package co.evrato.fancompanion.util

import android.content.ClipboardManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.WindowManager

/**
 * An interface to manage system level services.
 */
interface SystemServiceManager {

    /**
     * Retrieves the clipboard service.
     */
    fun getClipBoardService(): ClipboardManager

    /**
     * Retrieves the distributor of window resources.
     */
    fun getWindowManager(): WindowManager

    /**
     * Retrieves the systems connectivity service.
     */
    fun getConnectivityManager(): ConnectivityManager

    /**
     * Retrieves the location service.
     */
    fun getLocationManager(): LocationManager

    /**
     * Retrieves the layout inflation service.
     */
    fun getLayoutInflater(): LayoutInflater

}
