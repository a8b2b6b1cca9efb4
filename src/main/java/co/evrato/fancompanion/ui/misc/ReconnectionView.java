/*
 * Shows a reconnection label with a per-second countdown and hides it again. show() and close()
 * both clear the shared handler queue first, so only the most recent request's fade and ticks stay
 * pending. tickRunnable reschedules itself once a second until the count drops below zero. Then it
 * shows the final reconnection text.
 */
package co.evrato.fancompanion.ui.misc;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.mercury.MLog;
import co.evrato.mercury.tools.AnimationTools;

public class ReconnectionView extends FrameLayout{
  public static final String TAG = ReconnectionView.class.getSimpleName();

  public View labelView;
  public TextView countdownText;
  public String retryText;

  /**
   * One handler for fades and ticks alike, so removeCallbacksAndMessages(null) cancels both.
   */
  public Handler handler = new Handler();
  /**
   * Counts down in whole seconds. The value goes negative only after the last tick.
   */
  public long countdownSeconds = 0;

  public ReconnectionView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  public ReconnectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ReconnectionView(Context context) {
    super(context);
    initViews();
  }

  public void close(){
    MLog.d(TAG, "close");
    // Cancels any pending show or tick first, then fades the label out after 100 ms.
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        MLog.d(TAG, "hideReconnectionLabel post");
        AnimationTools.changeVisibilityWithAlpha(labelView, false);
      }
    }, 100);
  }

  public void show(long countdownMillis){
    MLog.d(TAG, "show countdownMillis="+countdownMillis);
    // Integer division drops the remainder, so 4500 ms gives 4. Ticks then show 4, 3, 2, 1, 0,
    // followed by the reconnection text.
    this.countdownSeconds = countdownMillis / 1000;
    handler.removeCallbacksAndMessages(null);
    handler.post(new Runnable() {
      @Override
      public void run() {
        MLog.d(TAG, "show post");
        AnimationTools.changeVisibilityWithAlpha(labelView, true);
        handler.post(tickRunnable);
      }
    });
  }

  public final void initViews(){
    // Inflated without a parent and then added, so findViewById below searches the new child.
    labelView = inflate(getContext(), R.layout.view_reconnection_label, null);
    addView(labelView);

    countdownText = findViewById(R.id.reconnection_countdown);

    this.retryText = AppSettings.getString("text_error_bar_retrying");
  }

  public Runnable tickRunnable= new Runnable() {
    @Override
    public void run() {
      if(countdownSeconds >= 0){
        // retryText is a format string taking the seconds value. Html.fromHtml renders any markup
        // in the result.
        countdownText.setText(
            Html.fromHtml(
                String.format(
                    retryText,
                    (countdownSeconds)
                )
            )
        );

        handler.postDelayed(tickRunnable, 1000);
      }else{
        countdownText.setText(AppSettings.getString("text_error_bar_reconnection"));
      }
      // Decrements even on the final branch, but no tick is posted from there, so the loop ends.
      countdownSeconds--;
    }
  };
}
