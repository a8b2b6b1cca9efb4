/*
 * Screen that asks the user to turn on push notifications and then shows a reward. The
 * PushViewMode passed in the intent picks the content. In REQUEST mode, texts and an image come
 * from AppSettings, the prompt flag is stored, and the call-to-action opens notification settings
 * for a result. In REWARD mode, a life count is shown with a zigzag animation, and the button just
 * closes the screen. On return from settings, onActivityResult finishes if notifications are still
 * off. Otherwise it relaunches this screen in REWARD mode, first requesting an extra life unless
 * the current project is MILLIONAIRE.
 */
package co.evrato.fancompanion.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.common.tools.UrlTools;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.fancompanion.model.PushViewMode;
import co.evrato.fancompanion.ui.misc.ZigZagAnimation;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.mercury.tools.AnimationTools;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import uk.co.evrato.enmasse.util.ResultCallback;
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects;

public class PushPromptActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_VIEW_MODE = "view_mode";
    /**
     * Matched in onActivityResult to recognise the return from the notification settings screen.
     */
    public static final int REQUEST_CODE_SETTINGS = 401;

    /**
     * Stays null until onCreate reads the intent. If it is missing, the screen finishes before the
     * click listener is set.
     */
    private PushViewMode viewMode = null;
    @Inject DisplayModeProjectsDelegate displayModeProjectsDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Tracked before the extras check, so a launch that finishes at once is still counted.
        trackingService().trackPrePromtPush();

        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }

        // getSerializableExtra gives null when the key is absent, which leads to the finish below.
        viewMode = (PushViewMode) getIntent().getSerializableExtra(EXTRA_VIEW_MODE);
        if (viewMode == null) {
            finish();
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView image = findViewById(R.id.image);
        TextView title = findViewById(R.id.toolbar_title);
        TextView label = findViewById(R.id.label);
        QuippButton button = findViewById(R.id.button_cta);

        ImageView stopwatch = findViewById(R.id.heart_iv);
        final TextView heart = findViewById(R.id.heart_tv);
        final TextView heartAdd = findViewById(R.id.heart_add_tv);

        switch (viewMode) {
            case REQUEST:
                // title
                title.setText(AppSettings.getString("text_push_reactivation_header"));
                // caption
                label.setText(AppSettings.getString("text_push_reactivation_caption"));
                // button
                button.setText(AppSettings.getString("text_push_reactivation_cta"));
                // image
                String imageUrl = AppSettings.getString("image_push_reactivation");
                // The image is loaded only for a non-empty setting, and the URL is first passed
                // through addSecureProtocol.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    Picasso.get()
                            .load(UrlTools.addSecureProtocol(imageUrl))
                            .into(image);
                }
                // Stores that the prompt was shown. Success needs no action, but a failure closes
                // the screen.
                lobbyHelper().setPushPromptFlag(true, new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onFailure(String error) {
                        finish();
                    }
                });
                break;

            case REWARD:
                // title
                title.setText(AppSettings.getString("text_push_reactivation_reward_header"));
                // caption
                label.setText(AppSettings.getString("text_push_reactivation_reward_caption"));
                // button
                button.setText(AppSettings.getString("text_push_reactivation_reward_cta"));

                // The count is shown now and read again after 1800 ms, the same length as the
                // zigzag animation, so the label ends on the latest value.
                heart.setText(lobbyHelper().getLifeCount());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        heart.setText(lobbyHelper().getLifeCount());
                    }
                }, 1800);

                // image
                image.setVisibility(View.GONE);
                stopwatch.setVisibility(View.VISIBLE);
                heart.setVisibility(View.VISIBLE);
                heartAdd.setVisibility(View.VISIBLE);

                Animation zigzagAnimation = new ZigZagAnimation();
                zigzagAnimation.setAnimationListener(new AnimationTools.AnimationFinishListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        // The "+" label is hidden once the animation ends, leaving only the heart
                        // count.
                        heartAdd.setVisibility(View.INVISIBLE);
                    }
                });
                zigzagAnimation.setDuration(1800);
                zigzagAnimation.setInterpolator(new DecelerateInterpolator());
                heartAdd.startAnimation(zigzagAnimation);

                break;
        }

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
            // Only REQUEST mode gets a close icon as its up button. REWARD mode shows no up button
            // at all.
            ab.setHomeAsUpIndicator(viewMode == PushViewMode.REQUEST ? ContextCompat.getDrawable(this, R.drawable.vector_close) : null);
            ab.setDisplayHomeAsUpEnabled(viewMode == PushViewMode.REQUEST);
            ab.setDisplayShowTitleEnabled(false);
        }

        // The activity is the listener, and onClick tells buttons apart by view id.
        button.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SETTINGS) {
            // The settings screen's result code is not used. The current notification state
            // decides what happens next.
            boolean notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
            if (!notificationsEnabled) {
                finish();
            } else if (modeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) {
                restartAsReward();
            } else {
                lobbyHelper().getExtraLife(new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        restartAsReward();
                    }

                    @Override
                    public void onFailure(String error) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Finishes before starting the REWARD instance, so the request screen does not stay on the
     * back stack.
     */
    private void restartAsReward() {
        finish();
        Intent i = new Intent(this, PushPromptActivity.class);
        i.putExtra(EXTRA_VIEW_MODE, PushViewMode.REWARD);
        startActivity(i);
    }

    @Override
    public void onClick(View v) {
        // btn_view is also accepted because QuippButton forwards its click listener to its inner
        // Button, whose id is btn_view.
        if (v.getId() == R.id.button_cta ||
                v.getId() == R.id.btn_view) {
            switch (viewMode) {
                case REQUEST:
                    notificationsHelper().openNotificationsSettingsWithResult(this, REQUEST_CODE_SETTINGS);
                    break;
                case REWARD:
                    finish();
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home (the close icon) acts like back, and super still receives the item.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
