/*
 * Keeps one shared manager that follows the nearest unfinished LViS event, subscribes to it, and
 * turns its state changes into calls on the game, event and lobby listeners and the scheduler.
 * EventCallback and the runnables reach back in through the static accessors and forward methods.
 * A state change lands in processLiveEventState, which on FINISHED finds the next event and
 * subscribes to it. The fields gameInProgress, liveEvent and activeScreen decide whether an ACTIVE
 * state should open the game screen.
 */
package co.evrato.fancompanion.util;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import co.evrato.fancompanion.viewmodels.SchedulerEventLiveGame;

import java.lang.ref.WeakReference;
import java.util.List;

import uk.co.evrato.enmasse.util.ResultCallback;
import uk.co.evrato.lvis.core.LViS;
import uk.co.evrato.lvis.model.Event;
import uk.co.evrato.lvis.model.elements.base.Element;

public class EventsManager {

    public static final String LOG_TAG = EventsManager.class.getSimpleName();
    public static EventsManager instance;
    public GameStateListener gameStateListener;
    public EventStateListener eventStateListener;
    /**
     * Set to true by updateGameStatus or by an ACTIVE state; only FINISHED sets it back to false.
     */
    public boolean gameInProgress = false;
    /**
     * Held weakly so the manager does not keep a finished activity alive; once it is cleared,
     * EventCallback drops its UI work.
     */
    public WeakReference<AppCompatActivity> activityRef;
    /**
     * Stays null until setSchedulerEventLiveGame is called; until then notifyScheduler does
     * nothing.
     */
    public SchedulerEventLiveGame schedulerLiveGame = null;
    public Event liveEvent;
    /**
     * Only the value 0 lets an ACTIVE state ask for the game screen.
     */
    public int activeScreen;

    /**
     * Each call points activityRef at the given activity, so UI posts go to the activity that
     * called last.
     */
    public static EventsManager getInstance(AppCompatActivity activity) {
        if (instance == null)
            instance = new EventsManager();
        instance.activityRef = new WeakReference<>(activity);
        return instance;
    }

    public EventsManager() {
        // The scheduler is still null during construction, so only the gameInProgress part of this
        // call can have an effect.
        updateGameStatus();
    }

    public static WeakReference<AppCompatActivity> getActivityRef(EventsManager manager) {
        return manager.activityRef;
    }

    public static EventStateListener getEventStateListener(EventsManager manager) {
        return manager.eventStateListener;
    }

