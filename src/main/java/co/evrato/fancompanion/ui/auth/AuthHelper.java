/*
 * Wraps the three calls to the phone-number registration service and the local storage around
 * them. register posts a country code and phone number. verify posts a code with the country code
 * and number read back from preferences, then saves the returned ticket. registerUser trades a
 * ticket for a user id, timestamp and signature. Each call runs on ThreadTools' worker and calls
 * the ResultCallback on that worker thread, turning numeric error codes into text from
 * AppSettings. verify needs saveCountryCode and savePhoneNumber called first, because it reads
 * those values back instead of taking them as arguments.
 */
package co.evrato.fancompanion.ui.auth;

import android.util.Pair;

import co.evrato.fancompanion.RMApplication;
import co.evrato.fancompanion.common.tools.HttpTools;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.fancompanion.util.Logger;
import co.evrato.mercury.tools.PrefsTools;
import co.evrato.mercury.tools.SecurePrefsTools;
import co.evrato.mercury.tools.ThreadTools;

import java.net.HttpURLConnection;

import org.json.JSONObject;

import uk.co.evrato.enmasse.util.ResultCallback;
import uk.co.evrato.lvis.core.LViS;

public class AuthHelper {

    public static final String TAG = "AuthHelper";


    /**
     * The registration URL is simply the service URL; endpoint names are appended to it by the
     * callers.
     */
    public static String getRegistrationUrl() {
        return getRegistrationServiceUrl();
    }

