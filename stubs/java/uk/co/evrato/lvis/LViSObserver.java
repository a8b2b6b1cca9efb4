/*
 * Stand-in for uk.co.evrato.lvis.LViSObserver of the maker's LViS real-time SDK (not available
 * here). The stand-in LViS calls it on the main looper.
 */
package uk.co.evrato.lvis;

import uk.co.evrato.enmasse.model.Message;
import uk.co.evrato.lvis.model.Event;

public interface LViSObserver {
    /** Connected and the events are loaded; reinit is true after a reconnect. */
    void onInit(boolean reinit);

    /** The connection dropped; the next attempt starts after backoffMillis. */
    void onScheduleReinit(long backoffMillis);

    void onSettingsChanged();

    void onEventPublished(Event event);

    void onMessageReceived(Message message);
}
