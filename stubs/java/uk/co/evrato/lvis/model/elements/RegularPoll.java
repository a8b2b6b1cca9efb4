/*
 * Stand-in for uk.co.evrato.lvis.model.elements.RegularPoll of the maker's LViS real-time SDK (not
 * available here): an opinion poll. The stand-in server stops it and sends the tallied results;
 * both reach the registered callbacks on the main looper.
 */
package uk.co.evrato.lvis.model.elements;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import uk.co.evrato.lvis.model.elements.base.BasePoll;

public class RegularPoll extends BasePoll {
    public enum State {Open, Stopped}

    public interface Callback {
        void onResults();

        void onStateChanged(State state);

        void onVote();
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
