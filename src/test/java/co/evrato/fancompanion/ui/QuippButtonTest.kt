/*
 * On a fixed 360×640 dp xhdpi screen, checks that the review screen's rate button frame is as tall
 * as the button_quipp_height dimension, and that its inner label view fills that same height.
 */
package co.evrato.fancompanion.ui

import android.view.View
import co.evrato.fancompanion.R
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QuippButtonTest {

    @get:Rule
    val stubs = StubServerRule()

    @Test
    fun labelIsMeasuredInsideTheButtonsFrame() {
        // visible() attaches the window, so the views are measured and laid out before their
        // heights are read.
        val review = Robolectric.buildActivity(ReviewActivity::class.java).setup().visible().get()
        val frame = review.findViewById<View>(R.id.rate_button)
        val label = frame.findViewById<View>(R.id.btn_view)

        assertEquals(review.resources.getDimensionPixelSize(R.dimen.button_quipp_height), frame.height)
        assertEquals(frame.height, label.height)
    }
}
