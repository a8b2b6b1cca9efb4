/*
 * Lets a ViewPager be frozen against user drags by one flag. While swipeLocked is false, every
 * override simply defers to ViewPager. While it is true, the pager neither reports scrollability
 * nor takes part in touch handling.
 */
package uk.co.evrato.gslgameengine.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * class implementation for restricting swiping behaviour for the Viewpager.
 * Public variable boolean swipeLocked toggles the swipe between true/false
 */

class LockableViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var swipeLocked: Boolean = false

    /**
     * While locked, this tells callers that the pager cannot scroll in either direction.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (swipeLocked) {
            false
        } else {
            super.canScrollHorizontally(direction)
        }
    }

    /**
     * Returning false while locked keeps the pager from taking the gesture away from its child
     * pages.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeLocked) {
            false
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    /**
     * When locked, the pager does not consume the event, so no drag or fling can begin. Only touch
     * handling and the scroll query are overridden.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeLocked) {
            false
        } else {
            super.onTouchEvent(event)
        }
    }
}
