/*
 * Stand-in for uk.co.evrato.lvis.model.elements.base.Frame of the maker's LViS real-time SDK
 * (not available here): an element with a type, a content type, custom fields and a time slot.
 */
package uk.co.evrato.lvis.model.elements.base;

import com.google.gson.JsonObject;

public class Frame extends Element {
    private String type;
    private String contentType;
    private JsonObject customFields = new JsonObject();
    private long publishedAt;
    private long duration;

    /** "trivia", "rpoll", "data", ... */
    public String getType() {
        return type;
    }

    public String getContentType() {
        return contentType;
    }

    public JsonObject getCustomFields() {
        return customFields;
    }

    /** Seconds since the epoch, server clock. */
    public long getPublishedAt() {
        return publishedAt;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    @Override
    public void update(String eventId, JsonObject json) {
        super.update(eventId, json);
        type = json.get("type").getAsString();
        contentType = json.has("content_type") && !json.get("content_type").isJsonNull() ? json.get("content_type").getAsString() : null;
        if (json.has("custom_fields") && json.get("custom_fields").isJsonObject()) customFields = json.getAsJsonObject("custom_fields");
        publishedAt = json.has("published_at") ? json.get("published_at").getAsLong() : 0;
        duration = json.has("duration") ? json.get("duration").getAsLong() : 0;
    }
}
