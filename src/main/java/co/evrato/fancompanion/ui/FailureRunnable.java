/*
 * Shows a failed code check on the UI thread: clears the field, re-enables submit, colours the
 * field rose and the clear icon red, then shows the message.
 */
package co.evrato.fancompanion.ui;

import co.evrato.fancompanion.R;

public class FailureRunnable implements Runnable {
  public final ApplyCodeCallback callback;
  public final String message;

  public FailureRunnable(ApplyCodeCallback callback, String message) {
    this.callback = callback;
    this.message = message;
  }

  @Override
  public void run() {
    // Clearing has to come first because it fires the text watcher, which would otherwise undo the
    // colours and the message set below.
    callback.codeInput.setText("");
    CodeInputActivity.getSubmitButton(callback.activity).setEnabled(true);
    CodeInputActivity.setInputHighlight(callback.activity, callback.codeInput, true);
    callback.clearButton.setBackgroundResource(R.drawable.ic_close_button_red);
    CodeInputActivity.showText(callback.activity, callback.errorLabel, message);
  }
}
