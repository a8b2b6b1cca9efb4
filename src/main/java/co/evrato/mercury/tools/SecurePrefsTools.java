/*
 * Stores strings in the private file secure_pref. Each value is turned into UTF-8 bytes, XORed
 * with a random per-installation salt and Base64-encoded; reading reverses these steps. salt()
 * creates the salt on first use and keeps it in the same file under __salt. Clearing that file
 * therefore drops the salt together with the values.
 */
package co.evrato.mercury.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Preferences for secrets (registration ticket, signature, service addresses). They are kept in
 * their own private file, apart from the plain preferences, and stored encoded with a key bound to
 * the installation. A missing key reads as "".
 */
public class SecurePrefsTools {

    private static final String PREFS_NAME = "secure_pref";
    private static final String KEY_SALT = "__salt";

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    private static SharedPreferences getPreferences() {
        if (context == null) {
            throw new IllegalStateException("SecurePrefsTools.init was not called");
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two first callers cannot each create and store a different salt; commit
     * writes the salt to disk before it returns.
     */
    private static synchronized byte[] salt() {
        SharedPreferences prefs = getPreferences();
        String salt = prefs.getString(KEY_SALT, null);
        if (salt == null) {
            byte[] bytes = new byte[16];
            new java.security.SecureRandom().nextBytes(bytes);
            salt = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString(KEY_SALT, salt).commit();
        }
        return Base64.decode(salt, Base64.NO_WRAP);
    }

    private static byte[] xor(byte[] data) {
        byte[] salt = salt();
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The salt repeats over the data: with 16 salt bytes, data byte 17 is combined with
            // salt[1]. Applying the same XOR twice restores the input, so this one function serves
            // both writing and reading.
            out[i] = (byte) (data[i] ^ salt[i % salt.length]);
        }
        return out;
    }

    public static String readString(String key) {
        String stored = getPreferences().getString(key, null);
        if (stored == null) {
            return "";
        }
        try {
            return new String(xor(Base64.decode(stored, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public static void writeString(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            getPreferences().edit().remove(key).apply();
            return;
        }
        String encoded = Base64.encodeToString(xor(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        getPreferences().edit().putString(key, encoded).apply();
    }
}
