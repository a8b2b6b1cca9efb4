/*
 * Stand-in for uk.co.evrato.lvis.model.Event of the maker's LViS real-time SDK (not available
 * here): a show with its state and the history of the elements published into it. The stand-in
 * LViS applies the server's changes on the main looper and calls the registered callbacks there.
 */
package uk.co.evrato.lvis.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.co.evrato.lvis.model.elements.Data;
import uk.co.evrato.lvis.model.elements.FlexiPoll;
import uk.co.evrato.lvis.model.elements.Prediction;
import uk.co.evrato.lvis.model.elements.RegularPoll;
import uk.co.evrato.lvis.model.elements.Trivia;
import uk.co.evrato.lvis.model.elements.base.BasePoll;
import uk.co.evrato.lvis.model.elements.base.Element;
import uk.co.evrato.lvis.model.elements.base.Frame;

public class Event {
    public enum State {UPCOMING, ACTIVE, FINISHED}

    public interface Callback {
        void onElementPublished(Element element);

        void onElementRevoked(Element element);

        void onElementUpdated(Element element);

        void onStateChanged(State state);

        void onUpdated();
    }

    private String id;
    private String name;
    private long startAt;
    private State state;
    private boolean started;
    private boolean prolonged;
    private JsonObject customFields = new JsonObject();
    private final List<Element> history = new ArrayList<Element>();
    private final List<Callback> callbacks = new ArrayList<Callback>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Seconds since the epoch. */
    public long getStartAt() {
        return startAt;
    }

    public State getState() {
        return state;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isProlonged() {
        return prolonged;
    }

    public JsonObject getCustomFields() {
        return customFields;
    }

    /** Published, not revoked elements, oldest first. The same element is the same object. */
    public List<Element> getHistory() {
        return Collections.unmodifiableList(history);
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** Reads the event as the server sends it (with its history); true if the state changed. */
    public boolean update(JsonObject json) {
        id = json.get("id").getAsString();
        name = json.get("name").getAsString();
        startAt = json.get("start_at").getAsLong();
        started = json.has("started") && json.get("started").getAsBoolean();
        prolonged = json.has("prolonged") && json.get("prolonged").getAsBoolean();
        if (json.has("custom_fields") && json.get("custom_fields").isJsonObject()) customFields = json.getAsJsonObject("custom_fields");
        State old = state;
        state = State.valueOf(json.get("state").getAsString());
        if (json.has("history")) {
            List<Element> fresh = new ArrayList<Element>();
            for (JsonElement e : json.getAsJsonArray("history")) {
                JsonObject o = e.getAsJsonObject();
                Element existing = find(o.get("id").getAsString());
                Element element = existing != null ? existing : create(o);
                element.update(id, o);
                fresh.add(element);
            }
            history.clear();
            history.addAll(fresh);
        }
        return old != null && old != state;
    }

    /** Applies one change the server sent for this event and tells the callbacks. */
    public void apply(JsonObject change) {
        String kind = change.get("kind").getAsString();
        if ("event_updated".equals(kind)) {
            boolean stateChanged = update(change.getAsJsonObject("event"));
            for (Callback c : copy()) c.onUpdated();
            if (stateChanged) for (Callback c : copy()) c.onStateChanged(state);
        } else if ("element_published".equals(kind)) {
            JsonObject o = change.getAsJsonObject("element");
            if (find(o.get("id").getAsString()) != null) return;
            Element element = create(o);
            element.update(id, o);
            history.add(element);
            for (Callback c : copy()) c.onElementPublished(element);
        } else if ("element_revoked".equals(kind)) {
            Element element = find(change.get("element_id").getAsString());
            if (element == null) return;
            history.remove(element);
            for (Callback c : copy()) c.onElementRevoked(element);
        } else {
            Element element = find(change.get("element_id").getAsString());
            if (!(element instanceof BasePoll)) return;
            BasePoll poll = (BasePoll) element;
            if ("poll_state".equals(kind)) {
                poll.onStateFromServer(change.get("state").getAsString());
            } else if ("poll_results".equals(kind)) {
                poll.onResultsFromServer(change);
            }
            for (Callback c : copy()) c.onElementUpdated(element);
        }
    }

    private List<Callback> copy() {
        return new ArrayList<Callback>(callbacks);
    }

    private Element find(String elementId) {
        for (Element e : history) if (e.getId().equals(elementId)) return e;
        return null;
    }

    private static Element create(JsonObject o) {
        String type = o.get("type").getAsString();
        if ("trivia".equals(type)) return new Trivia();
        if ("rpoll".equals(type)) return new RegularPoll();
        if ("fpoll".equals(type)) return new FlexiPoll();
        if ("prediction".equals(type)) return new Prediction();
        if ("data".equals(type)) return new Data();
        return new Frame();
    }
}
