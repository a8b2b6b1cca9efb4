/*
 * Tests the tutorial screen, with the remote settings loaded from the stub server into AppSettings
 * before each test. The first test pages the ViewPager through each item of the settings'
 * how_to_play_tutorial_items and checks that the item's title is among the pages laid out. It then
 * taps the start button and expects AuthActivity. The second sends touch events and an enabled
 * state to the start button, and compares its background tint and stroke width with color and
 * dimen resources.
 */
package co.evrato.fancompanion.ui

import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.auth.AuthActivity
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {

    @get:Rule
    val stubs = StubServerRule()

    @Before
    fun settings() {
        // The settings are loaded before any activity is built, since the page items and the
        // button text are read from them.
        AppSettings.init(stubs.settings())
    }

    @Test
    fun pagesThroughTheSettingsItemsAndGoesOnToSignUp() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        val items = stubs.settings().getAsJsonObject("all").getAsJsonArray("how_to_play_tutorial_items")
        // There must be one pager page per settings item.
        assertEquals(items.size(), pager.adapter!!.count)
        for (i in 0 until items.size()) {
            pager.currentItem = i
            // Runs the pending page change so the pager lays out the new current page.
            ShadowLooper.idleMainLooper()
            // ViewPager also keeps neighbouring pages as children, so the last child serves only
            // as a sample page, and titles are checked across all children. takeIf gives null when
            // there are no children.
            val page = pager.getChildAt(pager.childCount - 1).takeIf { pager.childCount > 0 }
            val titles = (0 until pager.childCount).map {
                pager.getChildAt(it).findViewById<CustomTextViewComponent>(R.id.item_text).text.toString()
            }
            assert(page != null)
            // Each item text is limited to two lines.
            assertEquals(2, page!!.findViewById<CustomTextViewComponent>(R.id.item_text).maxLines)
            assert(titles.contains(items[i].asJsonObject.get("title").asString)) { "page $i shows $titles" }
        }
        val start = activity.findViewById<CustomButtonLayout>(R.id.start_btn)
        assertEquals(AppSettings.getString("text_how_to_play_cta"), start.text.toString())
        start.button.performClick()
        // nextStartedActivity returns the intent the tutorial launched.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun buttonShowsNormalSelectedAndDisabledStatesFromItsResources() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val start = activity.findViewById<CustomButtonLayout>(R.id.start_btn)
        val res = activity.resources
        // The checks read only the tint list's default colour, so they pass only if each state
        // change installs a new tint.
        fun shown() = start.button.backgroundTintList!!.defaultColor

        assertEquals(res.getColor(R.color.tutorial_button_normal_background_color, null), shown())
        // Down and up events at (1, 1), with zero times, press and release the button.
        start.button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(res.getColor(R.color.tutorial_button_selected_background_color, null), shown())
        start.button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(res.getColor(R.color.tutorial_button_normal_background_color, null), shown())
        // Disabling the layout must reach the inner button, tinting it as disabled and setting its
        // border width.
        start.isEnabled = false
        assertEquals(res.getColor(R.color.tutorial_button_disabled_background_color, null), shown())
        assertEquals(res.getDimensionPixelSize(R.dimen.tutorial_button_disabled_border_size), start.button.strokeWidth)
    }
}
