/*
 * Shows the user's cash balance and a raised pay button that requests a cash-out to the account
 * email. After the view is created, setupViews wires the button and starts loadBalance. Each
 * balance result goes through updatePayButton, which enables the button only when an email is set
 * and the balance reaches the configured minimum. A click opens a confirmation dialog whose
 * confirm button calls requestCashout, and a successful cash-out reloads the balance. The screen
 * header and navigation menu are switched in onCreateAnimation and restored in onDestroyView.
 */
package co.evrato.fancompanion.ui.navigation;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.fancompanion.ui.BaseFragment;
import co.evrato.fancompanion.ui.HomeActivity;
import co.evrato.fancompanion.util.CustomAnimationListenerTransaction;

import java.text.DecimalFormat;
import java.util.Locale;

import uk.co.evrato.enmasse.util.ResultCallback;

public class CashoutFragment extends BaseFragment {
	private TextView balanceLabel;
	private TextView balanceValue;
	private TextView descLabel;
	private View payButtonLayout;
	private TextView payButtonText;
	private View buttonShadow;

	/**
	 * Pixel offset that lifts the button and drops its shadow in the raised state. It stays 0 if
	 * no activity was present in onViewCreated, which draws the button flat.
	 */
	private float buttonTranslation;
	/**
	 * Last balance from getUserBalance. It is 0 until the first successful load, so
	 * updatePayButton judges against 0 before then.
	 */
	private double balance;

