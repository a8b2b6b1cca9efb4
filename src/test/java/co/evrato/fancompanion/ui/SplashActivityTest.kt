package co.evrato.fancompanion.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import co.evrato.fancompanion.RMApplication
import co.evrato.mercury.tools.PrefsTools
import co.evrato.mercury.tools.SecurePrefsTools
import co.evrato.stubs.StubServerRule
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The app opened from a Dynamic Link (the links.example domain): the splash asks Dynamic Links for
 * the link, then routes, a resolved link going on as HomeActivity's "target".
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val stubs = StubServerRule()

    private val link = Uri.parse("https://links.example/Xy12")

    @Test
    fun linkPlayServicesCannotResolveRoutesAsBefore() {
        val next = launch(linkIntent())

        assertEquals(TutorialActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.data)
        assertFalse(next.hasExtra("target"))
    }

    @Test
    fun resolvedLinkReachesTheHomeScreenAsItsTarget() {
        signedUpUser()
        // a link Play services resolved comes with its data in the intent
        val intent = linkIntent()
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(link.toString(), "https://example.com/share?appUri=/about", 0, 0L, Bundle(), null),
            intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        val next = launch(intent)

        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals("/about", next.getStringExtra("target"))
        Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        // HomeActivity opens "/about" once LViS is up: it tracks the About page
        stubs.awaitMain({ ShadowLog.getLogsForTag("GAv4").any { it.msg.contains("About") } }, 10000)
    }

    /** The intent a tap on the link sends: Android resolves it to the app through the manifest. */
    private fun linkIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<RMApplication>()
        val intent = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.packageName)
        val resolved = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, resolved.name)
        return intent.setClassName(context.packageName, resolved.name)
    }

    private fun launch(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        stubs.awaitMain({ shadowOf(splash).peekNextStartedActivity() != null }, 10000)
        return shadowOf(splash).nextStartedActivity
    }

    private fun signedUpUser() {
        val user = stubs.signUp("44", "7700900123", "Ann")
        SecurePrefsTools.writeString(stubs.projectUuid(), "ticket")
        PrefsTools.writeString("KEY_USERNAME", "Ann")
        PrefsTools.writeString("KEY_USER_ID", user.userId)
        PrefsTools.writeLong("KEY_TIMESTAMP", user.timestamp)
        SecurePrefsTools.writeString("KEY_SIGNATURE", user.signature)
    }
}
