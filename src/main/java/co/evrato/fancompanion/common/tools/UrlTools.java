package co.evrato.fancompanion.common.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Addresses from the settings and the server come without a scheme ("//host/x", "host/x"); these
 * helpers complete them and open them.
 */
public class UrlTools {

    public static final String PREFIX_TYPE_HTTP = "prefix_type_http";
    public static final String PREFIX_TYPE_HTTPS = "prefix_type_https";

    /** Completes an address that lacks its scheme with "http". */
    public static String fixUrl(String url) {
        return fixUrl(url, PREFIX_TYPE_HTTP);
    }

    /** Completes an address that lacks its scheme with "https" for {@link #PREFIX_TYPE_HTTPS}, else "http". */
    public static String fixUrl(String url, String prefixType) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        if (trimmed.isEmpty()) {
            return trimmed;
        }
        String scheme = PREFIX_TYPE_HTTPS.equals(prefixType) ? "https" : "http";
        if (trimmed.startsWith("//")) {
            return scheme + ":" + trimmed;
        }
        if (hasScheme(trimmed)) {
            return trimmed;
        }
        return scheme + "://" + trimmed;
    }

    /** Completes an address that lacks its scheme with "https"; one with a scheme stays as it is. */
    public static String addSecureProtocol(String url) {
        return fixUrl(url, PREFIX_TYPE_HTTPS);
    }

    /** An avatar address as stored in the profile: completed with "https" when it lacks a scheme. */
    public static String fixAvatarUrl(String url) {
        return addSecureProtocol(url);
    }

    public static void openUrlExternally(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Opens the address in a browser tab shown over the app (a Custom Tab where the browser has
     * them), its toolbar in the given colour.
     */
    public static void openUrlInternally(Context context, String url, @ColorRes int toolbarColor) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(context, toolbarColor));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private static boolean hasScheme(String url) {
        int colon = url.indexOf(':');
        if (colon <= 0) {
            return false;
        }
        for (int i = 0; i < colon; i++) {
            char c = url.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '+' || c == '-' || c == '.')) {
                return false;
            }
        }
        // "host:8080/x" has a port, not a scheme
        return !Character.isDigit(url.length() > colon + 1 ? url.charAt(colon + 1) : 'x');
    }
}
