/*
 * Applies one event state change on the UI thread: the manager processes the state first and then
 * tells the scheduler, so the scheduler sees liveEvent and gameInProgress already updated; state
 * must not be null.
 */
package co.evrato.fancompanion.util;

import uk.co.evrato.lvis.model.Event;

public class StateChangedRunnable implements Runnable {

    public final EventCallback callback;
    public final Event.State state;

    public StateChangedRunnable(EventCallback callback, Event.State state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public void run() {
        Logger.log(EventsManager.getLogTag(), "currentLiveEvent onStateChanged: " + state.name());
        EventsManager.forwardLiveEventState(callback.eventsManager, state);
        EventsManager.forwardToScheduler(callback.eventsManager, callback.event);
    }
}
