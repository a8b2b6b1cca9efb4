/*
 * Shows a swipeable row of avatar images and lets the user save the one in view as their profile
 * picture. onCreate builds the screen: it locks the orientation, sets up a see-through toolbar,
 * fills the pager with an AvatarPagerAdapter over the URL list from AppSettings, and applies an
 * alternate look when the current project is MILLIONAIRE. Pressing the apply button reads the
 * pager's current position and looks that URL up in the same adapter. It then hands the URL
 * through submitAvatar to uploadAvatar, which posts the whole profile and closes the screen on
 * success or shows a toast on failure.
 */
package co.evrato.fancompanion.ui;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.common.VotePagerTransformer;
import co.evrato.fancompanion.common.tools.UrlTools;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.fancompanion.ui.auth.AuthHelper;

import com.squareup.picasso.Picasso;

import java.util.List;

import uk.co.evrato.enmasse.util.ResultCallback;
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects;

public class AvatarsActivity extends BaseActivity {

    /**
     * Set in onCreate. The apply button reads its current page, so pager positions must match
     * indexes in avatarAdapter's list.
     */
    public ViewPager pager;
    public AvatarPagerAdapter avatarAdapter;

    /**
     * Static accessors used from the anonymous click listener. They return the fields as they
     * stand at click time, so onCreate must already have set both.
     */
    public static ViewPager getPager(AvatarsActivity avatarsActivity) {
        return avatarsActivity.pager;
    }

    public static AvatarPagerAdapter getAdapter(AvatarsActivity avatarsActivity) {
        return avatarsActivity.avatarAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tablets are held in landscape and everything else in portrait, before the layout is
        // inflated.
        if (globalHelper.isTablet())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_avatars);
        View rootView = findViewById(R.id.root_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A transparent background lets the root view's background, including the MILLIONAIRE
            // one, show behind the toolbar. The built-in title is hidden in favour of the
            // toolbar_title text view.
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(AppSettings.getString("text_avatar_choice_header"));

        pager = findViewById(R.id.pager);
        QuippButton applyBtn = findViewById(R.id.apply_btn);
        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position N on screen maps to items.get(N). The raw entry goes through
                // fixAvatarUrl before upload, while the displayed image uses fixUrl instead.
                String avatarUrl = UrlTools.fixAvatarUrl(getAdapter(AvatarsActivity.this).getItem(getPager(AvatarsActivity.this).getCurrentItem()));
                submitAvatar(AvatarsActivity.this, avatarUrl);
            }
        });
        applyBtn.setText(AppSettings.getString("text_avatar_choice_cta"));

        avatarAdapter = new AvatarPagerAdapter(AppSettings.getAvatars());
        pager.setAdapter(avatarAdapter);
        pager.setPageTransformer(false, new VotePagerTransformer());
        // With clipping off and equal left and right padding, each page is narrower than the
        // pager, so parts of the neighbouring avatars stay visible at the sides.
        pager.setClipToPadding(false);
        int dimen = getResources().getDimensionPixelOffset(R.dimen.margin_4x_large);
        pager.setPadding(dimen, 0, dimen, 0);

        // Runs last so its colours, font, icon and background override the ones set from the
        // layout above.
        applyMillionaireTheme(toolbarTitle, toolbar, rootView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like Back. The result of super is still returned, so this branch does
        // not itself mark the item as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, not only the first showing, so returning from another screen is
        // tracked again.
        trackingService().trackAccountAvatarScreen();
    }

    public static void submitAvatar(AvatarsActivity avatarsActivity, String avatarUrl) {
        avatarsActivity.uploadAvatar(avatarUrl);
    }

    public final void uploadAvatar(String avatarUrl) {
        // The other profile fields are read fresh and re-sent unchanged with the new avatar URL,
        // because postUserProfile takes the full profile.
        final String lvisID = lobbyHelper().getUserId();
        final String username = lobbyHelper().getUsername();
        final String phoneNumber = AuthHelper.getPhoneNumber();
        final String countryCode = AuthHelper.getCountryCode();

        lobbyHelper()
                .postUserProfile(lvisID, username, avatarUrl, phoneNumber, countryCode, new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // runOnUiThread posts to the main thread, or runs at once if already on
                        // it. This way finish and the toast happen on the UI thread whichever
                        // thread reports the result.
                        AvatarsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }


                    @Override
                    public void onFailure(final String errorMessage) {
                        AvatarsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The server's message is shown as is and the screen stays open,
                                // so the user can pick again and retry.
                                Toast.makeText(AvatarsActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
    }

    public final void applyMillionaireTheme(TextView toolbarTitle, Toolbar toolbar, View container) {
        // For any other project nothing changes and the layout's default look stays.
        if (modeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) {
            toolbarTitle.setTextColor(getColor(android.R.color.white));
            toolbarTitle.setTypeface(ResourcesCompat.getFont(this, R.font.copperplate_bold));
            toolbar.setNavigationIcon(R.drawable.ic_back_white);
            container.setBackground(getDrawable(R.drawable.bg_millionaire));
        }
    }

    /**
     * An inner class, so it can inflate views with the activity as context. It keeps the list
     * reference passed in rather than copying it.
     */
    public class AvatarPagerAdapter extends PagerAdapter {
        public List<String> items;

        public AvatarPagerAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = View.inflate(AvatarsActivity.this, R.layout.avatar_item, null);
            ImageView image = itemView.findViewById(R.id.item_image);
            String imageUrl = items.get(position);
            // A null or empty URL skips Picasso and leaves the image view as the layout defines
            // it.
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.get().load(UrlTools.fixUrl(imageUrl))
                        .into(image);
            }

            // The page view itself serves as the key object. isViewFromObject relies on this by
            // comparing identity, and destroyItem casts it back to remove it.
            container.addView(itemView);
            return itemView;

        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Throws IndexOutOfBoundsException if pos is outside the list, for example when apply is
         * pressed with an empty list and position 0.
         */
        public String getItem(int pos) {
            return items.get(pos);
        }
    }
}