    public static GameStateListener getGameStateListener(EventsManager manager) {
        return manager.gameStateListener;
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    public static void forwardToScheduler(EventsManager manager, Event event) {
        manager.notifyScheduler(event);
    }

    public static void forwardLiveEventState(EventsManager manager, Event.State state) {
        manager.processLiveEventState(state);
    }

    public void setActiveScreen(int activeScreen) {
        this.activeScreen = activeScreen;
    }

    public void setSchedulerEventLiveGame(SchedulerEventLiveGame schedLiveGame) {
        this.schedulerLiveGame = schedLiveGame;
    }

    /**
     * liveEvent keeps the found event even when it is not prolonged, but only a prolonged event is
     * subscribed to; otherwise the event listener is told there is no event.
     */
    public void setEvent() {
        liveEvent = findClosestEvent();
        if (liveEvent != null && liveEvent.isProlonged()) {
            subscribeToEvent(liveEvent);
        } else {
            Logger.log(LOG_TAG, "setEvent -> topLiveEvent is null");
            if (eventStateListener != null) {
                eventStateListener.onStateChanged(null, false);
            }
        }
    }

    public void setReInit() {
        Logger.log(LOG_TAG, "setReInit");
        updateGameStatus();
        if (gameStateListener != null) {
            gameStateListener.onConnectionEstablished();
        }
    }

    public final void subscribeToEvent(Event liveEvent) {
        // The callback is registered before subscribing, so anything the subscription delivers has
        // a receiver; the subscribe result is only logged, and a failure is not retried.
        liveEvent.registerCallback(new EventCallback(this, liveEvent));
        Logger.log(LOG_TAG, "currentLiveEvent subscribe");
        LViS.getInstance().subscribe(liveEvent, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                Logger.log(LOG_TAG, "currentLiveEvent subscribe success");
            }

            @Override
            public void onFailure(String s) {
                Logger.log(LOG_TAG, "currentLiveEvent subscribe fail");
            }
        });
    }

    public void setGameStateListener(GameStateListener listener) {
        gameStateListener = listener;
    }

    public void setEventStateListener(EventStateListener listener) {
        eventStateListener = listener;
    }

    public final void updateGameStatus() {
        Event event = findClosestEvent();
        // True when an event exists and either its state is ACTIVE or it has started, so a started
        // event with a null state still counts. Otherwise gameInProgress keeps its old value and
        // the scheduler gets the event, which may be null.
        if (event != null && (event.getState() != null && event.getState().equals(Event.State.ACTIVE) || event.isStarted())) {
            Logger.log(LOG_TAG, "updateGameStatus, progress: true");
            this.gameInProgress = true;
        } else {
            notifyScheduler(event);
            Logger.log(LOG_TAG, "updateGameStatus, progress: false");
        }
    }

    /**
     * state must not be null, because it is logged with toString and used in the switch.
     */
    public final void processLiveEventState(Event.State state) {
        boolean showGameScreen = false;
        Logger.log(LOG_TAG, "processLiveEventState, state: " + state.toString());
        Logger.log(LOG_TAG, "processLiveEventState, gameInProgress: " + gameInProgress);

        switch (state) {
            case UPCOMING:
                Logger.log(LOG_TAG, "processLiveEventState UPCOMING");
                break;
            case ACTIVE:
                // Only the first ACTIVE seen on screen 0 asks for the game screen; gameInProgress
                // becomes true here, so repeated ACTIVE callbacks do not.
                if (activeScreen == 0 && !gameInProgress) {
                    showGameScreen = true;
                }
                this.gameInProgress = true;
                break;
            case FINISHED:
                liveEvent = null;
                this.gameInProgress = false;
                // This may set liveEvent to the next event and subscribe to it before the
                // listeners below run, so they get the new event; when no event is found, the
                // event listener is told null twice.
                findNearestUpcomingEvent();
                break;
        }
        Logger.log(LOG_TAG, "processLiveEventState, showGameScreen: " + showGameScreen);

        if (gameStateListener != null)
            gameStateListener.onStateChanged(state);

        if (eventStateListener != null)
            eventStateListener.onStateChanged(liveEvent, showGameScreen);
    }

    /**
     * Takes whatever findClosestEvent returns, upcoming or already started, and subscribes to it
     * without the prolonged check that setEvent makes.
     */
    public final void findNearestUpcomingEvent() {
        Logger.log(LOG_TAG, "findNearestUpcomingEvent");
        Event upcomingEvent = findClosestEvent();
        if (upcomingEvent == null) {
            Logger.log(LOG_TAG, "findNearestUpcomingEvent: upcomingEvent not found");
            if (eventStateListener != null) {
                eventStateListener.onStateChanged(null, false);
            }
            return;
        }
        liveEvent = upcomingEvent;
        Logger.log(LOG_TAG, "findNearestUpcomingEvent upcomingEvent: " + upcomingEvent.getName());
        Logger.log(LOG_TAG, "findNearestUpcomingEvent -> subscribe");
        subscribeToEvent(upcomingEvent);
    }

    // Picks the unfinished event with the earliest start time
    public final Event findClosestEvent() {
        // A null state counts as unfinished. Because the comparison is strict, ties keep the
        // earlier event in list order, and an event starting at Long.MAX_VALUE is never chosen.
        // Example: start times of 300 (FINISHED), 500 and 200 give the event at 200.
        Event closestEvent = null;
        List<Event> events = LViS.getInstance().getAllEvents();
        if (events.size() > 0) {
            for (Event event : events) {
                if (event.getState() != null && event.getState() == Event.State.FINISHED) {
                    continue;
                }
                long startAtTime = Long.MAX_VALUE;
                if (closestEvent != null) {
                    startAtTime = closestEvent.getStartAt();
                }
                if (event.getStartAt() < startAtTime) {
                    closestEvent = event;
                }
            }
        }

        if (closestEvent != null) {
            Logger.log(LOG_TAG, "findClosestEvent name: " + closestEvent.getName());
            Logger.log(LOG_TAG, "findClosestEvent state: " + (closestEvent.getState() != null ? closestEvent.getState() : "null"));
            Logger.log(LOG_TAG, "findClosestEvent started: " + closestEvent.isStarted());
            Logger.log(LOG_TAG, "findClosestEvent prolonged: " + closestEvent.isProlonged());
        }

        return closestEvent;
    }

    public final void notifyScheduler(Event event) {
        if (schedulerLiveGame != null) {
            schedulerLiveGame.processEventData(event);
        }
    }

    public void onConnectionInterrupted() {
        if (gameStateListener != null)
            gameStateListener.onConnectionInterrupted();
    }

    public void refreshState(LobbyStateListener lobbyStateListener) {
        // An event that is not prolonged, or that has no state, is reported to the lobby as no
        // events, the same as null; lobbyStateListener must not be null.
        if (liveEvent == null || !liveEvent.isProlonged() || liveEvent.getState() == null) {
            Logger.log(LOG_TAG, "refreshState -> currentLiveEvent is null");
            lobbyStateListener.onNoAvailableEvents();
            notifyScheduler(liveEvent);
        } else {
            switch (liveEvent.getState()) {
                case UPCOMING:
                    Logger.log(LOG_TAG, "refreshState -> UPCOMING");
                    lobbyStateListener.onUpcomingEventAvailable(liveEvent);
                    notifyScheduler(liveEvent);
                    break;
                case ACTIVE:
                    Logger.log(LOG_TAG, "refreshState -> ACTIVE");
                    lobbyStateListener.onLiveEventAvailable(liveEvent);
                    notifyScheduler(liveEvent);
                    break;
                case FINISHED:
                    Logger.log(LOG_TAG, "refreshState -> FINISHED");
                    // Unlike the other cases, FINISHED tells the scheduler before the lobby
                    // listener.
                    notifyScheduler(liveEvent);
                    lobbyStateListener.onNoAvailableEvents();
                    break;
                default:
                    break;
            }
        }
    }

    public Event getLiveEvent() {
        return liveEvent;
    }

    /**
     * The element, update and state callbacks that come through EventCallback arrive on the UI
     * thread.
     */
    public interface GameStateListener {
        void onElementPublished(Element element);

        void onElementRevoked(Element element);

        void onConnectionEstablished();

        void onConnectionInterrupted();

        void onEventUpdated();

        void onStateChanged(Event.State state);
    }

    /**
     * event is null when there is nothing to show; showGameScreen is true only for the first
     * ACTIVE on screen 0.
     */
    public interface EventStateListener {
        void onStateChanged(@Nullable Event event, boolean showGameScreen);

        void onEventUpdated(@Nullable Event event);
    }

    /**
     * At most one of these is called for each refreshState call.
     */
    public interface LobbyStateListener {
        void onLiveEventAvailable(Event event);

        void onUpcomingEventAvailable(Event event);

        void onNoAvailableEvents();
    }
}
