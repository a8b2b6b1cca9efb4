/*
 * A reward button whose look and click handling live on an inflated inner root layout. setEnabled
 * swaps that layout's background drawable and the label's text colour, and setOnClickListener
 * forwards to the layout. Every constructor inflates the same view and starts disabled. setReward
 * stores the reward the button stands for.
 */
package co.evrato.fancompanion.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings

class RewardButton : FrameLayout {

  /**
   * Reading this before setReward has been called throws UninitializedPropertyAccessException.
   */
  lateinit var activeReward: AppSettings.DailyRewards

  //==============================================================================
  // VIEWS
  //==============================================================================

  private val labelView: TextView
  private val rootLayout: ConstraintLayout


  //==============================================================================
  // LIFECYCLE
  //==============================================================================

  constructor(context: Context) : super(context) {
    val view = View.inflate(getContext(), R.layout.button_reward_view, this)
    labelView = view.findViewById(R.id.text_view)
    rootLayout = view.findViewById(R.id.root)

    isFocusableInTouchMode = true
    // Goes through the override below, so a new button shows the disabled background and text
    // colour.
    isEnabled = false
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val view = View.inflate(getContext(), R.layout.button_reward_view, this)
    labelView = view.findViewById(R.id.text_view)
    rootLayout = view.findViewById(R.id.root)

    isFocusableInTouchMode = true
    isEnabled = false
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    val view = View.inflate(getContext(), R.layout.button_reward_view, this)
    labelView = view.findViewById(R.id.text_view)
    rootLayout = view.findViewById(R.id.root)

    isFocusableInTouchMode = true
    isEnabled = false
  }


  override fun setEnabled(enabled: Boolean) {
    // Only rootLayout's enabled flag changes; super.setEnabled is not called, so the FrameLayout
    // keeps its own flag.
    rootLayout.isEnabled = enabled
    rootLayout.setBackgroundResource(if (enabled) R.drawable.button_reward_enabled else R.drawable.button_reward_disabled)
    labelView.setTextColor(if (enabled) Color.parseColor("#ffff5b") else Color.parseColor("#3f3e3d"))
  }

  override fun setOnClickListener(listener: OnClickListener?) {
    // Clicks are handled by rootLayout, which does not fire the listener while it is disabled.
    rootLayout.setOnClickListener(listener)
  }

  fun setReward(reward: AppSettings.DailyRewards) {
    activeReward = reward
  }
}
