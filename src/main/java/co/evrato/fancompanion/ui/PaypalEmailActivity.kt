/*
 * Lets the user enter or confirm a PayPal email. The field is prefilled from lobbyHelper(), and
 * every text change reruns updateStartButtonState. Tapping the start button tracks the event,
 * saves the field's text through lobbyHelper() and finishes. The keyboard helper is created before
 * super.onCreate, registered with this activity as its listener, and in onDestroy it is cleared
 * together with the app's keyboard component. While the keyboard is shown, onKeyboardShowed hides
 * the toolbar and sets the hint label's top margin to zero. onKeyboardHidden restores both, using
 * the margin captured at the end of onCreate.
 */
package co.evrato.fancompanion.ui

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.util.KeyboardDisplayingListener
import co.evrato.fancompanion.util.KeyboardHelper

class PaypalEmailActivity : BaseActivity(), KeyboardDisplayingListener {

  //==============================================================================
  // VARIABLES
  //==============================================================================

  private var keyboardHelper: KeyboardHelper? = null
  private var toolbar: Toolbar? = null
  private var emailField: EditText? = null
  private var emailHintLabel: TextView? = null
  private var startButton: QuippButton? = null

  /**
   * Holds the hint label's own layout params from onCreate; onKeyboardHidden writes the saved
   * default top margin back into them.
   */
  var labelLayoutParams: ConstraintLayout.LayoutParams? = null
  /**
   * Top margin the layout gives the hint label. It is read once in onCreate and restored when the
   * keyboard hides, and it stays 0 if the params are absent.
   */
  private var defaultLabelTopMargin = 0
  /**
   * Set to the same object as labelLayoutParams, so both keyboard callbacks change one shared
   * params instance and only topMargin differs between the two states.
   */
  var shownLabelLayoutParams: ConstraintLayout.LayoutParams? = null

  private val fieldWatcher = object : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    // Runs on every edit, including the setText prefill in onCreate, because the watcher is
    // attached before that prefill.
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      updateStartButtonState()
    }
  }


  //==============================================================================
  // LIFECYCLE
  //==============================================================================

  private fun updateStartButtonState() {
    // The label's visibility follows the email field's text. The button update is nested here, so it
    // is skipped when emailHintLabel is null.
    emailHintLabel?.apply {
      // The label is shown only while the field holds at least one character, so it stands in for
      // the hint once typing starts.
      val hasEmail = emailField?.text?.isNotEmpty() == true
      visibility = if (hasEmail) View.VISIBLE else View.INVISIBLE

      startButton?.apply {
        // Enabled only when lobbyHelper().isValidEmail accepts the text; a missing field is
        // checked as an empty string.
        isEnabled = lobbyHelper().isValidEmail(emailField?.text ?: "")
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreate(savedInstanceState: Bundle?) {
    // INIT KEYBOARD COMPONENT
    keyboardHelper = app().initKeyBoardComponent(this)?.getKeyboardHelper()

    super.onCreate(savedInstanceState)

    keyboardHelper?.registerKeyboardListener(this)

    // Tablets are locked to landscape and all other devices to portrait.
    requestedOrientation = if (globalHelper.isTablet) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    // SET VIEW
    setContentView(R.layout.activity_paypal_email)

    // BIND VIEWS
    emailField = findViewById(R.id.email_text)
    emailHintLabel = findViewById(R.id.email_hint_label)
    startButton = findViewById(R.id.start_btn)
    val rootContainer: ConstraintLayout = findViewById(R.id.root_container)
    toolbar = findViewById(R.id.toolbar)

    // TOOLBAR SETUP
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
      setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@PaypalEmailActivity, R.color.transparent)))
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(false)
    }
    val toolbarTitleLabel: TextView = findViewById(R.id.toolbar_title)
    toolbarTitleLabel.text = AppSettings.getString("text_paypal_header")

    // SETUP TEXT
    val descLabel: TextView = findViewById(R.id.email_label)
    descLabel.text = AppSettings.getString("text_paypal_disclaimer")
    emailHintLabel?.text = AppSettings.getString("text_paypal_email_field")

    // FIELDS SCREEN UP
    emailField?.apply {
      addTextChangedListener(fieldWatcher)
      hint = AppSettings.getString("text_paypal_email_field")
      // Because fieldWatcher is already attached, this prefill updates the label and button at
      // once, but the startButton block below then forces the button off again.
      setText(lobbyHelper().getUserEmail())
    }

    // START BUTTON
    startButton?.run {
      setText(AppSettings.getString("text_paypal_cta"))
      // Starts disabled; the final updateStartButtonState call in onCreate re-enables it if the
      // prefilled email passes validation.
      isEnabled = false
      setOnClickListener {
        // Tracking runs first, then the text in the field at tap time is saved, then the screen
        // closes.
        trackingService().trackPaypalEmailValidated()
        lobbyHelper().saveUserEmail(emailField?.text.toString())
        finish()
      }
    }

    // SCREEN TOUCH LISTENER
    rootContainer.setOnTouchListener { _, _ ->
      keyboardHelper?.hideKeyboard()
      // Returning false leaves the touch unconsumed, so hiding the keyboard does not swallow the
      // event.
      false
    }

    labelLayoutParams = emailHintLabel?.layoutParams as ConstraintLayout.LayoutParams
    // Captured here, before any keyboard callback has changed the margin.
    defaultLabelTopMargin = labelLayoutParams?.topMargin ?: 0

    shownLabelLayoutParams = labelLayoutParams

    // Re-evaluates the label and button for the prefilled email, after the button was forced off
    // above.
    updateStartButtonState()
  }

  override fun onDestroy() {
    keyboardHelper?.apply {
      hideKeyboard()
      clearKeyboardListener()
    }

    // Released after the listener is cleared and before super.onDestroy, pairing with the setup at
    // the start of onCreate.
    app().clearKeyBoardComponent()

    super.onDestroy()
  }


  //==============================================================================
  // PUBLIC OVERRIDES - KEYBOARD LISTENER
  //==============================================================================

  override fun onKeyboardHidden() {
    toolbar?.apply {
      visibility = View.VISIBLE
    }

    labelLayoutParams?.apply {
      topMargin = defaultLabelTopMargin
    }
    // Reassigning the params makes the label pick up the changed margin on its next layout.
    emailHintLabel?.layoutParams = labelLayoutParams
  }

  override fun onKeyboardShowed() {
    toolbar?.apply {
      // GONE frees the toolbar's space so the content can move up while the keyboard is shown.
      visibility = View.GONE
    }

    shownLabelLayoutParams?.apply {
      topMargin = 0
    }
    emailHintLabel?.layoutParams = shownLabelLayoutParams
  }


  //==============================================================================
  // PUBLIC OVERRIDES - OPTIONS ITEM
  //==============================================================================

  override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
    if (menuItem.itemId == android.R.id.home) {
      // The up arrow behaves like the back key, and the super result is still returned.
      onBackPressed()
    }

    return super.onOptionsItemSelected(menuItem)
  }


  //==============================================================================
  // PUBLIC OVERRIDES
  //==============================================================================

  override fun onResume() {
    super.onResume()

    // Runs on every resume, not only on the first display.
    trackingService().trackAccountPaypalScreen()
  }
}
