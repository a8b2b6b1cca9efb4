/*
 * Hosts the sign-up steps. It locks the screen orientation by device type, pushes its toolbar
 * below the status bar and picks the first step from stored state. With no saved registration
 * ticket it shows the phone-number step. With a ticket but no username it shows the username step,
 * and with both it passes the launching intent to HomeActivity and closes. Steps swap fragments
 * inside R.id.auth_root through replaceFragment, each one also reports a tracking screen, and the
 * back key is routed by which step is showing.
 */
package co.evrato.fancompanion.ui.auth;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.ui.BaseActivity;
import co.evrato.fancompanion.ui.HomeActivity;

public class AuthActivity extends BaseActivity {


    /**
     * toolbar stays null until onCreate, which is why hideToolbar and showToolbar check it.
     * titleView is also set in onCreate, so setTitle and the label setters must not run before
     * that.
     */
    public Toolbar toolbar = null;
    public TextView titleView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets are locked to landscape and every other device to portrait.
        if (globalHelper.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_auth);

        toolbar = findViewById(R.id.toolbar_main);
        // This cast assumes the toolbar's parent in activity_auth is a FrameLayout; any other
        // parent throws ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        int statusBarHeight = globalHelper.getStatusBarHeight(getResources());
        // The top margin equals the status-bar height, so the toolbar sits just below the status
        // bar instead of under it.
        params.topMargin = statusBarHeight;

        setSupportActionBar(toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);


        // show back button
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The bar is made transparent and its own title is hidden because titleView in the
            // toolbar shows the title instead.
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // TextUtils.isEmpty treats null and "" alike, so a cleared ticket sends the user back to
        // the phone-number step just as a missing one does.
        String registrationTicket = AuthHelper.getRegistrationTicket();
        if (TextUtils.isEmpty(registrationTicket)) {
            showPhoneNumberFragment();
        } else {
            String username = lobbyHelper().getUsername();
            if (TextUtils.isEmpty(username)) {
                showEnterUsernameFragment();
            } else {
                // Both the ticket and the username exist, so the activity forwards to home and
                // finishes during onCreate.
                showHomeScreen();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The auth component is cleared each time this activity is destroyed, including the finish
        // in showHomeScreen and restartActivity.
        app().clearAuthComponent();
    }

    /**
     * Each fragment is tagged with its simple class name. commit throws IllegalStateException if
     * it is called after the activity's state has been saved.
     */
    public final void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        transaction.replace(R.id.auth_root, fragment, fragment.getClass().getSimpleName());

        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public final void showPhoneNumberFragment() {
        // The phone-number step is not added to the back stack, so back from it falls through to
        // the default handling.
        replaceFragment(AuthPhoneNumberFragment.newInstance(), false);
        trackingService().trackRegistrationPhoneNumberScreen();
    }

    public void showEnterSMSCodeFragment() {
        replaceFragment(AuthSMSCodeFragment.newInstance(), true);
        trackingService().trackRegistrationValidationCodeScreen();
    }

    public void showEnterUsernameFragment() {
        replaceFragment(AuthUsernameFragment.Companion.newInstance(), true);
        trackingService().trackRegistrationUsernameScreen();
    }

    public void showHomeScreen() {
        // The launching intent is copied and only its component is changed, so its action, data
        // and extras reach HomeActivity unchanged.
        Intent intent = new Intent(getIntent());
        intent.setComponent(new ComponentName(this, HomeActivity.class));
        startActivity(intent);
        finish();
    }

    public final void restartActivity() {
        // The activity finishes and relaunches with the same intent, so onCreate chooses the step
        // again. If verify has not yet saved a ticket, the new instance opens on the phone-number
        // step.
        finish();
        startActivity(getIntent());
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.auth_root);

        // On the username step, back sends the whole task to the background and the step stays
        // put. On the SMS step, back restarts the flow. Any other fragment gets the default back
        // behaviour.
        if (fragment instanceof AuthUsernameFragment) {
            moveTaskToBack(true);
        } else if (fragment instanceof AuthSMSCodeFragment) {
            restartActivity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through the same back routing as the hardware key. The
        // result of super is still returned afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setTitleLabelColor(int titleColor) {
        titleView.setTextColor(titleColor);
    }

    public void setTitleLabelFont(Typeface titleFont) {
        titleView.setTypeface(titleFont);
    }

    public void setTitleLabelSizeFont(float titleFontSize) {
        titleView.setTextSize(titleFontSize);
    }

    /**
     * Both flags are always set together, so the arrow and the home area show or hide as one.
     */
    public void showBackBtn(boolean shouldBeShow) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (shouldBeShow) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            } else {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);
            }
        }
    }

    public void hideToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
            // The title is cleared on both hide and show, so a screen has to set its own title
            // again after calling either one.
            titleView.setText(null);
        }
    }

    public void showToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            titleView.setText(null);
        }
    }

    public void customMaxLines(int maxLines) {
        titleView.setMaxLines(maxLines);
    }
}
