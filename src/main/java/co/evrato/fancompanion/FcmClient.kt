/*
 * Starts push-notification registration. It reads SNS credentials, the region, the application and
 * the topic from AppSettings and passes them as extras to FcmRegistrationIntentService, started
 * from the given activity. This happens only when Play Services is installed; otherwise nothing is
 * started and the call returns silently.
 */
package co.evrato.fancompanion

import android.app.Activity
import android.content.Intent
import co.evrato.fancompanion.common.tools.PlayServicesTools
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.mercury.MLog
import co.evrato.mercury.push.FcmRegistrationIntentService

class FcmClient {

    companion object {

        private val TAG: String = FcmClient::class.java.simpleName

        /**
         * The activity serves as the Context both for the Play Services check and for starting the
         * service.
         */
        fun init(activity: Activity) {
            MLog.d(TAG, "init")

            val snsKey = AppSettings.getString("aws_access_key_id")
            val snsSecret = AppSettings.getString("aws_secret_access_key")
            val snsRegion = AppSettings.getString("aws_region")
            val snsApplication = AppSettings.getString("sns_android_application_arn")
            val snsTopic = AppSettings.getString("sns_android_topic_arn")

            if (PlayServicesTools.isPlayServicesInstalled(activity)) {
                val registerIntent = Intent(activity, FcmRegistrationIntentService::class.java)
                registerIntent.putExtra("key_sns_key", snsKey)
                registerIntent.putExtra("key_sns_secret", snsSecret)
                registerIntent.putExtra("key_sns_region", snsRegion)
                registerIntent.putExtra("key_sns_app", snsApplication)
                registerIntent.putExtra("key_sns_topic", snsTopic)
                activity.startService(registerIntent)
            }
        }
    }
}
