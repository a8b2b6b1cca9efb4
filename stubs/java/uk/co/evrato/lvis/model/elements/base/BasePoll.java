/*
 * Stand-in for uk.co.evrato.lvis.model.elements.base.BasePoll of the maker's LViS real-time SDK
 * (not available here): a frame with a question and options that users vote on. Votes go to the
 * stand-in server, which tallies them into the results it sends back.
 */
package uk.co.evrato.lvis.model.elements.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import uk.co.evrato.lvis.core.LViS;

public class BasePoll extends Frame {
    private JsonElement question = JsonNull.INSTANCE;
    private JsonElement options = new JsonArray();
    private JsonElement results = JsonNull.INSTANCE;
    protected String state;

    public JsonElement getQuestion() {
        return question;
    }

    public JsonElement getOptions() {
        return options;
    }

    /** [{votes, percentage}] per option once the server has sent results, else JSON null. */
    public JsonElement getResults() {
        return results;
    }

    /** Sends the chosen option indexes with their weights; onVote follows once the server took it. */
    public void vote(int[] options, int[] weights) {
        JsonObject body = new JsonObject();
        JsonArray o = new JsonArray();
        JsonArray w = new JsonArray();
        for (int i = 0; i < options.length; i++) {
            o.add(options[i]);
            w.add(weights != null && i < weights.length ? weights[i] : 1);
        }
        body.add("options", o);
        body.add("weights", w);
        LViS.getInstance().sendVote(eventId, id, body, this);
    }

    /** Called by LViS on the main looper after the server accepted a vote. */
    public void onVoteAccepted() {
    }

    /** Called by LViS on the main looper when the server changes the poll's state. */
    public void onStateFromServer(String state) {
        this.state = state;
    }

    /** Called by LViS on the main looper when the server sends results. */
    public void onResultsFromServer(JsonObject change) {
        results = change.get("results");
    }

    @Override
    public void update(String eventId, JsonObject json) {
        super.update(eventId, json);
        if (json.has("question")) question = json.get("question");
        if (json.has("options")) options = json.get("options");
        if (json.has("results")) results = json.get("results");
        if (json.has("state") && !json.get("state").isJsonNull()) state = json.get("state").getAsString();
    }
}
