package co.evrato.mercury.push;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Hands each incoming push message to the app as the local broadcast ACTION_RECEIVE_MESSAGE,
 * with the message's "title", "body" and "target" (the home screen shows it in a dialog while it
 * is resumed). The data payload is read first, then the notification's title and body.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    public static final String ACTION_RECEIVE_MESSAGE = "ACTION_RECEIVE_MESSAGE";

    @Override
    public void onNewToken(String token) {
        FcmFirebaseListener.reRegister(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        RemoteMessage.Notification notification = message.getNotification();
        String title = data.get("title");
        String body = data.get("body");
        if (notification != null) {
            if (title == null) title = notification.getTitle();
            if (body == null) body = notification.getBody();
        }
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .putExtra("title", title)
                .putExtra("body", body)
                .putExtra("target", data.get("target"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
