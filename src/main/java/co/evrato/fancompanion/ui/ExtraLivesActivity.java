/*
 * Shows the player's extra lives and referral code. onCreate displays the cached life count and
 * refreshes it asynchronously unless the current project is MILLIONAIRE. It also wires three
 * actions: redeem opens CodeInputActivity for a result, share sends the referral code through a
 * chooser, and tapping the code copies it and flashes a one-second notice. When the redeem screen
 * returns RESULT_OK, onActivityResult plays a "+1" drop-in animation and then reads the count
 * again from lobbyHelper.
 */
package co.evrato.fancompanion.ui;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.lvis.AppSettings;

import java.util.concurrent.TimeUnit;

import uk.co.evrato.enmasse.util.ResultCallback;
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects;

public class ExtraLivesActivity extends BaseActivity {
	/**
	 * Request code for CodeInputActivity, 0x1234 (4660 decimal); onActivityResult matches on it.
	 */
	public static final int CODE_OK = 0x1234;

	public TextView extraLivesView;
	public QuippBorderButton redeemButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extra_lives);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		((TextView) findViewById(R.id.notification_text)).setText(AppSettings.getString("text_extra_lives_account_refer_copy_code_toast"));
		setSupportActionBar(findViewById(R.id.toolbar));
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}

		((TextView) findViewById(R.id.toolbar_title)).setText(AppSettings.getString("text_extra_lives_account_refer_header"));
		((TextView) findViewById(R.id.label)).setText(AppSettings.getString("text_extra_lives_account_refer_caption"));
		extraLivesView = findViewById(R.id.extra_lives);
		// Shows the locally held count at once; the refresh below may replace it later.
		extraLivesView.setText(lobbyHelper().getLifeCount());
        if (modeProjectsDelegate.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
            // Both callbacks go through runOnUiThread, so the view and the Toast are touched on
            // the main thread whatever thread the callback runs on.
            lobbyHelper().getExtraLife(new ResultCallback() {
                @Override
                public void onFailure(String rawErrorMessage) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The raw error message from the call is shown unchanged.
                            Toast toast = Toast.makeText(ExtraLivesActivity.this, rawErrorMessage, Toast.LENGTH_LONG);
                            toast.show();
                        }
                    });
                }

                @Override
                public void onSuccess(Object result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            extraLivesView.setText(lobbyHelper().getLifeCount());
                        }
                    });
                }
            });
        }

		redeemButton = findViewById(R.id.button_redeem);
		redeemButton.setText(AppSettings.getString("text_extra_lives_account_refer_code_entry_button"));
		redeemButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stays disabled until onActivityResult runs, so repeated taps cannot start
				// several CodeInputActivity screens.
				redeemButton.setEnabled(false);
				Intent intent = new Intent(ExtraLivesActivity.this, CodeInputActivity.class);
				startActivityForResult(intent, CODE_OK);
				trackingService().trackRedeemCode();
			}
		});

		QuippShareButton share = findViewById(R.id.button_share);
		share.setText(AppSettings.getString("text_extra_lives_account_refer_share_button"));
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String shareText = String.format(AppSettings.getString("text_extra_lives_share_message_android"), lobbyHelper().getRefCode());
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
				startActivity(Intent.createChooser(shareIntent, AppSettings.getString("text_extra_lives_share_title_android")));

				trackingService().trackShareReferralCode();
			}
		});

		TextView copyCaption = findViewById(R.id.your_code_hint_label);
		copyCaption.setText(AppSettings.getString("text_extra_lives_account_refer_copy_code_caption"));
		Button codeLabel = findViewById(R.id.code_label);
		codeLabel.setText(lobbyHelper().getRefCode());
		codeLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				// Copies the referral code with an empty clip label, then shows the notice bar.
				ClipData clip = ClipData.newPlainText("", lobbyHelper().getRefCode());
				clipboard.setPrimaryClip(clip);
				flashNotification();
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Execution continues to super afterward, and the method returns whatever super
			// reports.
			onBackPressed();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful redeem plays the animation; a cancel or any other result skips it.
		if (requestCode == CODE_OK && resultCode == RESULT_OK) {
			animateLifeIncrease();
		}
		// Re-enabled for every result, including a cancel, which undoes the disable done on click.
		redeemButton.setEnabled(true);
	}

	public final void animateLifeIncrease() {
		final long duration = TimeUnit.SECONDS.toMillis(1);
		final TextView textView = findViewById(R.id.increase_label);
		// Posted so the label has been laid out and getHeight returns its real height before it is
		// positioned.
		textView.post(new Runnable() {
			@Override
			public void run() {
				textView.setText("+1");
				textView.setVisibility(View.VISIBLE);
				// setY(-height) puts the label just above the parent's top edge, for example y =
				// -40 for a 40 px label; animating translationY to 0 then slides it back down to
				// its layout position.
				textView.setY(-textView.getHeight());
				textView.setAlpha(1f);
				textView.animate()
						.translationY(0)
						.setDuration(duration)
						.setListener(new Animator.AnimatorListener() {
							@Override
							public void onAnimationStart(Animator animation) {

							}

							@Override
							public void onAnimationEnd(Animator animation) {
								// The count is read again from lobbyHelper rather than incremented
								// here, so the shown value is whatever lobbyHelper holds when the
								// slide ends.
								extraLivesView.setText(lobbyHelper().getLifeCount());
								// The listener is cleared so the end of the fade does not run this
								// callback again.
								textView.animate().alpha(0).setDuration(duration).setListener(null).start();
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
		});
	}

	/**
	 * Shows the notice bar for one second, then hides it with INVISIBLE so the layout keeps its
	 * space.
	 */
	public final void flashNotification() {
		final LinearLayout notification = findViewById(R.id.notification);
		notification.setVisibility(View.VISIBLE);
		notification.postDelayed(new Runnable() {
			@Override
			public void run() {
				notification.setVisibility(View.INVISIBLE);
			}
		}, TimeUnit.SECONDS.toMillis(1));
	}
}
