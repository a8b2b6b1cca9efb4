package co.evrato.mercury.push;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Restarts SNS registration whenever Firebase issues a new token, so the endpoint follows the
 * current token.
 */
public class FcmFirebaseListener extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        // Re-register InstanceID token
        Intent intentService = new Intent(this, FcmRegistrationIntentService.class);
        startService(intentService);
    }
}
