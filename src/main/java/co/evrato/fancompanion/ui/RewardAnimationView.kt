/*
 * Draws a looping pulse of four concentric translucent circles centred in a square view.
 * startRewardAnimation shows the view and switches onDraw into ANIMATE mode, where each frame
 * computes progress from elapsed time and calls invalidate to request the next frame.
 * stopRewardAnimation hides the view and returns to DEFAULT, which draws once without scheduling
 * more frames. onMeasure sets the square size and the bounds the circles use.
 */
package co.evrato.fancompanion.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

import java.util.concurrent.TimeUnit

class RewardAnimationView : View {

  enum class DrawState {
    DEFAULT, ANIMATE
  }

  /**
   * Each circle's radius as a fraction of the current pulse radius.
   */
  private val circleScales = listOf(0.4f, 0.55f, 0.7f, 0.85f)


  private val animationDuration = TimeUnit.SECONDS.toMillis(3)

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.parseColor("#19ffff3c")
  }

  private val bounds = RectF()

  private var drawState: DrawState = DrawState.DEFAULT

  private var animationStartTime = 0L

  //==============================================================================
  // LIFECYCLE
  //==============================================================================

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    when(drawState) {
      DrawState.DEFAULT -> {
        canvas.drawARGB(1, 0, 0, 0)
      }
      DrawState.ANIMATE ->  {
        val delta = SystemClock.elapsedRealtime() - animationStartTime

        if (delta < animationDuration) {
          // Integer percent from 0 to 99. For example, 1500 ms of 3000 gives 50, so the radius is
          // half of half the height and alpha is 50 - 25 = 25; the circles grow and fade over each
          // cycle.
          val percentage = (delta)  * 100 / animationDuration
          val radius = percentage * (bounds.height() / 2) / 100
          // Replaces the alpha from the colour string on every frame.
          paint.alpha = (50 - (percentage/2)).toInt()

          circleScales.forEach {
            val currentRadius = radius * it
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), currentRadius, paint)
          }
        } else {
          // Restarts the cycle once 3 s have passed; that frame draws no circles.
          animationStartTime = SystemClock.elapsedRealtime()
        }

        // Requests the next frame, so the animation keeps running for as long as the state stays
        // ANIMATE.
        invalidate()
      }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val defaultHeightSize: Int = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
    val defaultWidthSize: Int = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

    // Uses the smaller side so the view is square and the largest circle fits inside it.
    val min = Math.min(defaultWidthSize, defaultHeightSize)

    setMeasuredDimension(min, min)

    bounds.set(0f, 0f, min.toFloat(), min.toFloat())
  }


  //==============================================================================
  // PUBLIC METHODS
  //==============================================================================

  fun startRewardAnimation() {
    this.visibility = VISIBLE
    this.drawState = DrawState.ANIMATE
    this.animationStartTime = SystemClock.elapsedRealtime()
    invalidate()
  }

  fun stopRewardAnimation() {
    this.visibility = INVISIBLE
    this.drawState = DrawState.DEFAULT
    this.animationStartTime = 0
    invalidate()
  }

}
