/*
 * Shows a successful code check on the UI thread: clears the field, re-enables submit, sets
 * RESULT_OK as the activity result and closes the screen.
 */
package co.evrato.fancompanion.ui;

import android.app.Activity;

public class SuccessRunnable implements Runnable {
  public final ApplyCodeCallback callback;

  public SuccessRunnable(ApplyCodeCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.codeInput.setText("");
    CodeInputActivity.getSubmitButton(callback.activity).setEnabled(true);
    callback.activity.setResult(Activity.RESULT_OK);
    callback.activity.finish();
  }
}
