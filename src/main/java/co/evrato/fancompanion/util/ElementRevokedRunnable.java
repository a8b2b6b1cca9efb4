/*
 * Hands one revoked element to the game state listener on the thread that runs it; the listener is
 * read at run time, and when none is set only the log line is written.
 */
package co.evrato.fancompanion.util;

import uk.co.evrato.lvis.model.elements.base.Element;

public class ElementRevokedRunnable implements Runnable {
    public final EventCallback callback;
    public final Element element;

    public ElementRevokedRunnable(EventCallback callback, Element element) {
        this.callback = callback;
        this.element = element;
    }

    @Override
    public void run() {
        Logger.log(EventsManager.getLogTag(), "currentLiveEvent onElementRevoked");
        if (EventsManager.getGameStateListener(callback.eventsManager) != null) {
            EventsManager.getGameStateListener(callback.eventsManager).onElementRevoked(element);
        }
    }
}
