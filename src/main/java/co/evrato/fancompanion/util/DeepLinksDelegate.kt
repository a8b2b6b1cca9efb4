/*
 * Resolves a deep link to one element of a stored event. The link is decoded and its eventId and
 * elementId parameters are read through DeepLinksHelper. The matching event is looked up among all
 * LViS events. For a non-live event, a subscription is made whose success scans that event's
 * history and hands the found element id to the caller's callback.
 */
package co.evrato.fancompanion.util

import android.net.Uri
import android.text.TextUtils
import co.evrato.fancompanion.lvis.LViSBridge
import co.evrato.mercury.MLog
import dagger.Reusable
import javax.inject.Inject
import uk.co.evrato.enmasse.util.ResultCallback
import uk.co.evrato.lvis.core.LViS

@Reusable
class DeepLinksDelegate @Inject constructor(
    private val deepLinksHelper: DeepLinksHelper
) {

    private val logTag = this::class.java.simpleName

    /**
     * Nothing happens unless the link is non-empty and LViS already holds events; the String that
     * resultCallback returns is not used.
     */
    fun handleDeepLinks(deepLink: String, resultCallback: (String) -> String) {
        if (!TextUtils.isEmpty(deepLink) && LViS.getInstance().allEvents.isNotEmpty()) {
            MLog.d(logTag, "handleDeepLink mDeepLink=$deepLink")

            val url = Uri.decode(deepLink)
            // appUri is only logged and has no effect on which event or element is chosen.
            val appUri = deepLinksHelper.getAppUri(url)
            val eventId = deepLinksHelper.getUrlParameter(url, "eventId")
            val elementId = deepLinksHelper.getUrlParameter(url, "elementId")
            Logger.log(logTag, "handleDeepLink appUri: $appUri")
            Logger.log(logTag, "handleDeepLink elementId=$elementId")
            Logger.log(logTag, "handleDeepLink eventId=$eventId")

            val events = LViS.getInstance().allEvents
            // Both ids must be present; with either one missing the method only logs.
            if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(elementId)) {
                for (event in events) {
                    if (event.id == eventId) {
                        Logger.log(logTag, "handleDeepLink event found")
                        // A live event is only logged, so the callback is never called for it.
                        if (LViSBridge.isLiveEvent(event)) {
                            Logger.log(logTag, "event mode: live")
                        } else {
                            Logger.log(logTag, "handleDeepLink subscribe event = ${event.id}")
                            LViS.getInstance().subscribe(event, object : ResultCallback {
                                override fun onSuccess(o: Any) {
                                    Logger.log(logTag, "handleDeepLink subscribe onSuccess")
                                    for (element in event.history) {
                                        if (element.id == elementId) {
                                            Logger.log(logTag, "handleDeepLink element found")
                                            // Called at most once, for the first history element
                                            // whose id equals elementId; nothing is reported if
                                            // none matches.
                                            resultCallback(element.id)
                                            break
                                        }
                                    }
                                }

                                override fun onFailure(error: String) {
                                    Logger.log(logTag, "handleDeepLink onFailed error=$error")
                                }
                            })
                        }
                        // Stops at the first event with the matching id, whether it was live or
                        // subscribed.
                        break
                    }
                }
            }
        }
    }

}
