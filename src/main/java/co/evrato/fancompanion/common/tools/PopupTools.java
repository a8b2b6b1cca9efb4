/*
 * Shows a long toast, and does nothing when either the context or the message is null.
 */
package co.evrato.fancompanion.common.tools;

import android.content.Context;
import android.widget.Toast;

public class PopupTools {

    public static void showToast(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
