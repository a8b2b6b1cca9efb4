package co.evrato.mercury.push;

import android.content.Context;
import android.content.Intent;

import co.evrato.fancompanion.lvis.AppSettings;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Restarts SNS registration whenever Firebase issues a new token, so the endpoint follows the
 * current token. The current library hands the token to FcmMessagingService.onNewToken, which
 * calls reRegister.
 */
public class FcmFirebaseListener extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        reRegister(this);
    }

    static void reRegister(Context context) {
        // Re-register InstanceID token
        Intent intentService = new Intent(context, FcmRegistrationIntentService.class);
        intentService.putExtra(FcmRegistrationIntentService.KEY_SNS_KEY, AppSettings.getString("aws_access_key_id"));
        intentService.putExtra(FcmRegistrationIntentService.KEY_SNS_SECRET, AppSettings.getString("aws_secret_access_key"));
        intentService.putExtra(FcmRegistrationIntentService.KEY_SNS_REGION, AppSettings.getString("aws_region"));
        intentService.putExtra(FcmRegistrationIntentService.KEY_SNS_APP, AppSettings.getString("sns_android_application_arn"));
        intentService.putExtra(FcmRegistrationIntentService.KEY_SNS_TOPIC, AppSettings.getString("sns_android_topic_arn"));
        context.startService(intentService);
    }
}
