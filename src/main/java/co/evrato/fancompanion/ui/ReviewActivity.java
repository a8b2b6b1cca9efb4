/*
 * A portrait screen asking the user to rate the app, with its texts read from AppSettings by key.
 * The answer is kept as an AppRating name in preferences: the rate button opens the store and
 * saves YES, while the close button saves LATER, or NO if LATER was already stored. Leaving the
 * screen without an answer applies the same LATER-then-NO step in onDestroy. saveRating writes the
 * choice, marks the screen answered and finishes it.
 */
package co.evrato.fancompanion.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.fancompanion.model.AppRating;
import co.evrato.mercury.tools.GooglePlayTools;
import co.evrato.mercury.tools.PrefsTools;

public class ReviewActivity
	extends     AppCompatActivity
	implements  View.OnClickListener
{
	/**
	 * The stored text is read back with AppRating.valueOf, so it must match a constant name or
	 * valueOf throws; null or empty means no choice yet.
	 */
	public static final String PREF_KEY_RATING_SELECTION = "rating_choice";

	public ReviewActivity()
	{
		super();
	}

	// Lifecycle

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_review);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		TextView titleText = findViewById(R.id.title);
		TextView descText = findViewById(R.id.desc);
		QuippButton rateButton = findViewById(R.id.rate_button);
		ImageView closeButton = findViewById(R.id.close_button);

		titleText.setText(AppSettings.getString("text_rate_popup_title"));
		descText.setText(AppSettings.getString("text_rate_popup_caption"));
		rateButton.setText(AppSettings.getString("text_rate_popup_button_accept"));
		rateButton.setOnClickListener(this);

		closeButton.setOnClickListener(this);
	}

	@Override
	public void onDestroy()
	{
		String currentRatingString = PrefsTools.readString(PREF_KEY_RATING_SELECTION);
		AppRating currentRating = (currentRatingString != null && !currentRatingString.isEmpty() ? AppRating.valueOf(currentRatingString) : null);

		// With no answer, the choice becomes LATER. An existing LATER becomes NO. YES and NO are
		// left unchanged, and so is everything while the screen is only being recreated.
		if(!answered && !isChangingConfigurations() && currentRating == null)
		{
			saveRating(AppRating.LATER);
		}
		else if(!answered && !isChangingConfigurations() && currentRating == AppRating.LATER)
		{
			saveRating(AppRating.NO);
		}

		super.onDestroy();
	}

	/** Set once this screen saved a choice, so leaving it does not save another. */
	public boolean answered;

	/**
	 * Setting answered before finish keeps onDestroy from saving a second choice over this one.
	 */
	public final void saveRating(AppRating rating)
	{
		PrefsTools.writeString(PREF_KEY_RATING_SELECTION, rating.toString());
		answered = true;
		finish();
	}

	// View.OnClickListener

	@Override
	public void onClick(View view)
	{
		// LATER is kept for a first close and for any view id not matched below.
		AppRating selectedRating = AppRating.LATER;

		switch(view.getId())
		{
			case R.id.close_button :
			{
				String currentRatingString = PrefsTools.readString(PREF_KEY_RATING_SELECTION);
				AppRating currentRating = (currentRatingString != null && !currentRatingString.isEmpty() ? AppRating.valueOf(currentRatingString) : null);

				// Stored "LATER" turns a close into NO; stored null, empty, "YES" or "NO" makes it
				// save LATER.
				if(currentRating != null && currentRating == AppRating.LATER)
				{
					selectedRating = AppRating.NO;
				}

				break;
			}
			case R.id.rate_button :
			{
				GooglePlayTools.openInGooglePlay(this);

				selectedRating = AppRating.YES;

				break;
			}
			// Handled the same as rate_button: the store is opened and YES is recorded.
			case R.id.btn_view :
			{
				GooglePlayTools.openInGooglePlay(this);

				selectedRating = AppRating.YES;

				break;
			}
		}

		saveRating(selectedRating);
	}
}
