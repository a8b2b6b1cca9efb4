/*
 * Stand-in for uk.co.evrato.lvis.core.User of the maker's LViS real-time SDK (not available
 * here): logs the registered user in to the stand-in server, which checks the signature that its
 * registration service issued. Votes sent afterwards carry the user id.
 */
package uk.co.evrato.lvis.core;

import uk.co.evrato.enmasse.util.ResultCallback;

public class User {
    public static void login(String userId, long timestamp, String signature, ResultCallback callback) {
        LViS.getInstance().login(userId, timestamp, signature, callback);
    }
}
