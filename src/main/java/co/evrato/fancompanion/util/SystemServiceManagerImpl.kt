/*
 * Implements SystemServiceManager by looking up each platform service on the application object
 * and casting it to its manager type. The services therefore come from the application context
 * rather than an activity, and every call repeats the lookup instead of caching it.
 */
package co.evrato.fancompanion.util

import android.content.ClipboardManager
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.WindowManager
import co.evrato.fancompanion.RMApplication

/**
 * Gets the system services from the application context.
 */
class SystemServiceManagerImpl(private val app: RMApplication) : SystemServiceManager {

    override fun getClipBoardService(): ClipboardManager =
            app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun getWindowManager(): WindowManager =
            app.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    override fun getConnectivityManager(): ConnectivityManager =
            app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun getLocationManager(): LocationManager =
            app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun getLayoutInflater(): LayoutInflater =
            app.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
}
