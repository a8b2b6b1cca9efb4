/*
 * Passes an event update to both listeners when it runs. The event state listener gets the event
 * itself and the game state listener gets only a signal; either is skipped when unset, and both
 * are read at run time.
 */
package co.evrato.fancompanion.util;

public class UpdatedRunnable implements Runnable {

    public final EventCallback callback;

    public UpdatedRunnable(EventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Logger.log(EventsManager.getLogTag(), "currentLiveEvent onUpdated");
        if (EventsManager.getEventStateListener(callback.eventsManager) != null) {
            EventsManager.getEventStateListener(callback.eventsManager).onEventUpdated(callback.event);
        }
        if (EventsManager.getGameStateListener(callback.eventsManager) != null) {
            EventsManager.getGameStateListener(callback.eventsManager).onEventUpdated();
        }
    }
}
