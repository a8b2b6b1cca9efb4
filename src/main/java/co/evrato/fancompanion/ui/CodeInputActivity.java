/*
 * Screen where the user types a code and submits it for checking. initViews wires every widget
 * once: an all-caps filter and a text watcher keep the clear icon, submit button and error label
 * in step with the text. The send key and the submit button both lead to submitCode, which passes
 * the text to the lobby helper with an ApplyCodeCallback. That callback's runnables later use the
 * static helpers here to restore the button, recolour the field, and show the error or close the
 * screen.
 */
package co.evrato.fancompanion.ui;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.lvis.AppSettings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CodeInputActivity extends BaseActivity {

  /**
   * Kept as a field so the callback runnables can re-enable it through getSubmitButton.
   */
  public QuippButton mCheckCode;

  /**
   * Keeps the label taking up space but blank, wiping any earlier error message.
   */
  public final void showEmptyLabel(TextView errorLabel) {
    errorLabel.setVisibility(View.VISIBLE);
    errorLabel.setText("");
  }

  /**
   * When valid is true, the text, link, highlight and underline tint are all painted rose; when
   * false, all four go back to white. invalidate forces a redraw with the new colours.
   */
  public final void setInputHighlight(TextInputEditText input, boolean valid) {
    final int color = getColor(R.color.rose);
    int linkTextColor = valid ? color : Color.WHITE;
    int highlightColor = valid ? color : Color.WHITE;
    input.setLinkTextColor(linkTextColor);
    input.setHighlightColor(highlightColor);
    input.setTextColor(linkTextColor);
    input.setBackgroundTintList(ColorStateList.valueOf(valid ? color : Color.WHITE));
    input.invalidate();
  }

  // Static helpers used by the code callback runnables.
  public static void setInputHighlight(CodeInputActivity activity, TextInputEditText input, boolean valid) {
    activity.setInputHighlight(input, valid);
  }

  public static QuippButton getSubmitButton(CodeInputActivity activity) { return activity.mCheckCode; }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_code_input);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    initViews();
  }

  public final void initViews() {
    TextView errorLabel  = findViewById(R.id.error_label);
    ImageView clearText  = findViewById(R.id.clear_text);
    TextInputLayout layout = findViewById(R.id.textInputLayout);
    TextInputEditText code = findViewById(R.id.code);
    View close = findViewById(R.id.close_button);

    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(code.getWindowToken(),0);

    clearText.setBackgroundResource(R.drawable.ic_close_button);
    layout.setHint(AppSettings.getString("text_extra_lives_code_entry_field"));
    clearText.setVisibility(View.INVISIBLE);
    mCheckCode = findViewById(R.id.check_code);
    mCheckCode.setText(AppSettings.getString("text_extra_lives_code_entry_cta"));
    mCheckCode.setEnabled(false);
    errorLabel.setVisibility(View.INVISIBLE);
    ((TextView)findViewById(R.id.desc)).setText(AppSettings.getString("text_extra_lives_code_entry_caption"));
    ((TextView)findViewById(R.id.title)).setText(AppSettings.getString("text_extra_lives_code_entry_header"));

    close.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    code.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
    // Any edit wipes an earlier error: the label is blanked, the field goes back to white and the
    // clear icon to its normal image. afterTextChanged shows the clear icon and enables submit
    // only for non-empty text, so deleting the last character hides the icon and disables the
    // button.
    code.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        showEmptyLabel(errorLabel);
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        setInputHighlight(code, false);
        clearText.setBackgroundResource(R.drawable.ic_close_button);
      }

      @Override public void afterTextChanged(Editable s) {
        boolean isNotEmpty = s.length() > 0;
        clearText.setVisibility(isNotEmpty ? View.VISIBLE : View.GONE);
        mCheckCode.setEnabled(isNotEmpty);
      }
    });
    code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Send submits only while the button is enabled, so an empty field or a request already in
        // flight is ignored. Returning true only for send consumes that action and leaves other
        // actions to their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (mCheckCode.isEnabled()) {
              submitCode(errorLabel, code, clearText);
            }
        }
        return actionId == EditorInfo.IME_ACTION_SEND;
      }
    });

    clearText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        clearText.setBackgroundResource(R.drawable.ic_close_button);
        code.setText("");
        mCheckCode.setEnabled(false);
        errorLabel.setVisibility(View.INVISIBLE);
      }
    });

    mCheckCode.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        submitCode(errorLabel, code, clearText);
      }
    });
  }

  public final void submitCode(TextView errorLabel, TextInputEditText code, ImageView clearText) {

    // Disabled first so a second tap or send key cannot start another request before the callback
    // re-enables it. trim drops surrounding spaces, so "AB12 " is sent as "AB12".
    mCheckCode.setEnabled(false);
    showEmptyLabel(errorLabel);
    lobbyHelper().applyRefCode(code.getEditableText().toString().trim(), new ApplyCodeCallback(
        this, code, clearText, errorLabel
    ));
  }


  public final void showText(TextView errorLabel, String message) {
    errorLabel.setVisibility(View.VISIBLE);
    errorLabel.setText(message);
  }

  /**
   * Static entry point used by FailureRunnable to put the failure message on the label.
   */
  public static void showText(CodeInputActivity activity, TextView errorLabel, String message) {
    activity.showText(errorLabel, message);
  }

}
