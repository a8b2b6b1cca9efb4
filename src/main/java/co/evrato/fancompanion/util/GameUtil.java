/*
 * Stores the id of a started game in preferences and checks a given id against it.
 */
package co.evrato.fancompanion.util;

import co.evrato.mercury.tools.PrefsTools;

public class GameUtil {

    public static boolean isActiveGame(String eventId) {
        String id = PrefsTools.readString("EVENT_ID");
        // eventId must not be null, since equals is called on it.
        return eventId.equals(id);
    }

    public static void saveStartedGame(String eventId) {
        PrefsTools.writeString("EVENT_ID", eventId);
    }
}
