/*
 * Positions the sheet at the top for its resting state on each layout pass and hands touches to a
 * ViewDragHelper made on the first layout. Drags are clamped between the expanded and collapsed
 * tops. On release, the sheet settles to one of them through a SettleRunnable that is posted each
 * animation frame. Calls to the state setter go through startSettling, and setStateInternal
 * updates the state and notifies callbacks. The child is held weakly, and the geometry helpers
 * need parentHeight from an earlier layout.
 */
package co.evrato.fancompanion.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Bottom sheet for a child of a CoordinatorLayout with two resting states: collapsed (4), showing
 * peekHeight pixels at the bottom of the parent, and expanded (3), whose top sits at anchorOffset
 * pixels from the parent's top (or at the parent's top when the sheet is shorter than that, never
 * higher than the sheet's own height allows). While moving it is dragging (1) or settling (2).
 * Callbacks get the state before and after each change.
 */
class CustomAnchorBottomSheetBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    abstract class BottomSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, oldState: Int, newState: Int)
        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    /**
     * Each dispatch iterates over a copy, so a callback may add or remove callbacks while it is
     * being notified.
     */
    private val callbacks = ArrayList<BottomSheetCallback>()
    private var viewRef: WeakReference<V>? = null
    private var dragHelper: ViewDragHelper? = null
    /**
     * Zero until the first onLayoutChild, which sets the value the top calculations read.
     */
    private var parentHeight = 0
    private var allowUserDragging = true
    /**
     * Starts collapsed, so a sheet laid out before any state call rests at its peek height.
     */
    private var stateValue = STATE_COLLAPSED

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.BottomSheetBehavior_Layout)
        peekHeightValue = a.getDimensionPixelSize(com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, 0)
        a.recycle()
    }

    private var peekHeightValue = 0

    var peekHeight: Int
        get() = peekHeightValue
        set(value) {
            // A negative height becomes 0, and a collapsed sheet is laid out again at once to show
            // the new peek.
            peekHeightValue = maxOf(0, value)
            if (stateValue == STATE_COLLAPSED) viewRef?.get()?.requestLayout()
        }

    /** Top of the expanded sheet, in pixels from the parent's top; 0 means "the sheet's full height". */
    var anchorOffset: Float = 0f
        set(value) {
            field = value
            if (stateValue == STATE_EXPANDED) viewRef?.get()?.requestLayout()
        }

    var state: Int
        get() = stateValue
        set(value) {
            // The dragging and settling states are reached only through touch and animation.
            if (value != STATE_EXPANDED && value != STATE_COLLAPSED) {
                throw IllegalArgumentException("Only STATE_EXPANDED or STATE_COLLAPSED can be set: $value")
            }
            val child = viewRef?.get()
            // Before layout the value is only stored, without callbacks, and the next
            // onLayoutChild places the sheet for it.
            if (child == null || !ViewCompat.isLaidOut(child)) {
                stateValue = value
                return
            }
            startSettling(child, value)
        }

    fun setAllowUserDragging(allow: Boolean) {
        allowUserDragging = allow
    }

    fun addBottomSheetCallback(callback: BottomSheetCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun removeBottomSheetCallback(callback: BottomSheetCallback) {
        callbacks.remove(callback)
    }

    /**
     * Never above the expanded top. For example, with a parent of 1000, a sheet of 600, an anchor
     * of 300 and a peek of 200, the expanded top is 400 and the collapsed top is max(400, 800) =
     * 800.
     */
    private fun collapsedTop(child: View) = maxOf(expandedTop(child), parentHeight - peekHeightValue)

    private fun expandedTop(child: View): Int {
        val fullHeightTop = maxOf(0, parentHeight - child.height)
        // A positive anchor is used only when it is lower than the full-height top: with the
        // full-height top at 400, an anchor of 500 gives 500 and an anchor of 300 gives 400.
        return if (anchorOffset > 0f) maxOf(fullHeightTop, anchorOffset.toInt()) else fullHeightTop
    }

    private fun topFor(child: View, state: Int) = if (state == STATE_EXPANDED) expandedTop(child) else collapsedTop(child)

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // The parent's layout resets the child's position, so the top from before that layout is
        // kept to restore a sheet caught mid-drag or mid-settle.
        val savedTop = child.top
        parent.onLayoutChild(child, layoutDirection)
        parentHeight = parent.height
        viewRef = WeakReference(child)
        // The helper needs the parent, so it is created on the first layout and reused afterwards.
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback)
        }
        if (stateValue == STATE_EXPANDED || stateValue == STATE_COLLAPSED) {
            ViewCompat.offsetTopAndBottom(child, topFor(child, stateValue) - child.top)
        } else {
            ViewCompat.offsetTopAndBottom(child, savedTop - child.top)
        }
        return true
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        if (!allowUserDragging || !child.isShown) return false
        val helper = dragHelper ?: return false
        // A press that starts outside the sheet is not taken, which leaves that touch to other
        // views.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN &&
            !parent.isPointInChildBounds(child, ev.x.toInt(), ev.y.toInt())) {
            return false
        }
        return helper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        if (!allowUserDragging || !child.isShown) return false
        val helper = dragHelper ?: return false
        helper.processTouchEvent(ev)
        // Events are consumed while the helper holds this sheet or while a drag is in progress.
        return helper.capturedView === child || stateValue == STATE_DRAGGING
    }

    private fun setStateInternal(newState: Int) {
        // The same state twice in a row does not notify callbacks again.
        if (newState == stateValue) return
        val oldState = stateValue
        stateValue = newState
        val child = viewRef?.get() ?: return
        for (callback in ArrayList(callbacks)) {
            callback.onStateChanged(child, oldState, newState)
        }
    }

    private fun dispatchSlide(child: View) {
        val collapsed = collapsedTop(child)
        val expanded = expandedTop(child)
        val range = (collapsed - expanded).toFloat()
        // Gives 1 at the expanded top and 0 at the collapsed top: with collapsed at 800, expanded
        // at 400 and the top at 600, the offset is 0.5. A sheet with no room to move reports 0.
        val offset = if (range > 0f) (collapsed - child.top) / range else 0f
        for (callback in ArrayList(callbacks)) {
            callback.onSlide(child, offset)
        }
    }

    private fun startSettling(child: V, targetState: Int) {
        val top = topFor(child, targetState)
        val helper = dragHelper
        // smoothSlideViewTo returns false when the sheet is already at the target; the sheet then
        // jumps there and the final state is set straight away.
        if (helper != null && helper.smoothSlideViewTo(child, child.left, top)) {
            setStateInternal(STATE_SETTLING)
            ViewCompat.postOnAnimation(child, SettleRunnable(child, targetState))
        } else {
            ViewCompat.offsetTopAndBottom(child, top - child.top)
            setStateInternal(targetState)
        }
    }

    private inner class SettleRunnable(private val view: V, private val targetState: Int) : Runnable {
        override fun run() {
            val helper = dragHelper
            // continueSettling returns true while the sheet is still moving, so this runnable
            // posts itself again each frame and sets the target state only once movement stops.
            if (helper != null && helper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this)
            } else {
                setStateInternal(targetState)
            }
        }
    }

    private val dragCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            allowUserDragging && viewRef?.get() === child

        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_DRAGGING) setStateInternal(STATE_DRAGGING)
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            dispatchSlide(changedView)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val expanded = expandedTop(releasedChild)
            val collapsed = collapsedTop(releasedChild)
            // Any upward fling expands and any downward fling collapses; without vertical speed
            // the nearer resting top wins, and a tie collapses.
            val target = when {
                yvel < 0 -> STATE_EXPANDED
                yvel > 0 -> STATE_COLLAPSED
                abs(releasedChild.top - expanded) < abs(releasedChild.top - collapsed) -> STATE_EXPANDED
                else -> STATE_COLLAPSED
            }
            val top = if (target == STATE_EXPANDED) expanded else collapsed
            val helper = dragHelper
            if (helper != null && helper.settleCapturedViewAt(releasedChild.left, top)) {
                setStateInternal(STATE_SETTLING)
                @Suppress("UNCHECKED_CAST")
                ViewCompat.postOnAnimation(releasedChild, SettleRunnable(releasedChild as V, target))
            } else {
                setStateInternal(target)
            }
        }

        // Keeps the dragged top between the expanded top and the collapsed top.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int =
            minOf(maxOf(top, expandedTop(child)), collapsedTop(child))

        // Returning the current left stops any horizontal movement.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int = child.left

        override fun getViewVerticalDragRange(child: View): Int = collapsedTop(child) - expandedTop(child)
    }

    companion object {
        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4

        /**
         * Throws when the view has no CoordinatorLayout params or carries another behavior; the
         * cast to V is unchecked.
         */
        @JvmStatic
        fun <V : View> from(view: V?): CustomAnchorBottomSheetBehavior<V> {
            val params = view?.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            val behavior = params.behavior as? CustomAnchorBottomSheetBehavior<*>
                ?: throw IllegalArgumentException("The view is not associated with CustomAnchorBottomSheetBehavior")
            @Suppress("UNCHECKED_CAST")
            return behavior as CustomAnchorBottomSheetBehavior<V>
        }
    }
}
