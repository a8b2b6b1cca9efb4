/*
 * Registers this device's Firebase token with Amazon SNS on the IntentService worker thread.
 * Credentials, region, platform application ARN and topic ARN come in as intent extras. The
 * service creates a platform endpoint for the token, or recovers the ARN of an existing one. It
 * then forces the endpoint's Token and Enabled attributes and subscribes the endpoint to the
 * topic. Every failure is caught and only printed, so nothing is retried here.
 */
package co.evrato.mercury.push;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.InvalidParameterException;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FcmRegistrationIntentService extends IntentService {

    /**
     * Extra keys that senders must fill. A missing extra arrives here as null.
     */
    public static final String KEY_SNS_KEY = "key_sns_key";
    public static final String KEY_SNS_SECRET = "key_sns_secret";
    public static final String KEY_SNS_REGION = "key_sns_region";
    public static final String KEY_SNS_APP = "key_sns_app";
    public static final String KEY_SNS_TOPIC = "key_sns_topic";

    public FcmRegistrationIntentService() {
        super(FcmRegistrationIntentService.class.getSimpleName());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Log.d(FcmRegistrationIntentService.class.getSimpleName(), "onHandleIntent intent=" + intent);
        try {
            String key= intent.getStringExtra(KEY_SNS_KEY);
            String secret = intent.getStringExtra(KEY_SNS_SECRET);
            String region = intent.getStringExtra(KEY_SNS_REGION);
            String app = intent.getStringExtra(KEY_SNS_APP);
            String topic = intent.getStringExtra(KEY_SNS_TOPIC);

            // The token is read at handling time rather than passed in, so the endpoint gets
            // whatever token Firebase holds now.
            String token = FirebaseInstanceId.getInstance().getToken();
            AmazonSNSClient snsClient = new AmazonSNSClient(new BasicAWSCredentials(key, secret));
            // An unknown region name makes Regions.fromName throw, which ends the run in the outer
            // catch.
            snsClient.setRegion(Region.getRegion(Regions.fromName(region)));

            String endpointArn;
            try {
                CreatePlatformEndpointResult platformEndpoint = snsClient.createPlatformEndpoint(new CreatePlatformEndpointRequest()
                        .withPlatformApplicationArn(app)
                        .withToken(token));
                endpointArn = platformEndpoint.getEndpointArn();
            } catch (InvalidParameterException e) {
                String message = e.getErrorMessage();
                Pattern p = Pattern.compile(".*Endpoint (arn:aws:sns[^ ]+) already exists with the same token.*");
                Matcher m = p.matcher(message);
                if (m.matches()) {
                    endpointArn = m.group(1);
                } else {
                    throw e;
                }
            }

            // Rewriting Token and Enabled makes a reused endpoint carry the current token and
            // receive pushes again even if SNS had disabled it.
            Map<String, String> attribs = new HashMap<>();
            attribs.put("Token", token);
            attribs.put("Enabled", "true");

            SetEndpointAttributesRequest setEndpointAttributesRequest = new SetEndpointAttributesRequest()
                    .withEndpointArn(endpointArn).withAttributes(attribs);
            snsClient.setEndpointAttributes(setEndpointAttributesRequest);

            // The "application" protocol subscribes the mobile endpoint itself to the topic.
            SubscribeRequest subRequest =
                    new SubscribeRequest(topic, "application", endpointArn);
            snsClient.subscribe(subRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
