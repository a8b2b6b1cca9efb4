/*
 * Hands the outcome of a code-apply request to the UI thread through runOnUiThread, since Android
 * views may only be changed there. SuccessRunnable or FailureRunnable gets the shared activity and
 * widgets, and the success payload is ignored.
 */
package co.evrato.fancompanion.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import uk.co.evrato.enmasse.util.ResultCallback;

public class ApplyCodeCallback implements ResultCallback {

public final CodeInputActivity activity;
public final TextInputEditText codeInput;
public final ImageView clearButton;
public final TextView errorLabel;

public ApplyCodeCallback(CodeInputActivity activity, TextInputEditText code, ImageView clearButton,
    TextView errorLabel) {
  this.activity = activity;
  this.codeInput = code;

  this.clearButton = clearButton;
  this.errorLabel = errorLabel;
}

@Override public void onSuccess(Object dataObj) {
  activity.runOnUiThread(new SuccessRunnable(this));
}

@Override public void onFailure(String message) {
  activity.runOnUiThread(new FailureRunnable(this, message));
}

}
