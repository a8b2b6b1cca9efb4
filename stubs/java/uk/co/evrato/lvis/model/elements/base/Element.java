/*
 * Stand-in for uk.co.evrato.lvis.model.elements.base.Element of the maker's LViS real-time SDK
 * (not available here): one item the show publishes into an event.
 */
package uk.co.evrato.lvis.model.elements.base;

import com.google.gson.JsonObject;

public class Element {
    protected String id;
    protected String eventId;

    public String getId() {
        return id;
    }

    /** Reads the element as the stand-in server sends it; called again when it changes. */
    public void update(String eventId, JsonObject json) {
        this.eventId = eventId;
        this.id = json.get("id").getAsString();
    }
}
