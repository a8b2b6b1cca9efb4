/*
 * ViewPager that swiping can be switched off. While locked it reports that it cannot scroll
 * horizontally, does not intercept touches and does not consume them, so gestures never move
 * pages. Unlocked, it behaves as a normal ViewPager.
 */
package co.evrato.fancompanion.ui.misc

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ExtendedViewPager : ViewPager {
    /**
     * Backing flag that all three overrides check on every event. The lock property only reads and
     * writes it.
     */
    private var locked: Boolean = false

    var lock: Boolean
        get() = locked
        set(lock) {
            locked = lock
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (locked) {
            false
        } else {
            super.canScrollHorizontally(direction)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (locked) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (locked) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }
}
