/*
 * Sends the user to the system screen for this app's notification settings, or to the app's
 * details screen when no activity handles that intent. Both public methods build the first intent
 * with settingsIntent. On ActivityNotFoundException they retry once with appDetailsIntent.
 * openNotificationsSettingsWithResult starts it for a result, so the activity's onActivityResult
 * receives requestCode on return.
 */
package co.evrato.fancompanion.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Opens the system screen where the user turns the app's notifications on or off.
 */
class NotificationsHelper {

    fun openNotificationsSettings(context: Context) {
        val intent = settingsIntent(context)
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added here and again on the fallback intent.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The fallback is not wrapped, so an ActivityNotFoundException from it reaches the
            // caller.
            context.startActivity(appDetailsIntent(context).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    fun openNotificationsSettingsWithResult(activity: Activity, requestCode: Int) {
        try {
            activity.startActivityForResult(settingsIntent(activity), requestCode)
        } catch (e: ActivityNotFoundException) {
            activity.startActivityForResult(appDetailsIntent(activity), requestCode)
        }
    }

    private fun settingsIntent(context: Context): Intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("app_package", context.packageName)
                        .putExtra("app_uid", context.applicationInfo.uid)
            }

    private fun appDetailsIntent(context: Context): Intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