	/**
	 * Press effect: on touch down the button and its shadow slide to 0 over 100 ms. On release or
	 * cancel they return to -buttonTranslation and +buttonTranslation.
	 */
	private final View.OnTouchListener touchListener = new View.OnTouchListener() {
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				payButtonLayout.animate().translationY(0).setDuration(100).start();
				buttonShadow.animate().translationY(0).setDuration(100).start();
			} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				payButtonLayout.animate().translationY(-buttonTranslation).setDuration(100).start();
				buttonShadow.animate().translationY(buttonTranslation).setDuration(100).start();
			}

			// Returning false leaves the event unconsumed, so the view still handles it and the
			// click listener set in setupViews fires.
			return false;
		}
	};

	@NonNull
	public static CashoutFragment newInstance() {
		return new CashoutFragment();
	}

	/**
	 * Fetches the balance in the current currency. Results are posted to the UI thread and dropped
	 * when the fragment has no activity or is no longer added, so views are not touched after
	 * detach.
	 */
	private void loadBalance() {
		lobbyHelper().getUserBalance(lobbyHelper().getCurrency(), new ResultCallback() {
			@Override
			public void onFailure(final String errorMessage) {
                if (getActivity() != null && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                        }
                    });
                }
			}

			@Override
			public void onSuccess(final Object result) {
                if (getActivity() != null && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The success result is cast straight to Double, so getUserBalance
                            // must deliver a Double here.
                            balance = (Double) result;
                            // Runs before the label update, so the button state and description
                            // follow the new balance even when no currency format is available.
                            updatePayButton();

                            DecimalFormat df = lobbyHelper().getCurrencyFormatWithSymbol();
                            // With no currency format the balance text is left as it was.
                            if (df != null)
                                balanceValue.setText(df.format(balance));
                        }
                    });
                }
			}
		});
	}

	/**
	 * Sends the cash-out for the user's email and currency. On success it reloads the balance so
	 * the label and button follow the new amount; on failure it shows the error in a long toast.
	 */
	private void requestCashout() {
		lobbyHelper().makeCashTransaction(lobbyHelper().getUserEmail(), lobbyHelper().getCurrency(), new ResultCallback() {
					@Override
					public void onFailure(final String errorMessage) {
                        if (getActivity() != null && isAdded()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
					}

					@Override
					public void onSuccess(Object o) {
                        if (getActivity() != null && isAdded()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadBalance();
                                }
                            });
                        }
					}
		});
	}

	/**
	 * Needs the view fields from onViewCreated. updatePayButton runs right away with the current
	 * balance (0 on first show), and loadBalance's result arrives later and calls it again.
	 */
	private void setupViews() {
		payButtonLayout.requestFocus();

		payButtonLayout.setOnTouchListener(touchListener);
		payButtonLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				trackingService().trackCashoutOrder();
				showTransactionWarning();
			}
		});

		balanceLabel.setText(AppSettings.getString("text_cash_out_title"));
		payButtonText.setText(AppSettings.getString("text_cash_out_cta"));

		loadBalance();
		updatePayButton();
	}

	/**
	 * Hides the navigation menu and sets the cash-out title, only when hosted by HomeActivity;
	 * onDestroyView reverses both.
	 */
	private void applyScreenHeader() {
		if (getActivity() instanceof HomeActivity) {
			((HomeActivity) getActivity()).hideNavigationMenu(true);

			getActivity().setTitle(AppSettings.getString("text_cash_out_header"));
		}
	}

	/**
	 * Sets the button to raised and enabled first, then each failing check flattens and disables
	 * it and writes the reason into descLabel. Returns early without an activity, since the texts
	 * and format come from the host.
	 */
	private void updatePayButton() {
		if (getActivity() == null)
			return;

		buttonShadow.setTranslationY(buttonTranslation);
		payButtonLayout.setTranslationY(-buttonTranslation);

		payButtonLayout.setEnabled(true);
		payButtonLayout.setClickable(true);

		if (TextUtils.isEmpty(lobbyHelper().getUserEmail())) {
			payButtonLayout.setEnabled(false);
			payButtonLayout.setClickable(false);

			buttonShadow.setTranslationY(0);
			payButtonLayout.setTranslationY(0);

			descLabel.setText(AppSettings.getString("text_cash_out_no_email"));
		} else {
			float cashOutMinValue = AppSettings.getCashOutMinValue();
			// Written as a negation so that a NaN balance also counts as too low. Example: a
			// balance of 4.5 against a minimum of 5 disables the button and shows the
			// insufficient-balance text with 5 in the currency format.
			if (!(balance >= cashOutMinValue)) {
				payButtonLayout.setEnabled(false);
				payButtonLayout.setClickable(false);

				buttonShadow.setTranslationY(0);
				payButtonLayout.setTranslationY(0);

				DecimalFormat df = lobbyHelper().getCurrencyFormatWithSymbol();
				// Without a currency format, descLabel keeps its previous text.
				if (df != null) {
					//noinspection ConstantConditions
					descLabel.setText(String.format(Locale.getDefault(), AppSettings.getString("text_cash_out_insufficient_balance"), df.format(cashOutMinValue)));
				}
			} else {
				// With enough balance, the disclaimer names the email the cash-out goes to.
				descLabel.setText(String.format(Locale.getDefault(), AppSettings.getString("text_cash_out_disclaimer"), lobbyHelper().getUserEmail()));
			}
		}
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
		// Loads the resource itself when super returns none, so the end listener below can be
		// attached.
		if (animation == null && nextAnim != 0) {
			animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
		}

		if (animation != null && enter) {
			animation.setAnimationListener(new CustomAnimationListenerTransaction() {
				@Override
				public void onAnimationEnd(Animation animation) {
					applyScreenHeader();
				}
			});
		} else if (transit == FragmentTransaction.TRANSIT_NONE && enter && nextAnim == 0) {
			// Reached when entering with no transition and no animation resource, where no end
			// callback would run.
			applyScreenHeader();
		} else if (transit == FragmentTransaction.TRANSIT_NONE && !enter && nextAnim == 0) {
			// Exiting with no animation restores the menu here; onDestroyView also restores it.
			if (getActivity() instanceof HomeActivity) {
				((HomeActivity) getActivity()).showNavigationMenu();
			}
		}

		return animation;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_cashout, container, false);
	}

	@Override
	public void onDestroyView() {
        if (getActivity() != null) {
            // Clears the title and shows the menu again, undoing applyScreenHeader, before the
            // view is torn down.
            getActivity().setTitle(null);
            if (getActivity() instanceof HomeActivity) ((HomeActivity) getActivity()).showNavigationMenu();
        }

		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Counts a screen view on every resume, including returns from the background.
		trackingService().trackCashoutScreen();
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		balanceLabel = view.findViewById(R.id.balance_label);
		balanceValue = view.findViewById(R.id.balance_value);
		descLabel = view.findViewById(R.id.desc_label);
		payButtonLayout = view.findViewById(R.id.pay_btn_layout);
		payButtonText = view.findViewById(R.id.pay_btn_text);
		buttonShadow = view.findViewById(R.id.btn_shadow);

		ImageView backButton = view.findViewById(R.id.iv_back);
		// The back button and the button offset are wired only with an activity present; without
		// one, buttonTranslation stays 0.
		if (getActivity() != null) {
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().onBackPressed();
				}
			});

			buttonTranslation = getActivity().getResources().getDimensionPixelOffset(R.dimen.button_translation_template_value);
		}

		// Must come after the lookups above, since setupViews and updatePayButton use these views.
		setupViews();
	}

	/**
	 * Asks the user to confirm before any cash-out. Skipped when detached, because the dialog
	 * needs a live activity.
	 */
	public void showTransactionWarning() {
		if (getActivity() == null)
			return;

        if(!isAdded())
            return;

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// Not cancelable, so back presses and outside taps do not close it; the user must pick
		// confirm or cancel.
		builder.setCancelable(false);

		builder.setTitle(R.string.cashout_popup_title);
		builder.setMessage(String.format(Locale.getDefault(), AppSettings.getString("text_cash_out_confirmation_popup_text"), lobbyHelper().getUserEmail()));

		builder.setPositiveButton(AppSettings.getString("text_cash_out_confirmation_popup_ok"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only this path calls requestCashout, after tracking the confirmed order.
				trackingService().trackCashoutValidated();
				requestCashout();
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(AppSettings.getString("text_cash_out_confirmation_popup_cancel"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

}
