/*
 * Shares one JsonParser instance among all callers instead of creating one per use.
 */
package co.evrato.fancompanion.common.tools;

import com.google.gson.JsonParser;

public class GsonTools {

    private static final JsonParser JSON_PARSER = new JsonParser();

    public static JsonParser getJsonParser() {
        return JSON_PARSER;
    }
}
