package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit (not served). There is no Twitter service here, so no session is ever active and
 * sign-in fails (see TwitterAuthClient).
 */
public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }

    public TwitterApiClient getApiClient(TwitterSession session) {
        return new TwitterApiClient();
    }
}
