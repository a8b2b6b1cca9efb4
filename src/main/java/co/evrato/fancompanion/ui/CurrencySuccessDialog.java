/*
 * Full-screen dialog that shows lives gained from an exchange. newInstance stores the new total,
 * the amount exchanged and the price in the arguments. onViewCreated reads them, fills the title,
 * caption and button text, and shows the total as it was before the exchange. onResume then
 * flashes a "+N" label and, when its fade ends, switches the count to the new total; the lobby
 * helper is injected in onCreate.
 */
package co.evrato.fancompanion.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.RMApplication;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.fancompanion.util.LobbyHelper;

import javax.inject.Inject;

public class CurrencySuccessDialog extends DialogFragment {

  public static final String TAG = "CurrencySuccessDialog";

  public static String EXTRA_LIVES_COUNT = "EXTRA_LIVES_COUNT";
  public static String EXTRA_LIVES_EXCHANGED = "EXTRA_LIVES_EXCHANGED";
  public static String EXTRA_LIVES_PRICE = "EXTRA_LIVES_PRICE";
  public TextView plusLiveView;
  public TextView livesView;
  public int livesCount;

@Inject public LobbyHelper lobbyHelper;

    public static CurrencySuccessDialog newInstance(int livesCount, int livesExchanged, int price) {
        CurrencySuccessDialog dialogFragment = new CurrencySuccessDialog();

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_LIVES_COUNT, livesCount);
        bundle.putInt(EXTRA_LIVES_EXCHANGED, livesExchanged);
        bundle.putInt(EXTRA_LIVES_PRICE, price);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

  /**
   * Injection runs before super.onCreate so lobbyHelper is set before any later lifecycle step
   * uses it.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    RMApplication.Companion.get().factory().initAppComponent().inject(this);
    super.onCreate(savedInstanceState);

    setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater
        .inflate(R.layout.dialog_currency_popup, container, false);
  }

  @Override public void onResume() {
    super.onResume();
    // onViewCreated, which runs before onResume, assigns plusLiveView and livesView. After a 500
    // ms delay the "+N" label appears fully opaque and fades to transparent over 1500 ms. For
    // example, with livesCount 5 and 2 exchanged, the count shows 3 until the fade ends and then
    // 5. Each resume replays this.
    plusLiveView.setVisibility(View.INVISIBLE);
    plusLiveView.postDelayed(new Runnable() {
      @Override public void run() {
        plusLiveView.setAlpha(1f);
        plusLiveView.setVisibility(View.VISIBLE);
        plusLiveView.animate().alpha(0f).setDuration(1500).setListener(new Animator.AnimatorListener() {
          @Override public void onAnimationStart(Animator animator) {

          }

          @Override public void onAnimationEnd(Animator animator) {

            // Only the end callback acts: the new total appears once the flash has faded.
            livesView.setText(String.valueOf(livesCount));
          }

          @Override public void onAnimationCancel(Animator animator) {

          }

          @Override public void onAnimationRepeat(Animator animator) {

          }
        }).start();
      }
    }, 500);
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getArguments() != null) {
      livesCount = getArguments().getInt(EXTRA_LIVES_COUNT);
      int livesExchanged = getArguments().getInt(EXTRA_LIVES_EXCHANGED);
      int price = getArguments().getInt(EXTRA_LIVES_PRICE);
      TextView popupTitle = view.findViewById(R.id.popup_title);
      // The header text is used as a format string with livesExchanged as its single argument.
      popupTitle.setText(String.format(AppSettings.getString("text_extra_life_for_virtual_currency_header"), livesExchanged));
      //get current live count
      lobbyHelper.getLifeCount();
      livesView = view.findViewById(R.id.popup_lives);
      livesView.setText(String.valueOf(livesCount - livesExchanged));
      TextView popupInfo = view.findViewById(R.id.popup_info);
      // Every occurrence of {credits} is replaced with the price and every occurrence of
      // {extralives} with the number exchanged.
      popupInfo.setText(AppSettings.getString("text_extra_life_for_virtual_currency_caption")
          .replace("{credits}", String.valueOf(price))
          .replace("{extralives}", String.valueOf(livesExchanged)));
      QuippButton popupOk = view.findViewById(R.id.popup_ok);
      popupOk.setText(AppSettings.getString("text_extra_life_for_virtual_currency_cta"));

      QuippButton okButton = popupOk;
      okButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          dismiss();
        }
      });

      plusLiveView  = view.findViewById(R.id.plus_live);
      plusLiveView.setText("+"+livesExchanged);
    }
  }
}
