package uk.co.evrato.gslgameengine.model

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A countdown of [totalTime] ms that ticks every [interval] ms after an initial [delay] ms, timed
 * against the clock rather than by counting ticks, so late ticks do not add up to drift.
 *
 * Ticks and the finish run on a background thread: callers post to LiveData with postValue.
 */
abstract class PreciseCountdown @JvmOverloads constructor(
    private val totalTime: Long,
    private val interval: Long,
    private val delay: Long = 0
) {

    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "PreciseCountdown").apply { isDaemon = true }
    }
    private var future: ScheduledFuture<*>? = null

    @Volatile
    private var finished = false

    /** Called on every tick with the time left in ms. */
    abstract fun onTick(timeLeft: Long)

    /** Called once when the time has run out (not after [cancel]). */
    abstract fun onFinished()

    @Synchronized
    fun start() {
        if (finished || scheduler.isShutdown) return
        future?.cancel(false)
        val endTime = System.currentTimeMillis() + delay + totalTime
        val period = if (interval > 0) interval else 1
        future = scheduler.scheduleAtFixedRate({
            if (finished) return@scheduleAtFixedRate
            val timeLeft = endTime - System.currentTimeMillis()
            if (timeLeft <= 0) {
                finished = true
                future?.cancel(false)
                onFinished()
            } else {
                onTick(timeLeft)
            }
        }, delay, period, TimeUnit.MILLISECONDS)
    }

    /** Stops the countdown; [onFinished] is not called. It may be started again. */
    @Synchronized
    fun cancel() {
        future?.cancel(false)
        future = null
    }

    /** Stops the countdown for good and frees its thread. */
    @Synchronized
    fun dispose() {
        finished = true
        future?.cancel(false)
        future = null
        scheduler.shutdown()
    }
}
