/*
 * Converts milliseconds to floor(seconds) + 1, so 1500 gives 2 and 0 gives 1.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.arch.core.util.Function

object RemainingSecondsFunction : Function<Long, Int> {
  override fun apply(millis: Long): Int {
    return ((millis / 1000) + 1).toInt()
  }
}
