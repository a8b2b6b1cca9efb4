/*
 * Stand-in for uk.co.evrato.lvis.model.elements.Trivia of the maker's LViS real-time SDK (not
 * available here): a quiz question whose right option the server tells once it is revealed.
 */
package uk.co.evrato.lvis.model.elements;

import com.google.gson.JsonObject;

import uk.co.evrato.lvis.model.elements.base.Quiz;

public class Trivia extends Quiz {
    private int correctOption = -1;

    /** Index of the right option; -1 until the server has revealed it. */
    public int getCorrectOption() {
        return correctOption;
    }

    @Override
    public void onResultsFromServer(JsonObject change) {
        readCorrectOption(change);
        super.onResultsFromServer(change);
    }

    @Override
    public void update(String eventId, JsonObject json) {
        super.update(eventId, json);
        readCorrectOption(json);
    }

    private void readCorrectOption(JsonObject json) {
        if (json.has("correct_option") && !json.get("correct_option").isJsonNull()) {
            correctOption = json.get("correct_option").getAsInt();
        }
    }
}
