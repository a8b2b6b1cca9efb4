package co.evrato.fancompanion.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.BuildConfig
import co.evrato.fancompanion.FcmClient
import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.auth.AuthActivity
import co.evrato.fancompanion.util.FacebookEventsLogger
import co.evrato.fancompanion.viewmodels.splash.SplashViewModel
import co.evrato.mercury.MLog
import co.evrato.mercury.config.UpdateChecker
import co.evrato.mercury.tools.GooglePlayTools
import co.evrato.mercury.tools.NetworkTools
import co.evrato.mercury.tools.PrefsTools
import co.evrato.mercury.tools.SecurePrefsTools
import uk.co.evrato.enmasse.model.Message
import uk.co.evrato.lvis.LViSObserver
import uk.co.evrato.lvis.core.LViS
import uk.co.evrato.lvis.model.Event
import java.util.Observer
import javax.inject.Inject
import javax.inject.Named

/**
 * The launcher. Connects to LViS to get the remote settings, stores what the rest of the app reads
 * from them, starts the start-up services, then goes on to the tutorial, the sign-up or the home
 * screen, passing its intent's extras and data on (a deep link's "target" reaches HomeActivity).
 */
class SplashActivity : BaseActivity() {

    @Inject
    @field:Named("SPLASH_FACTORY")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var settingsLoaded = false
    private var dialog: AlertDialog? = null
    private var routed = false

    private val observer = object : LViSObserver {
        override fun onInit(reinit: Boolean) {
            if (!settingsLoaded && !isFinishing) {
                settingsLoaded = true
                onSettingsLoaded()
            }
        }

        override fun onScheduleReinit(backoffMillis: Long) {
            MLog.d(TAG, "LViS onScheduleReinit backoffMillis=$backoffMillis")
        }

        override fun onSettingsChanged() {}

        override fun onEventPublished(event: Event) {}

        override fun onMessageReceived(message: Message) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        app().initSplashComponent(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        loadSettings()
    }

    override fun onDestroy() {
        dialog?.dismiss()
        if (!routed) {
            LViS.getInstance().close()
        }
        super.onDestroy()
    }

    private fun loadSettings() {
        if (!NetworkTools.isConnected(this)) {
            showDialog(
                    getString(R.string.global_error_no_internet_title_string),
                    getString(R.string.global_error_no_internet_caption_string),
                    getString(R.string.global_error_no_internet_button_string),
                    { loadSettings() })
            return
        }
        LViS.getInstance().open(observer)
    }

    private fun onSettingsLoaded() {
        AppSettings.init(LViS.getInstance().settings)
        // Read by CoreModule to build LobbyHelper's base address.
        SecurePrefsTools.writeString("base_url_game_service", AppSettings.getString("base_url_game_service"))
        SecurePrefsTools.writeString("lvis_projectUuid", LViS.getInstance().projectUuid)
        // The settings are fresh: HomeActivity no longer needs to come back here.
        PrefsTools.writeString("key_need_to_restart", false.toString())

        startServices()

        when (UpdateChecker.checkForUpdate(BuildConfig.VERSION_NAME,
                AppSettings.getString("android_min_version").ifEmpty { "0" },
                AppSettings.getString("android_recommended_version").ifEmpty { "0" })) {
            UpdateChecker.UpdateStatus.MUST_UPDATE -> showDialog(
                    getString(R.string.splash_update_title),
                    AppSettings.getString("min_version_upgrade_cta"),
                    getString(android.R.string.ok),
                    { GooglePlayTools.openInGooglePlay(this); finish() })
            UpdateChecker.UpdateStatus.SHOULD_UPDATE -> showDialog(
                    getString(R.string.splash_update_title),
                    AppSettings.getString("recommended_version_upgrade_cta"),
                    getString(android.R.string.ok),
                    { GooglePlayTools.openInGooglePlay(this); route() },
                    getString(R.string.splash_update_later))
            else -> route()
        }
    }

    /**
     * What the app starts once per launch: analytics and push registration, configured from the
     * remote settings.
     */
    private fun startServices() {
        adjustAnalyticsHelper().initAdjustAnalytics(applicationContext)
        // the Facebook SDK refuses to start without an app id (the stand-in settings have none)
        AppSettings.getString("analytics_facebook_app_id_android").takeIf { it.isNotEmpty() }
            ?.let { FacebookEventsLogger.init(application, it) }
        FcmClient.init(this)
    }

    /**
     * Asks Dynamic Links for the link this launch carries first: a link becomes the "target" extra
     * passed on; no link, or a failure to resolve one, routes the same.
     */
    private fun route() {
        deepLinksHelper().receiveDeepLink(this, intent, Observer { _, link ->
            if (link != null) intent.putExtra("target", deepLinksHelper().getAppUri(link.toString()))
            routeToNext()
        })
    }

    private fun routeToNext() {
        val viewModel = ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)
        val next = when {
            viewModel.checkIsValidRegistration() -> HomeActivity::class.java
            viewModel.isSignUpFeatureEnable() -> TutorialActivity::class.java
            else -> AuthActivity::class.java
        }
        MLog.d(TAG, "route to ${next.simpleName}")
        // The next screen opens its own connection.
        routed = true
        LViS.getInstance().close()
        val nextIntent = Intent(this, next)
        intent.extras?.let { nextIntent.putExtras(it) }
        nextIntent.data = intent.data
        startActivity(nextIntent)
        finish()
    }

    private fun showDialog(title: String, message: String, positive: String, onPositive: () -> Unit,
                           negative: String? = null) {
        dialog?.dismiss()
        val builder = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive) { _, _ -> onPositive() }
        if (negative != null) {
            builder.setNegativeButton(negative) { _, _ -> route() }
        }
        dialog = builder.show()
    }

    companion object {
        private const val TAG = "SplashActivity"
    }
}
