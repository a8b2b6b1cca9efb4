/*
 * Stand-in for uk.co.evrato.lvis.model.elements.base.Quiz of the maker's LViS real-time SDK (not
 * available here): a poll with a right answer. The stand-in server stops it, reveals it and sends
 * the tallied results; each step reaches the registered callbacks on the main looper.
 */
package uk.co.evrato.lvis.model.elements.base;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Quiz extends BasePoll {
    public enum State {Open, Stopped, Revealed}

    public interface Callback {
        void onStateChanged(State state);

        void onVote();

        void onResults();
    }

    private final List<Callback> callbacks = new ArrayList<Callback>();

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void onVoteAccepted() {
        for (Callback c : new ArrayList<Callback>(callbacks)) c.onVote();
    }

    @Override
    public void onStateFromServer(String state) {
        super.onStateFromServer(state);
        State s = State.valueOf(state);
        for (Callback c : new ArrayList<Callback>(callbacks)) c.onStateChanged(s);
    }

    @Override
    public void onResultsFromServer(JsonObject change) {
        super.onResultsFromServer(change);
        for (Callback c : new ArrayList<Callback>(callbacks)) c.onResults();
    }
}
