package co.evrato.fancompanion

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import co.evrato.stubs.StubServerRule
import org.junit.Assume.assumeTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command, not a test: starts the stand-in server on loopback, starts the app
 * from the launcher activity its manifest declares, follows the screens it opens for
 * -Dapp.run.seconds (default 20), then saves a PNG of the screen it reached (-Dapp.run.png,
 * default target/app-run/screen.png) and prints where. Runs only with -Dapp.run=true:
 *
 *     mvn -B -o -q test -Dtest=AppRun -Dapp.run=true
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRun {

    @get:Rule
    val stubs = StubServerRule()

    @Test
    fun run() {
        assumeTrue("start with -Dapp.run=true", System.getProperty("app.run") == "true")
        val seconds = (System.getProperty("app.run.seconds") ?: "20").toLong()
        val png = File(System.getProperty("app.run.png") ?: "target/app-run/screen.png").absoluteFile
        println("Stand-in server at ${stubs.url()}")

        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: throw AssertionError("the manifest declares no launcher activity")
        var activity = start(launcher)

        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // the main looper's clock keeps step with the wall clock, so delayed work runs (Picasso
            // delivers its pictures after a delay)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next = shadowOf(activity).nextStartedActivity
            if (next?.component != null && next.component!!.packageName == context.packageName) {
                activity = start(next)
            }
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.parentFile?.mkdirs()
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Reached ${activity.javaClass.name}; screen saved to $png")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        println("Starting ${activityClass.name}")
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }
}
