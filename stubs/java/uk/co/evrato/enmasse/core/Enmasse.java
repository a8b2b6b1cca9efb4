/*
 * Stand-in for uk.co.evrato.enmasse.core.Enmasse of the maker's Enmasse real-time SDK (not
 * available here). It holds the session with the stand-in server (stubs/server): the session id
 * the server hands out and the server's clock, taken from the Date header of every reply.
 */
package uk.co.evrato.enmasse.core;

import com.google.gson.Gson;

public class Enmasse {
    private static final Enmasse INSTANCE = new Enmasse();
    private static final Gson GSON = new Gson();

    private volatile String sessionId;
    private volatile long clockOffsetMillis;

    public static Enmasse getInstance() {
        return INSTANCE;
    }

    public static Gson getGson() {
        return GSON;
    }

    /** Milliseconds since the epoch on the server's clock. */
    public long getServerTime() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    /** The id the server gave this connection; null before LViS.open has connected. */
    public String getSessionId() {
        return sessionId;
    }

    /** Called by the LViS stand-in when the server opens a session. */
    public void onSessionOpened(String sessionId, long serverTimeMillis) {
        this.sessionId = sessionId;
        this.clockOffsetMillis = serverTimeMillis - System.currentTimeMillis();
    }

    /** Called by the LViS stand-in when the connection closes. */
    public void onSessionClosed() {
        this.sessionId = null;
    }
}
