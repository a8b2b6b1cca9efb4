/*
 * Receives the changes to one LViS event and passes them on. Listener work is posted to the
 * activity's UI thread through the small runnables, while the scheduler is told directly on the
 * calling thread. Because of this split, the scheduler can see an update before the listeners do.
 */
package co.evrato.fancompanion.util;

import android.app.Activity;

import uk.co.evrato.lvis.model.Event;
import uk.co.evrato.lvis.model.elements.base.Element;

public class EventCallback implements Event.Callback {
    public final EventsManager eventsManager;
    public final Event event;

    public EventCallback(EventsManager eventsManager, Event event) {
        this.eventsManager = eventsManager;
        this.event = event;
    }

    @Override
    public void onElementPublished(Element element) {
        runOnActivityUiThread(new ElementPublishedRunnable(this, element));
        EventsManager.forwardToScheduler(eventsManager, event);
    }

    @Override
    public void onElementRevoked(Element element) {
        runOnActivityUiThread(new ElementRevokedRunnable(this, element));
        EventsManager.forwardToScheduler(eventsManager, event);
    }

    @Override
    public void onElementUpdated(Element element) {
        // Element updates reach only the scheduler; no listener is told.
        EventsManager.forwardToScheduler(eventsManager, event);
        Logger.log(EventsManager.getLogTag(), "currentLiveEvent onElementUpdated");
    }

    @Override
    public void onStateChanged(final Event.State state) {
        // For a state change, the scheduler is told only from inside StateChangedRunnable, so with
        // no activity the state is neither processed nor passed on.
        runOnActivityUiThread(new StateChangedRunnable(this, state));
    }

    @Override
    public void onUpdated() {
        runOnActivityUiThread(new UpdatedRunnable(this));
        EventsManager.forwardToScheduler(eventsManager, event);
    }

    /** Posts to the bound activity's UI thread; dropped when there is no activity. */
    private void runOnActivityUiThread(Runnable runnable) {
        Activity activity = EventsManager.getActivityRef(eventsManager).get();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }
}
