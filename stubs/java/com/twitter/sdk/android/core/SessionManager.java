package com.twitter.sdk.android.core;

/** Stand-in for Twitter Kit (not served): holds the signed-in session, if any. */
public class SessionManager<T> {
    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void clearActiveSession() {
        activeSession = null;
    }
}
