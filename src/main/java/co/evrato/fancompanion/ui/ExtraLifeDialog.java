/*
 * Shows a full-screen dialog announcing redeemed extra lives. The old count appears first; then an
 * animated "+N" label fades and slides away, and the count switches to the new value. newInstance
 * packs the counts, the amount text and a single/multi flag into the fragment arguments.
 * onViewCreated reads them back, fills the texts from AppSettings strings and binds the views that
 * onResume later animates, so onResume depends on onViewCreated having run first in the fragment
 * lifecycle. The OK button only dismisses the dialog.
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
import co.evrato.fancompanion.lvis.AppSettings;

import java.util.concurrent.TimeUnit;

public class ExtraLifeDialog extends DialogFragment {
	public static final String EXTRA_BOOLEAN = "EXTRA_BOOLEAN";
	public static final String EXTRA_COUNT_NEW = "EXTRA_COUNT_NEW";
	public static final String EXTRA_COUNT_OLD = "EXTRA_COUNT_OLD";
	public static final String EXTRA_TEXT = "EXTRA_TEXT";
	public static final String TAG = "ExtraLifeDialog";

	public TextView plusLiveView;
	public TextView popupLivesView;
	/**
	 * Starts empty so the update at the end of the animation still has a value when no arguments
	 * were supplied; onViewCreated sets it from the arguments.
	 */
	public String extraCountNew = "";

	/**
	 * isMulti must not be null, because putBoolean takes a primitive and unboxing null throws
	 * NullPointerException.
	 */
	public static ExtraLifeDialog newInstance(Boolean isMulti, String extraAmount, String oldCount, String newCount) {
		ExtraLifeDialog fragment = new ExtraLifeDialog();
		Bundle args = new Bundle();
		args.putString(EXTRA_COUNT_OLD, oldCount);
		args.putString(EXTRA_COUNT_NEW, newCount);
		args.putString(EXTRA_TEXT, extraAmount);
		args.putBoolean(EXTRA_BOOLEAN, isMulti);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_extra_live_popup, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// One second; the start delay below is half of it, 500 ms.
		final long duration = TimeUnit.SECONDS.toMillis(1);
		plusLiveView.postDelayed(new Runnable() {
			@Override
			public void run() {
				plusLiveView.setVisibility(View.VISIBLE);
				plusLiveView.setAlpha(1f);

				plusLiveView.animate()
						.alpha(0)
						.setDuration(duration)
						.start();

				// Moves the label down by its own height while it fades, for example 40 px for a
				// 40 px tall view.
				plusLiveView.animate()
						.translationY(plusLiveView.getHeight())
						.setDuration(duration)
						.setListener(new Animator.AnimatorListener() {
							@Override
							public void onAnimationStart(Animator animation) {

							}

							@Override
							public void onAnimationEnd(Animator animation) {
								// The counter switches from the old count to the new one only
								// here, after the slide finishes.
								popupLivesView.setText(extraCountNew);
								// clear the listener so the follow-up fade does not call back here again
								plusLiveView.animate()
										.alpha(0)
										.setDuration(duration)
										.setListener(null)
										.start();

							}

							@Override
							public void onAnimationCancel(Animator animation) {

							}

							@Override
							public void onAnimationRepeat(Animator animation) {

							}
						})
						.start();
			}
		}, duration / 2);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TextView title = view.findViewById(R.id.popup_title);
		title.setText(AppSettings.getString("text_extra_lives_redeemed_header"));

		popupLivesView = view.findViewById(R.id.popup_lives);
		plusLiveView = view.findViewById(R.id.plus_live);

		TextView info = view.findViewById(R.id.popup_info);

		if (getArguments() != null) {
			boolean isMulti = getArguments().getBoolean(EXTRA_BOOLEAN);

			String extraCountOld = getArguments().getString(EXTRA_COUNT_OLD);
			extraCountNew = getArguments().getString(EXTRA_COUNT_NEW);

			String extra = getArguments().getString(EXTRA_TEXT);
			// Multi shows "+" followed by the passed amount, so "3" gives "+3"; single always
			// shows "+1" and ignores the amount in the label.
			plusLiveView.setText(isMulti ? "+" + extra : "+1");
			popupLivesView.setText(extraCountOld);

			String infoTxtKey = isMulti ? "text_extra_lives_redeemed_caption_multi" : "text_extra_lives_redeemed_caption_single";
			// The AppSettings text is a format pattern, and the amount is inserted as its argument
			// in both the single and multi cases.
			String infoText = String.format(AppSettings.getString(infoTxtKey), extra);
			info.setText(infoText);
		}

		QuippButton ok = view.findViewById(R.id.popup_ok);
		ok.setText(AppSettings.getString("text_extra_lives_redeemed_cta"));
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ExtraLifeDialog.this.dismiss();
			}
		});
	}
}
