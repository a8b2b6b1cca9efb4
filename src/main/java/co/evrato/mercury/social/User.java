/*
 * Holds one process-wide social login state backed by the Facebook and Twitter SDKs, and reports
 * changes to a single Observer. Login methods start an SDK flow, and the host activity must
 * forward its results through onActivityResult for the SDK callbacks to fire. Successful logins
 * and logOut call observer.update(null, null), so addObserver has to run first. Profiles are
 * delivered through the observer as String[] {id, name, picture URL}, or null.
 */
package co.evrato.mercury.social;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;
import java.util.Observer;

public class User {

    public static final String TAG = User.class.getSimpleName();

    /**
     * Created lazily by the first getCurrentUser call and shared afterwards.
     */
    public static User currentUser;
    /**
     * Only one observer is kept; addObserver replaces the previous one.
     */
    public Observer observer;

    /**
     * Both stay null until the matching login method runs, which is why onActivityResult checks
     * them.
     */
    public CallbackManager callbackManager;
    public TwitterAuthClient twitterAuthClient;
    /**
     * Filled by a successful Twitter profile fetch and cleared by twitterLogout.
     */
    public com.twitter.sdk.android.core.models.User cachedTwitterUser;

    public static User getCurrentUser() {
        if (currentUser == null) {
            currentUser = new User();
        }
        return currentUser;
    }

    public void addObserver(Observer observer) {
        this.observer = observer;
    }

    /**
     * Facebook is checked first, so with both sessions active only Facebook is logged out. The
     * observer is notified in every case.
     */
    public void logOut() {
        if (isFacebookAuthorised()) {
            facebookLogout();
        } else if (isTwitterAuthorised()) {
            twitterLogout();
        }
        observer.update(null, null);
    }

    /**
     * Every result is handed to both SDK clients that exist.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, responseCode, intent);
        }
        if (twitterAuthClient != null) {
            twitterAuthClient.onActivityResult(requestCode, responseCode, intent);
        }
    }

    public boolean isAuthorised() {
        return isFacebookAuthorised() || isTwitterAuthorised();
    }

    /**
     * The Facebook path answers synchronously; the Twitter path may answer later from a network
     * callback. Without a session the observer gets null.
     */
    public void getProfile(Observer observer) {
        if (isFacebookAuthorised()) {
            observer.update(null, getFacebookProfile());
        } else if (isTwitterAuthorised()) {
            fetchTwitterProfile(observer);
        } else {
            observer.update(null, null);
        }
    }

    /**
     * A cached Twitter user answers immediately. Either path strips "_normal" from the image URL,
     * turning ".../abc_normal.jpg" into ".../abc.jpg".
     */
    public final void fetchTwitterProfile(final Observer observer) {
        if (cachedTwitterUser != null) {
            observer.update(null, new String[] {String.valueOf(cachedTwitterUser.id), cachedTwitterUser.name, getCachedTwitterUser().profileImageUrl.replace("_normal", "")});
        } else {
            // Uses the active session's API client; a failed request reports null to the observer.
            TwitterApiClient twitterApiClient = TwitterCore.getInstance().getApiClient((TwitterSession) TwitterCore.getInstance().getSessionManager().getActiveSession());
            twitterApiClient.getAccountService().verifyCredentials(false, true, false).enqueue(new Callback<com.twitter.sdk.android.core.models.User>() {
                @Override
                public void failure(TwitterException err) {
                    observer.update(null, null);
                }
                @Override
                public void success(Result<com.twitter.sdk.android.core.models.User> result) {
                    // Cached so later profile requests skip the network until logout.
                    cachedTwitterUser = result.data;
                    observer.update(null, new String[] {String.valueOf(cachedTwitterUser.id), cachedTwitterUser.name, getCachedTwitterUser().profileImageUrl.replace("_normal", "")});
                }
            });
        }
    }

    /**
     * Returns null when the SDK has no current profile. The picture URI is requested at 300x300.
     */
    public final String[] getFacebookProfile() {
        String[] info = null;

        if (Profile.getCurrentProfile() != null) {
            info = new String[] { Profile.getCurrentProfile().getId(), Profile.getCurrentProfile().getName(), Profile.getCurrentProfile().getProfilePictureUri(300, 300).toString() };
        }

        return info;
    }

    public void facebookLogin(final Activity loginActivity) {
        Log.d(TAG, "facebookLogin");

        // The callback is registered only when the manager is first created, so repeated logins
        // reuse the same registration.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();

            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            Log.d(TAG, "facebookLogin onSuccess");

                            // The profile can still be loading right after login. In that case a
                            // background thread waits one second, then notifies on that thread
                            // whether or not the profile has arrived.
                            if (Profile.getCurrentProfile() != null) {
                                observer.update(null, null);
                            } else {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }

                                        observer.update(null, null);
                                    }
                                }).start();
                            }
                        }

                        @Override
                        public void onCancel() {
                            // A cancelled login only logs; the observer is not notified.
                            Log.e(TAG, "facebookLogin onCancel");
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            Log.e(TAG, "facebookLogin onError error=" + exception.getMessage());
                            Toast.makeText(loginActivity, loginActivity.getString(R.string.failed_to_sign_in_with_facebook), Toast.LENGTH_LONG).show();
                        }
                    });
        }

        // The outcome reaches the callback above only after onActivityResult forwards the activity
        // result.
        LoginManager.getInstance().logInWithReadPermissions(loginActivity, Arrays.asList("public_profile, user_friends"));
    }

    public void twitterLogin(final Activity loginActivity) {
        Log.d(TAG, "twitterLogin");

        if (twitterAuthClient == null) {
            twitterAuthClient = new TwitterAuthClient();
        }
        // Success notifies the observer; failure shows a toast and leaves the observer untouched.
        twitterAuthClient.authorize(loginActivity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                Log.d(TAG, "twitterLogin success");
                observer.update(null, null);
            }
            @Override
            public void failure(TwitterException exception) {
                Log.e(TAG, "twitterLogin failure error=" + exception.getMessage());
                Toast.makeText(loginActivity, loginActivity.getString(R.string.failed_to_sign_in_with_twitter), Toast.LENGTH_LONG).show();
            }
        });
    }

    public final void facebookLogout() {
        Log.d(TAG, "facebookLogout");
        LoginManager.getInstance().logOut();
    }

    public final void twitterLogout() {
        Log.d(TAG, "twitterLogout");
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
        // Dropping the cache makes the next profile request hit the API for the new session.
        cachedTwitterUser = null;
    }

    public boolean isFacebookAuthorised() {
        // Only a non-null current token is checked here.
        return AccessToken.getCurrentAccessToken() != null;
    }

    public boolean isTwitterAuthorised() {
        TwitterSession session = (TwitterSession) TwitterCore.getInstance().getSessionManager().getActiveSession();
        // Needs both an active session and its auth token.
        return session != null && session.getAuthToken() != null;
    }

    public com.twitter.sdk.android.core.models.User getCachedTwitterUser() {
        return cachedTwitterUser;
    }
}
