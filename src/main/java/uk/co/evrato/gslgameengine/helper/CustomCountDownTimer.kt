/*
 * Waits the given time, ignores every tick, and calls callback with true once the countdown
 * finishes.
 */
package uk.co.evrato.gslgameengine.helper

import android.os.CountDownTimer

class CustomCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    val callback: (completed: Boolean) -> Unit
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        //Do nothing
    }

    override fun onFinish() {
        callback(true)
    }

}
