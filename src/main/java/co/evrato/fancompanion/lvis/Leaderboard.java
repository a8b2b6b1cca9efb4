/*
 * Sends and fetches leaderboard records over HTTP for the current LViS project, and keeps a
 * per-project running score in preferences. init must run first: it fills the static project id
 * and the read and write endpoints that every URL is built from. Scoring flows from
 * increaseUserPointsBy to sendPoints, then through a profile lookup whose ProfileRecordObserver
 * calls submitRecord, which reaches postRecord. Network calls run on a ThreadTools worker, and
 * results reach callers only through java.util.Observer callbacks.
 */
package co.evrato.fancompanion.lvis;

import android.text.TextUtils;

import co.evrato.fancompanion.common.tools.HttpTools;
import co.evrato.mercury.social.User;
import co.evrato.mercury.tools.PrefsTools;
import co.evrato.mercury.tools.ThreadTools;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Observer;

import org.json.JSONObject;

import uk.co.evrato.enmasse.core.Enmasse;
import uk.co.evrato.lvis.core.LViS;

public class Leaderboard {
    /**
     * Set by init. It appears in every request URL and in the preferences key for the saved score.
     */
    public static String lvisProjectUuid;
    /**
     * Filled by init from the "leaderboard" assets; they stay null if that array or its entries
     * are absent.
     */
    public static String writeEndpoint, readEndpoint;
    public static final String KEY_LEADERBOARD_SCORE = "key_leaderboard_score";

    public static void submitRecord(final String name, final String publicId, final int value, final Observer observer) {
        postRecord(name, publicId, value, observer);
    }

    public static void postRecord(final String name, final String publicId, final int value, final Observer observer) {
        // Returns at once; the POST and the observer callback happen later on the worker thread.
        ThreadTools.getWorker().execute(new Runnable() {
            @Override
            public void run() {
                String url = writeEndpoint;
                // For example, write endpoint E and project P give
                // "E/api/projects/P/leaderboards/overall/records".
                url += ("/api/projects/" + lvisProjectUuid + "/leaderboards/overall/records");

                // user_id is the Enmasse session id; the profile-derived values travel separately
                // as name and public_id.
                String userId = Enmasse.getInstance().getSessionId();

                try {
                    JSONObject json = new JSONObject();
                    json.put("user_id", userId);
                    json.put("value", value);
                    json.put("name", name);
                    json.put("public_id", publicId);

                    HttpTools.httpPostFile(url, json.toString());

                    // The observer is told (null, null) only after httpPostFile returns without
                    // throwing. On an exception, only the stack trace is printed and the observer
                    // is never called.
                    if (observer != null) {
                        observer.update(null, null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void getUserRank(final String userId, final Observer observer) {
        ThreadTools.getWorker().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = readEndpoint;
                    url += ("/api/projects/" + lvisProjectUuid + "/leaderboards/overall/records/"+userId);
                    String result = HttpTools.httpGet(url);
                    JSONObject json = new JSONObject(result);
                    // The observer must be non-null and receives the parsed org.json object. If
                    // the response is not valid JSON, the constructor throws and no callback
                    // happens.
                    observer.update(null, json);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    public static void increaseUserPointsBy(int points, Observer observer, boolean submitImmediately) {

        // loads previous score, stored separately for each LViS project
        String leaderboardScore = PrefsTools.readString(KEY_LEADERBOARD_SCORE + "/" + lvisProjectUuid);
        // increase by provided parameter
        int updatedScore = (TextUtils.isEmpty(leaderboardScore) ? 0 : Integer.valueOf(leaderboardScore)) + points;

        // For example, a stored "40" plus 15 points writes "55" and then sends 55, the running
        // total rather than the increment. Stored text that is not an integer makes
        // Integer.valueOf throw before the try below.
        PrefsTools.writeString(KEY_LEADERBOARD_SCORE+"/"+lvisProjectUuid, String.valueOf(updatedScore));
        try {
            // The new total is already saved, so it stays raised even if sending fails here.
            sendPoints(updatedScore, observer, submitImmediately);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init() {
        lvisProjectUuid = LViS.getInstance().getProjectUuid();

        if(LViS.getInstance().getAssets() != null && LViS.getInstance().getAssets().has("leaderboard")) {

            JsonArray array = LViS.getInstance().getAssets().get("leaderboard").getAsJsonArray();
            // The raw cast requires each array entry to be a JSON object with a "name" key.
            // Entries with other names are ignored, and a later duplicate overwrites an earlier
            // one.
            for (JsonObject object : (Iterable<JsonObject>) (Iterable) array) {
                if (object.get("name").getAsString().equals("read_endpoint")) {
                    readEndpoint = object.get("data").getAsString();
                }
                if (object.get("name").getAsString().equals("write_endpoint")) {
                    writeEndpoint = object.get("data").getAsString();
                }
            }
        }
    }

    public static void sendPoints(final int points, final Observer observer, final boolean submitImmediately) {
        // If the user is not authorised, nothing is sent and the observer is never called.
        if (User.getCurrentUser().isAuthorised()) {
            // Get the user's current profile to find the name and the public id to submit those as well
            User.getCurrentUser().getProfile(new ProfileRecordObserver(submitImmediately, points, observer));
        }
    }
}
