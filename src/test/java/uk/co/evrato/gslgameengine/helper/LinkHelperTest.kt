/*
 * Checks that LinkHelper.findLinksForString turns a {text|url} group into its text with a URLSpan
 * over it, drops the braces and the url, and leaves a group without a url as plain text.
 */
package uk.co.evrato.gslgameengine.helper

import android.text.style.URLSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinkHelperTest {

    @Test
    fun linkTextKeepsItsUrlAndLosesTheBraces() {
        val text = LinkHelper.findLinksForString("Read the {rules|http://127.0.0.1/rules} first.")

        assertEquals("Read the rules first.", text.toString())
        val spans = text.getSpans(0, text.length, URLSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals("http://127.0.0.1/rules", spans[0].url)
        // "Read the " is 9 characters long, so the span over "rules" runs from 9 to 14.
        assertEquals(9, text.getSpanStart(spans[0]))
        assertEquals(14, text.getSpanEnd(spans[0]))
    }

    @Test
    fun aBraceGroupWithoutAUrlIsNoLinkAndTheSpanIsOnTheLinkNotOnAnEarlierWord() {
        val text = LinkHelper.findLinksForString("Hi {name}: read the rules, then {rules|http://127.0.0.1/rules}.")

        assertEquals("Hi name: read the rules, then rules.", text.toString())
        val span = text.getSpans(0, text.length, URLSpan::class.java).single()
        // "rules" also appears earlier as plain text, so lastIndexOf checks that the span sits on
        // the final, linked occurrence.
        assertEquals(text.lastIndexOf("rules"), text.getSpanStart(span))
    }
}
