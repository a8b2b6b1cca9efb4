/*
 * Parsing helpers that log and fall back instead of throwing, plus a two-value null guard.
 */
package co.evrato.fancompanion.util

import android.util.Log

/**
 * Empty text gives 0 and unparsable text gives -1, e.g. "12" gives 12 and "1.5" gives -1.
 */
fun Int.Companion.getIntValueFromString(key: String): Int {
    var intValue = -1
    try {
        intValue = if (key.isEmpty()) 0 else key.toInt()
    } catch (e: Exception) {
        Log.e("Int.Companion", "getIntValueFromString ${e.localizedMessage}")
    }
    return intValue
}

/**
 * Unlike the extension above, an empty key fails to parse and returns defaultValue.
 */
fun saveCastToInt(key: String, defaultValue: Int): Int {
    var value = defaultValue
    try {
        value = Integer.parseInt(key)
    } catch (e: Exception) {
        Log.e("Int.Companion", "saveCastToInt ${e.localizedMessage}")
    }

    return value
}

/**
 * block runs only when both values are non-null; its own result may still be null.
 */
inline fun <reified T1: Any, reified T2: Any, R: Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2)->R?): R? = when {
    p1 != null && p2 != null -> block(p1, p2)
    else -> null
}