    public static String getRegistrationServiceUrl() {
        // The result always ends with "/", so endpoint names are appended directly. For example,
        // base B and project id P give B/P/register.
        return AppSettings.getString("base_url_registration_service") +
                "/" +
                LViS.getInstance().getProjectUuid() +
                "/";
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The ticket is stored in secure preferences under the project UUID, so each project keeps its
     * own ticket. AuthActivity treats an empty or null value as not registered.
     */
    public static String getRegistrationTicket() {
        return SecurePrefsTools.readString(LViS.getInstance().getProjectUuid());
    }

    public static void saveRegistrationTicket(String registrationTicket) {
        SecurePrefsTools.writeString(LViS.getInstance().getProjectUuid(), registrationTicket);
    }

    public static String getCountryCode() {
        return PrefsTools.readString("KEY_COUNTRY_CODE");
    }

    public static void saveCountryCode(String countryCode) {
        PrefsTools.writeString("KEY_COUNTRY_CODE", countryCode);
    }

    public static String getPhoneNumber() {
        return PrefsTools.readString("KEY_PHONE_NUMBER");
    }

    public static void savePhoneNumber(String phoneNumber) {
        PrefsTools.writeString("KEY_PHONE_NUMBER", phoneNumber);
    }

    /**
     * Only the arguments are sent. Nothing is saved to preferences here, despite the "save" log
     * line below.
     */
    public static void register(String countryCode, String phoneNumber, ResultCallback callback) {

        ThreadTools.getWorker().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.log(getTag(), "register: " + countryCode);
                    Logger.log(getTag(), "register: " + phoneNumber);

                    Logger.log(getTag(), "register save phoneNumber: " + phoneNumber);

                    String url = AuthHelper.getRegistrationUrl() + "register";

                    JSONObject json = new JSONObject();
                    json.put("country_code", countryCode);
                    json.put("phone_number", phoneNumber);

                    // httpPostExtra returns a pair of HTTP status and response body.
                    Pair<Integer, String> response = HttpTools.httpPostExtra(url, json.toString());

                    String text = response.second;

                    Logger.log(AuthHelper.getTag(), "register response: "+ text);

                    // The body is parsed and "message" is read before the status is checked. A
                    // non-JSON body, or one without "message", ends in the catch and reports the
                    // generic text.
                    JSONObject jsonResult = new JSONObject(text);

                    String message = jsonResult.getString("message");

                    // Here only exactly 200 counts as success; registerUser accepts any status
                    // below 400.
                    if (response.first == HttpURLConnection.HTTP_OK) {
                        callback.onSuccess(message);
                    } else {
                        int errorCode = jsonResult.getInt("code");
                        String errorMessage = getErrorMessage(errorCode);
                        Logger.log(getTag(), "verify error: " + errorMessage);
                        callback.onFailure(errorMessage);
                    }

                } catch (Exception e) {
                    // -1 matches no case in lookupErrorMessage, so any exception, including a JSON
                    // or network error, reports the generic error text.
                    callback.onFailure(getErrorMessage(-1));
                    Logger.log(getTag(), "register exception: " + e.toString());
                }
            }
        });
    }

    public static void verify(String code, ResultCallback callback) {

        ThreadTools.getWorker().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.log(getTag(), "verify");

                    String url = AuthHelper.getRegistrationUrl() + "verify";

                    JSONObject json = new JSONObject();
                    // The country code and number come from preferences, not from the caller.
                    json.put("country_code", getCountryCode());
                    json.put("phone_number", getPhoneNumber());
                    json.put("code", code);

                    // the verification code is left out of the log
                    Logger.log(getTag(), "verify params: country_code=" + getCountryCode() + ", phone_number=" + getPhoneNumber());

                    Pair<Integer, String> response = HttpTools.httpPostExtra(url, json.toString());

                    String text = response.second;
                    // the body carries the registration ticket, so only the status is logged
                    Logger.log(getTag(), "verify response: "+ response.first);

                    JSONObject jsonResult = new JSONObject(text);

                    // The ticket is saved before onSuccess, so a restarted AuthActivity already
                    // sees it and moves on to the username step.
                    if (response.first == HttpURLConnection.HTTP_OK) {

                        String registrationTicket = jsonResult.getString("ticket");
                        saveRegistrationTicket(registrationTicket);

                        callback.onSuccess(null);
                    } else {
                        int errorCode = jsonResult.getInt("code");
                        String errorMessage = getErrorMessage(errorCode);
                        Logger.log(getTag(), "verify error: " + errorMessage);
                        callback.onFailure(errorMessage);
                    }

                } catch (Exception e) {
                    callback.onFailure(getErrorMessage(-1));
                    Logger.log(getTag(), "verify exception: " + e.toString());
                }
            }
        });
    }

    /**
     * The ticket is passed in rather than read from preferences here.
     */
    public static void registerUser(final String ticket, ResultCallback callback) {

        Logger.log(TAG, "registerUser");

        ThreadTools.getWorker().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = AuthHelper.getRegistrationUrl() + "sign";

                    JSONObject json = new JSONObject();
                    json.put("ticket", ticket);

                    Pair<Integer, String> response = HttpTools.httpPostExtra(url, json.toString());

                    int code = response.first;
                    String text = response.second;

                    // the body carries the signature, so only the status is logged
                    Logger.log(getTag(), "registerUser: " + code);

                    JSONObject jsonResult = new JSONObject(text);

                    // Any status below 400 is treated as success, including 201 and 3xx codes.
                    if (code < HttpURLConnection.HTTP_BAD_REQUEST) {

                        String userId = jsonResult.getString("user_id");
                        long timestamp = jsonResult.getLong("timestamp");
                        String signature = jsonResult.getString("signature");

                        // The signature goes to secure preferences and the timestamp to plain
                        // preferences. Both are written before the user id and before onSuccess.
                        saveSignature(signature);
                        saveTimestamp(timestamp);

                        // The user id is stored through the LobbyHelper of the application's core
                        // component rather than in this class.
                        RMApplication.Companion.get().factory().provideCoreComponent().getLobbyHelper().saveUserId(userId);

                        callback.onSuccess(null);

                    } else {
                        int errorCode = jsonResult.getInt("code");
                        String errorMessage = getErrorMessage(errorCode);
                        // Error code 16 also overwrites the stored ticket with an empty string.
                        // The next AuthActivity start then sees an empty ticket and returns to the
                        // phone-number step.
                        if (errorCode == 16) {
                            saveRegistrationTicket("");
                        }
                        callback.onFailure(errorMessage);
                    }

                } catch (Exception e) {
                    callback.onFailure(getErrorMessage(-1));
                    Logger.log(getTag(), "register exception: " + e.toString());
                }
            }
        });
    }

    /**
     * getErrorMessage only delegates, so both names give the same text for a code.
     */
    public static String getErrorMessage(int errorCode) {
        return lookupErrorMessage(errorCode);
    }

    /**
     * Codes 11 and 12 share one message, and 10, 15 and 18 each have their own. Every other code,
     * including -1 from the exception paths, gets the generic message.
     */
    public static String lookupErrorMessage(int code) {

        switch (code) {
            case 11:
            case 12:
                return AppSettings.getString("text_registration_error_invalid_phone");

            case 18:
                return AppSettings.getString("text_registration_error_unsupported_carrier");

            case 15:
                return AppSettings.getString("text_registration_error_invalid_code");

            case 10:
                return AppSettings.getString("text_registration_error_rate_limit");

            default:
                return AppSettings.getString("text_registration_error_generic");
        }
    }

    /**
     * The signature is stored in secure preferences under a fixed key, while the timestamp below
     * uses plain preferences.
     */
    public static String getSignature() {
        return SecurePrefsTools.readString("KEY_SIGNATURE");
    }

    public static void storeSignature(String string) {

        SecurePrefsTools.writeString("KEY_SIGNATURE", string);
    }

    public static long getTimestamp() {
        return PrefsTools.readLong("KEY_TIMESTAMP");
    }

    public static void storeTimestamp(long timestamp) {
        PrefsTools.writeLong("KEY_TIMESTAMP", timestamp);
    }

    /**
     * The save* methods only delegate to the matching store* methods, so both names write the same
     * keys.
     */
    public static void saveSignature(String signature) {
        storeSignature(signature);
    }

    public static void saveTimestamp(long timestamp) {
        storeTimestamp(timestamp);
    }
}
