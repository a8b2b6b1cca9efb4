/*
 * Turns the server's event state into the shared isLiveShowAvailable flag. processEventData is the
 * entry point. An active event sets the flag true and stops polling. An upcoming event computes
 * availabilityStart and starts a once-a-second ticker, and any other input clears the schedule and
 * posts false. On each tick, checkLiveState compares server time against availabilityStart.
 */
package co.evrato.fancompanion.viewmodels

import android.os.Handler
import android.os.Looper
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.model.EventData
import java.util.Calendar
import java.util.Date
import uk.co.evrato.enmasse.core.Enmasse
import uk.co.evrato.lvis.core.LViS
import uk.co.evrato.lvis.model.Event

class SchedulerEventLiveGame(
        homeOnDemandEvents: OnDemandEventsDelegate,
        private val dataStorage: DataStorageRepository
) {
    private val onDemandEvents: OnDemandEventsDelegate = homeOnDemandEvents

    /**
     * The handler is bound to the main looper, so every tick runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This keeps its previous value when the setting is empty, and reset sets it back to 0.
     */
    private var liveLimitMinutes: Int = 0
    private var availabilityStart: Date? = null
    private var tickRunnable: Runnable? = null

    /**
     * The runnable reposts itself 1000 ms after each check, so it runs until removeCallbacks drops
     * it.
     */
    private fun createTicker() {
        tickRunnable = object : Runnable {
            override fun run() {
                checkLiveState()
                handler.postDelayed(this, 1000)
            }
        }
    }

    private fun startTicking() {
        // Stopping first keeps a repeated UPCOMING event from leaving two loops running.
        stopTicking()
        createTicker()
        // post runs the first check at once instead of after a delay.
        handler.post(tickRunnable!!)
    }

    private fun stopTicking() {
        tickRunnable?.let { handler.removeCallbacks(it) }
        tickRunnable = null
    }

    private fun checkLiveState() {
        // Date(long) treats the server time as milliseconds since the epoch.
        val nowDate = Date(LViS.getInstance().getServerTime())
        // With no schedule set, a tick posts nothing.
        availabilityStart?.let { limitDate ->
            when {
                // Reaching availabilityStart exactly counts as available.
                nowDate.after(limitDate) || nowDate.compareTo(limitDate) == 0 -> onDemandEvents.isLiveShowAvailable.postValue(true)
                else -> onDemandEvents.isLiveShowAvailable.postValue(false)
            }
        }
    }

    fun processEventData(eventServer: Event?) {
        when {
            eventServer != null -> when (eventServer.state) {
                Event.State.ACTIVE -> {
                    stopTicking()
                    onDemandEvents.isLiveShowAvailable.postValue(true)
                }
                Event.State.UPCOMING -> {
                    updateSchedule(eventServer)
                    startTicking()
                    onDemandEvents.isLiveShowAvailable.postValue(true)
                }
                Event.State.FINISHED -> reset()
                null -> reset()
            }
            else -> reset()
        }
    }

    private fun updateSchedule(event: Event) {
        // customFields is parsed with Gson, then startTime is overwritten with the event's
        // startAt.
        val data = Enmasse.getGson().fromJson(event.customFields, EventData::class.java)
        data.startTime = event.startAt

        val settingValue = dataStorage.getStringFromSettings(DailyLimitLiveTimeKey)

        if (settingValue.isNotEmpty()) {
            // A non-numeric setting makes toInt throw NumberFormatException.
            liveLimitMinutes = settingValue.toInt()
        }
        // startTime is in seconds, so it is scaled to milliseconds. Example: a start of 20:00 with
        // a 15-minute limit gives an availabilityStart of 19:45.
        val dateStart = Date(data.startTime * 1000)
        val c = Calendar.getInstance()
        c.time = dateStart
        c.add(Calendar.MINUTE, -liveLimitMinutes)
        availabilityStart = c.time
    }

    private fun reset() {
        availabilityStart = null
        stopTicking()
        liveLimitMinutes = 0
        onDemandEvents.isLiveShowAvailable.postValue(false)
    }
}
