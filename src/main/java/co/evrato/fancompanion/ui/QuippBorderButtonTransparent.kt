/*
 * A button with a shadow view that gives a raised look. When enabled, the inner button sits
 * translationValue pixels up and the shadow the same amount down; pressing animates both to zero,
 * so the button seems to sink onto its shadow. setEnabled sets the resting offsets, and the touch
 * listener animates between those offsets and zero. Click listeners and text are forwarded to the
 * inflated inner button, and the height is fixed by a dimension resource whatever the parent
 * requests.
 */
package co.evrato.fancompanion.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import co.evrato.fancompanion.R

class QuippBorderButtonTransparent : FrameLayout {

  private var buttonView: Button? = null
  private var shadowView: View? = null

  private var translationValue: Float = 0f


  constructor(context: Context) : super(context) {
    init(context, null)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context, attrs)
  }

  private fun animateTranslation(view: View?, p: Float) {
    view?.animate()?.translationY(p)?.setDuration(100)?.start()
    view?.animate()?.translationY(p)?.setDuration(100)?.start()
  }

  private inner class PressTouchListener : View.OnTouchListener {

    /**
     * Returns false so the inner Button still handles the touch and fires its click listener;
     * ACTION_MOVE leaves the offsets unchanged.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {

      if (event.action == MotionEvent.ACTION_DOWN) {
        animateTranslation(buttonView, 0F)
        animateTranslation(shadowView, 0F)
      } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
        // Release or cancel animates both views back to the raised positions that setEnabled uses.
        animateTranslation(buttonView, -translationValue)
        animateTranslation(shadowView, translationValue)
      }
      return false
    }
  }

  private val touchListener = PressTouchListener()

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Keeps the measured width but forces the height to the button_quipp_height dimension.
    setMeasuredDimension(measuredWidth, resources.getDimensionPixelSize(R.dimen.button_quipp_height))
  }


  override fun setEnabled(enabled: Boolean) {
    // Cancelling first keeps a running press animation from overwriting the offsets set below;
    // when disabled, both offsets are 0 and the button looks flat.
    shadowView?.animate()?.cancel()
    buttonView?.animate()?.cancel()
    super.setEnabled(enabled)

    shadowView?.translationY = if (enabled) translationValue else 0F
    buttonView?.translationY = if (enabled) -translationValue else 0F
    buttonView?.isEnabled = enabled
    buttonView?.isClickable = enabled
  }

  override fun setOnClickListener(onClickListener: View.OnClickListener?) {
    // The listener goes to the inner button, so taps outside it do not fire it.
    buttonView?.setOnClickListener(onClickListener)
  }


  fun setText(text: CharSequence) {
    buttonView?.text = text
  }

  fun setText(resID: Int) {
    buttonView?.setText(resID)
  }


  private fun init(context: Context, attrs: AttributeSet?) {
    val rootView = View.inflate(context, R.layout.quipp_button_border_view_bg_transparent, this)
    shadowView = rootView.findViewById(R.id.btn_shadow)
    buttonView = rootView.findViewById(R.id.btn_view)
    translationValue = context.resources.getDimensionPixelOffset(R.dimen.button_translation_template_value).toFloat()
    if (attrs != null) {
      // Defaults to enabled when android:enabled is missing or reading it throws; parseBoolean
      // yields true only for the text "true", ignoring case.
      var isEnabled = true
      try {
        val me = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "enabled")
        if (me != null) {
          isEnabled = java.lang.Boolean.parseBoolean(me)
        }
      } catch (e: Exception) {
      }

      setEnabled(isEnabled)
    } else {
      setEnabled(isEnabled)
    }
    buttonView?.setOnTouchListener(touchListener)

    setFocusable(true)
    setFocusableInTouchMode(true)
  }

}
