/*
 * Stand-in for uk.co.evrato.enmasse.model.Message of the maker's Enmasse real-time SDK (not
 * available here). The app receives it in LViSObserver.onMessageReceived and reads nothing from it.
 */
package uk.co.evrato.enmasse.model;

import com.google.gson.JsonObject;

/** A free-form message the real-time server sends to every connected client. */
public class Message {
    private final JsonObject body;

    public Message(JsonObject body) {
        this.body = body;
    }
}
