/*
 * Formats epoch milliseconds as year-month-day, a literal T, then hour:minute:second, in the
 * device's default time zone with no zone suffix. A failure is logged and returns an empty string.
 */
package co.evrato.fancompanion.util

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Locale

class DateFormatter {

    private var serverDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    fun formatTime(time: Long): String {
        return try {
            serverDateFormat.format(time)
        } catch (e: Exception) {
            Log.e("DateFormatter", "formatTime: " + e.localizedMessage)
            ""
        }
    }
}
