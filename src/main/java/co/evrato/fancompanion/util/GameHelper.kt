/*
 * Builds a developer info panel for the game screen and loads quiz winner data in the background.
 * processDevInfoView shows a trigger button. Tapping it hides the button and has createDevInfoView
 * inflate the panel, fill it from Enmasse, the given Event and EventsManager's live event, and add
 * it invisibly to the activity's root FrameLayout; the panel then fades in. The panel's close
 * button fades it out, removes it and shows the button again. getQuizWinners passes a URL to a
 * worker task that reports the fetched text to an Observer.
 */
package co.evrato.fancompanion.util

import android.animation.Animator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import co.evrato.fancompanion.R
import co.evrato.fancompanion.common.tools.HttpTools
import co.evrato.fancompanion.ui.game.GameActivity
import co.evrato.mercury.tools.ThreadTools
import com.google.gson.JsonObject
import java.util.Observer
import uk.co.evrato.enmasse.core.Enmasse
import uk.co.evrato.lvis.model.Event

class GameHelper {

    /**
     * Adds the panel to the root layout at alpha 0 and returns it, so the caller must animate
     * alpha up for it to show. anchorView is made visible again when the panel closes.
     */
    fun createDevInfoView(activity: GameActivity, event: Event?, anchorView: View): View {
        val view = View.inflate(activity, R.layout.dev_info_layout, null)
        val enMasseId = view.findViewById<TextView>(R.id.enmasse_id_value)
        val gameEventId = view.findViewById<TextView>(R.id.game_event_id_value)
        val subscribedEventId = view.findViewById<TextView>(R.id.subscribed_event_id_value)
        val eventState = view.findViewById<TextView>(R.id.event_state_value)
        val enMasseLabel = view.findViewById<TextView>(R.id.enmasse_id_label)
        val gameEventLabel = view.findViewById<TextView>(R.id.game_event_id_label)
        val subscribedEventLabel = view.findViewById<TextView>(R.id.subscribed_event_id_label)
        val eventStateLabel = view.findViewById<TextView>(R.id.event_state_label)
        val copyBtn = view.findViewById<View>(R.id.copy_btn)

        val layout = activity.findViewById<FrameLayout>(R.id.root)

        view.findViewById<View>(R.id.close_btn).setOnClickListener {
            // Removal and re-showing the anchor run on both end and cancel, so an interrupted 900
            // ms fade still clears the panel.
            view.animate().alpha(0f).setDuration(900).setListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    layout.removeView(view)
                    anchorView.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    layout.removeView(view)
                    anchorView.visibility = View.VISIBLE
                }

                override fun onAnimationStart(animation: Animator) {

                }

            }).start()
        }

        val enmasse = Enmasse.getInstance()
        enMasseId.text = enmasse.sessionId
        gameEventId.text = event?.id ?: "game event is null"

        val eventsManager = EventsManager.getInstance(activity)

        val subscribedEvent = eventsManager.liveEvent

        subscribedEventId.text = subscribedEvent?.id ?: "subscribed event is null"

        // Each missing value is written as readable text rather than left blank, so the copied
        // summary still shows what was absent.
        if (subscribedEvent == null) {
            eventState.text = "subscribed event is null"
        } else if (subscribedEvent.state == null) {
            eventState.text = "subscribed event state is null"
        } else {
            eventState.text = subscribedEvent.state.toString()
        }

        // Label and value pairs are captured once here, so the copied text is a snapshot from when
        // the panel opened, not a live reading.
        val devInfoText = "${enMasseLabel.text}${enMasseId.text}\n" +
                "${gameEventLabel.text}${gameEventId.text}\n" +
                "${subscribedEventLabel.text}${subscribedEventId.text}\n" +
                "${eventStateLabel.text}${eventState.text}"

        copyBtn.setOnClickListener(ClipboardCopyListener(activity, devInfoText))

        val params =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // MATCH_PARENT width and WRAP_CONTENT height with TOP gravity pin the panel across the top
        // of the root FrameLayout.
        params.gravity = Gravity.TOP
        view.alpha = 0f
        layout.addView(view, params)

        return view
    }

    private class ClipboardCopyListener(private val activity: GameActivity, private val text: String): View.OnClickListener {
        override fun onClick(v: View) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("game dev info", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_LONG).show()
        }
    }



    fun getMaxValue(numbers: IntArray): Int {
        // Returns the largest element, for example 7 for [3, 7, 2]. An empty array gives -1, which
        // is also the answer for [-1, -5].
        return numbers.maxOrNull() ?: -1
    }

    fun getQuizWinners(resultObject: JsonObject, observer: Observer) {
        // Without a json_location entry nothing is scheduled and the observer is never called.
        if (resultObject.get("json_location") != null) {
            val fileUrl = resultObject.get("json_location").asString
            ThreadTools.getWorker().execute(JsonFetchTask(fileUrl, observer))
        }
    }

    fun processDevInfoView(activity: GameActivity, event: Event, devInfoBtn: View) {
        devInfoBtn.visibility = View.VISIBLE
        devInfoBtn.setOnClickListener {
            devInfoBtn.visibility = View.GONE
            createDevInfoView(activity, event, devInfoBtn).animate().alpha(1f).setDuration(900).start()
        }
    }

    private class JsonFetchTask(val url: String, val observer: Observer) : Runnable {
        override fun run() {
            try {
                val body = HttpTools.httpGet(url)
                // update runs on the worker thread with a null Observable and the response body as
                // its argument. Any exception from the fetch or from update is printed, and the
                // observer gets no further call.
                observer.update(null, body)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object

}
