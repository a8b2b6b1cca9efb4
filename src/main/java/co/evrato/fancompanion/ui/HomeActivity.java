/*
 * Hosts the main home screen: a side drawer menu built from app settings and a main container into
 * which lobby, leaderboard, profile, on-demand, privacy and web-view fragments are swapped. On
 * creation it connects to LViS. Each init registers the user; on success it logs in and either
 * shows an interstitial or unlocks the drawer and opens the lobby. A non-reinit init also replays
 * any pending deep-link target two seconds later. Menu clicks, the Router's screen stream and
 * lobby callbacks all converge on openMenuItem and showFragment, which keep currentFragment and
 * the toolbar title in step. Back presses first pop nested child fragments, then return to the
 * lobby, then send the task to the background; local message broadcasts received while resumed
 * appear as modal dialogs.
 */
package co.evrato.fancompanion.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import co.evrato.fancompanion.ConstantsKt;
import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.R;
import co.evrato.fancompanion.common.tools.UrlTools;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.fancompanion.lvis.Leaderboard;
import co.evrato.fancompanion.model.PushViewMode;
import co.evrato.fancompanion.model.SimpleMenuItem;
import co.evrato.fancompanion.model.leaderboard.LeaderboardTime;
import co.evrato.fancompanion.model.leaderboard.LeaderboardUsers;
import co.evrato.fancompanion.ui.apadters.SocialIconsAdapter;
import co.evrato.fancompanion.ui.auth.AuthHelper;
import co.evrato.fancompanion.ui.friends.FriendsFragment;
import co.evrato.fancompanion.ui.leaderboard.LeaderboardFragment;
import co.evrato.fancompanion.ui.misc.ReconnectionView;
import co.evrato.fancompanion.ui.navigation.InterstitialFragment;
import co.evrato.fancompanion.ui.navigation.LobbyFragment;
import co.evrato.fancompanion.ui.navigation.LobbyFragmentListener;
import co.evrato.fancompanion.ui.navigation.OnDemandHomePageFragment;
import co.evrato.fancompanion.ui.navigation.PrivacySettingsFragment;
import co.evrato.fancompanion.ui.navigation.ProfileFragment;
import co.evrato.fancompanion.ui.navigation.Router;
import co.evrato.fancompanion.ui.navigation.SimpleWebViewFragment;
import co.evrato.fancompanion.util.DeepLinksDelegate;
import co.evrato.fancompanion.util.EventsComparator;
import co.evrato.fancompanion.util.EventsManager;
import co.evrato.fancompanion.util.Logger;
import co.evrato.fancompanion.viewmodels.SchedulerEventLiveGame;
import co.evrato.fancompanion.viewmodels.home.HomeViewModel;
import co.evrato.fancompanion.viewmodels.lobby.LobbyStateDelegate;
import co.evrato.mercury.MLog;
import co.evrato.mercury.social.User;
import co.evrato.mercury.tools.NetworkTools;
import co.evrato.mercury.tools.PrefsTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import uk.co.evrato.enmasse.model.Message;
import uk.co.evrato.enmasse.util.ResultCallback;
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects;
import uk.co.evrato.lvis.LViSObserver;
import uk.co.evrato.lvis.core.LViS;
import uk.co.evrato.lvis.model.Event;

/**
 * Implements LobbyFragmentListener so the lobby fragment can ask for friends, leaderboard and
 * account screens. Menu ids below SimpleMenuItem.DEFAULT_ITEMS_SIZE are handled as built-in
 * screens; higher ids belong to dynamic items from AppSettings.getSideMenu().
 */
public class HomeActivity extends BaseActivity implements LobbyFragmentListener {
    private static final String logTag = HomeActivity.class.getSimpleName();

    /**
     * Built-in menu ids. openMenuItem switches on them, and showFragment clears the title for the
     * lobby, on-demand, leaderboard and account ids. Dynamic items are numbered from
     * SimpleMenuItem.DEFAULT_ITEMS_SIZE upward, and openMenuItem treats only ids below that as
     * built-in.
     */
    public static final int MENU_LOBBY_ID = 0;
    public static final int MENU_QUIP_ON_DEMAND_ID = 1;
    public static final int MENU_LEADERBOARD_ID = 2;
    public static final int MENU_ACCOUNT_ID = 3;
    public static final int MENU_PRIVACY_SETTINGS = 4;
    public static final int MENU_PRIVACY_HELP = 5;
    public static final int MENU_PRIVACY_TUTORIAL = 6;

    /**
     * True between an LViS onInit and the next onScheduleReinit. It ensures an interruption is
     * reported to EventsManager only once, and that the reinit following it calls setReInit.
     */
    private boolean isLViSReady;
    /**
     * Set in onResume and cleared in onPause. Deep links are only handled, and their results only
     * logged, while this is true.
     */
    private boolean isResumed;
    /**
     * The fragment last chosen for the main container. Each menu open, leaderboard or interstitial
     * request overwrites it, and it is not cleared when back navigation removes that fragment.
     */
    private Fragment currentFragment;
    private Toolbar toolbar;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * A single listener, notified at the start of every back press before any fragment is popped;
     * setting a new one replaces the old.
     */
    private LeaderboardsBackPressedListener backPressedListener;
    private DrawerLayout drawerLayout;
    private LinearLayout menuLayout;
    private TextView titleView;
    private ReconnectionView reconnectionView;
    /**
     * The last dialog shown by showNotificationDialog or showNoInternetDialog.
     * showNoInternetDialog dismisses it before building its own, so the error dialog replaces
     * rather than stacks on it.
     */
    private AlertDialog dialog;
    /**
     * The deep-link target from an intent's "target" extra or from openUriWithDeepLink. It is read
     * when the delayed open runs, so a later value replaces an earlier one that has not yet been
     * opened.
     */
    private String pendingTarget;

    @Inject public DrawerLayoutMenuDelegate drawerLayoutMenuDelegate;
    @Inject public ViewModelProvider.Factory viewModelFactory;
    @Inject public Router router;
    @Inject public LobbyStateDelegate lobbyStateDelegate;
    @Inject public SchedulerEventLiveGame schedulerEventLiveGame;
    @Inject public DeepLinksDelegate deepLinksDelegate;

    /**
     * Order as built by setupMenu: lobby; then optional on-demand, account and leaderboard; then
     * dynamic items; then privacy settings last. All but the privacy item match the order of the
     * rows in menuLayout.
     */
    private final List<SimpleMenuItem> menuItems = new ArrayList<>();

    /**
     * Created in onCreate from the injected factory. It supplies the text styling parameters for
     * menu views, so setupMenu and both select methods need it set first.
     */
    HomeViewModel homeViewModel;

    @Override
    public void onBackPressed() {
        // Order matters. The leaderboard listener is told first, then nested child fragments are
        // popped one level, then any non-lobby screen returns to the lobby. Only on the lobby or
        // an empty container is the task moved to the background, which keeps the activity alive.
        // Any exception ends the activity instead.
        try {
            if (backPressedListener != null) {
                backPressedListener.backPressed();
            }
            if (processChildFragments()) {
                return;
            }
            if (maybeNavigateToLobby()) {
                hideKeyboard();
                showToolbar();
                return;
            }

            moveTaskToBack(true);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before anything else; onDestroy undoes it with clearHomeComponent.
        app().initHomeComponent(this);

        // Closes any LViS session still open so that openLViS below starts from a closed session.
        LViS.getInstance().close();

        // With no settings loaded, the activity hands over to the splash screen and returns before
        // setContentView, so none of the view fields below are assigned.
        if (AppSettings.isEmpty()) {
            goToSplash();
            return;
        }
        setContentView(R.layout.activity_home);

        // Tablets are locked to landscape and phones to portrait.
        if (globalHelper.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);

        reconnectionView = findViewById(R.id.reconnection_view);

        menuLayout = findViewById(R.id.menu_layout);
        drawerLayout = findViewById(R.id.drawer_layout);

        if (!globalHelper.isTablet()) {
            // On phones the drawer takes three quarters of the screen width; for example, a 1080
            // px wide screen gives 810 px. Tablets keep the layout's width.
            final int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.75f);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) menuLayout.getLayoutParams();
            params.width = width;
            menuLayout.setLayoutParams(params);
        }

        toolbar = findViewById(R.id.toolbar_main);
        // The toolbar and its separate title view both get a top margin equal to the status bar
        // height, so they sit below it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        params.topMargin = globalHelper.getStatusBarHeight(getResources());

        setSupportActionBar(toolbar);
        titleView = findViewById(R.id.toolbar_title);

        params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = globalHelper.getStatusBarHeight(getResources());

        // setupActionBar needs drawerLayout and toolbar assigned above. The drawer starts locked
        // closed until registerUser or a target intent unlocks it.
        setupActionBar();
        disableDrawerLockMode();
        // Starts the LViS connection, or shows the no-internet dialog with a retry button when
        // offline.
        openLViS();
        // Handles the launching intent the same way as later ones, picking up its "target" extra.
        onNewIntent(getIntent());

        setupMenu();

        showPushPromptIfNeeded();

        // Hands the injected live-game scheduler to the shared EventsManager.
        EventsManager.getInstance(this).setSchedulerEventLiveGame(schedulerEventLiveGame);

        // Other components request a screen through the Router. Each emitted id opens the matching
        // menu item, and null values are ignored. The observer is bound to this activity's
        // lifecycle.
        router.subscribeOnScreen().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    openMenuItemById(integer);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Tracking is flushed before the home component is cleared.
        trackingService().flush();
        app().clearHomeComponent();
        MLog.d(logTag, "onDestroy");
        super.onDestroy();
    }

    public void openAnyURI(String uri) {
        MLog.d(logTag, "openAnyURI: " + uri);
        // Null arrives from openPendingTargetDelayed when no target was ever set.
        if (uri == null) {
            return;
        }
        // Profile and selfie paths are ignored, the voting help and about paths are only tracked,
        // and any unmatched uri goes to the deep-link delegate. For example, "/about" is tracked
        // but opens nothing.
        if (uri.startsWith("/profile") || "/selfie".equals(uri)) {
            return;
        } else if ("/voting-history".equals(uri)) {
            AppSettings.MenuItem menuItem = new AppSettings.MenuItem();
            menuItem.type = "voting-history";
            menuItem.caption = menuItem.type;
        } else if ("/voting_help".equals(uri)) {
            gATracker().trackEvent(GATracker.Category.INSTANCE.getXPLORE(), GATracker.Action.INSTANCE.getVOTING_HELP());
        } else if ("/about".equals(uri)) {
            gATracker().trackEvent(GATracker.Category.INSTANCE.getXPLORE(), GATracker.Action.INSTANCE.getABOUT());
        } else {
            openUriWithDeepLink(uri);
        }
    }

    public void openUriWithDeepLink(String uri) {
        // The uri is stored before handleDeepLink runs, because handleDeepLink reads pendingTarget
        // rather than taking a parameter.
        pendingTarget = uri;
        handleDeepLink();
    }

    /**
     * Set light color of the drawer icon and the title.
     */
    public void setNavigationLightColor() {
        // drawerToggle stays null when setupActionBar found no action bar or drawer layout, so
        // each color is applied only to what exists.
        if (drawerToggle != null) {
            drawerToggle.getDrawerArrowDrawable().setColor(ContextCompat.getColor(this, R.color.white));
        }
        if (titleView != null) {
            titleView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Set dark color of the drawer icon and the title.
     */
    public void setNavigationDarkColor() {
        if (drawerToggle != null) {
            drawerToggle.getDrawerArrowDrawable().setColor(ContextCompat.getColor(this, R.color.black));
        }
        if (titleView != null) {
            titleView.setTextColor(Color.BLACK);
        }
    }

    public void enableDrawerLockMode() {
        // Here "enable" unlocks the drawer so it can be swiped open. This only happens when the
        // delegate reports the menu feature enabled; otherwise the lock mode is left as it was.
        if (drawerLayoutMenuDelegate != null && drawerLayoutMenuDelegate.isMenuFeatureEnabled()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    public void disableDrawerLockMode() {
        // Locks the drawer closed, under the same condition as enableDrawerLockMode.
        if (drawerLayoutMenuDelegate != null && drawerLayoutMenuDelegate.isMenuFeatureEnabled()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void onEvratoLogoClick(View v) {
        // Opens a fixed address outside the app.
        UrlTools.openUrlExternally(this, "http://vendor.example");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the current social user first, then to every top-level fragment. Fragments
        // nested inside them are not called from here.
        User.getCurrentUser().onActivityResult(requestCode, resultCode, data);

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        MLog.d(logTag, "onNewIntent intent=" + intent);

        // Only intents with a "target" extra are acted on. After 500 ms the same branch as a
        // successful registration runs: the interstitial when "interstitial_switch_enable" is set,
        // otherwise the drawer is unlocked and the lobby (id 0) opened. The target itself is not
        // opened here; openAnyURI reads it when openPendingTargetDelayed runs.
        if (intent != null && intent.hasExtra("target")) {
            pendingTarget = intent.getStringExtra("target");
            // A Handler made here is bound to the main thread's looper, so the delayed runnable
            // runs on the main thread and can touch views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppSettings.getBoolean("interstitial_switch_enable")) {
                        currentFragment = InterstitialFragment.Companion.newInstance();
                        showFragment(null, currentFragment);
                    } else {
                        enableDrawerLockMode();
                        showNavigationMenu();
                        openMenuItemById(0);
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onStart() {
        calculateStartSession();
        super.onStart();
    }

    @Override
    public void onStop() {
        // Saves the lobby voucher start time across the stop and reports the session length stored
        // under "sessionLength".
        PrefsTools.writeLong(ConstantsKt.KEY_LAST_START_TIME_VOUCHER, lobbyStateDelegate.getVoucherStartTime());
        trackingService().trackSessionStop(PrefsTools.readLong("sessionLength"));
        super.onStop();
    }

    @Override
    public void onResume() {
        // Saves the voucher start time again on every resume, before super.onResume.
        PrefsTools.writeLong(ConstantsKt.KEY_LAST_START_TIME_VOUCHER, lobbyStateDelegate.getVoucherStartTime());
        super.onResume();

        isResumed = true;
        // Registered here and unregistered in onPause, so message broadcasts turn into dialogs
        // only while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("ACTION_RECEIVE_MESSAGE"));

        // onSettingsChanged sets this flag from the LViS callback. The restart happens here, on
        // the next resume, by closing LViS and returning to the splash screen.
        if (PrefsTools.readString("key_need_to_restart").equals("true")) {
            LViS.getInstance().close();
            goToSplash();
        }

        // Each resume counts as a header ad impression, including one that has just sent the user
        // to the splash screen.
        gATracker().trackEvent(GATracker.Category.INSTANCE.getHEADER_AD(), GATracker.Action.INSTANCE.getIMPRESSION());
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        isResumed = false;
        super.onPause();
    }

    public void onSponsorLogoClick(View v) {
        String url = AppSettings.getString("app_header_click");
        // Only the value "internal" opens an in-app view tinted with colorPrimary; any other
        // value, including null, opens the URL externally.
        if ("internal".equals(AppSettings.getString("app_header_target"))) {
            UrlTools.openUrlInternally(this, url, R.color.colorPrimary);
        } else {
            UrlTools.openUrlExternally(this, url);
        }

        gATracker().trackEvent(GATracker.Category.INSTANCE.getHEADER_AD(), GATracker.Action.INSTANCE.getCLICK());
    }

    public void hideNavigationMenu(boolean hideIndicator) {
        // Both this method and showNavigationMenu do nothing unless the delegate exists and the
        // menu feature is enabled.
        if (drawerLayoutMenuDelegate == null || !drawerLayoutMenuDelegate.isMenuFeatureEnabled()) {
            return;
        }

        if (drawerToggle != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
            }
            drawerToggle.setDrawerIndicatorEnabled(false);
            // With hideIndicator set, the navigation icon is replaced by a transparent drawable so
            // nothing is visible there.
            if (hideIndicator) {
                drawerToggle.setHomeAsUpIndicator(new ColorDrawable(Color.TRANSPARENT));
            }
            // syncState applies the changed indicator settings to the toolbar.
            drawerToggle.syncState();
        }
    }

    public void showNavigationMenu() {
        if (drawerLayoutMenuDelegate == null || !drawerLayoutMenuDelegate.isMenuFeatureEnabled()) {
            return;
        }

        // Reverses hideNavigationMenu: the up button, title and drawer indicator are turned on,
        // with a white home-as-up drawable.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
        if (drawerToggle != null) {
            drawerToggle.setDrawerIndicatorEnabled(true);
            drawerToggle.setHomeAsUpIndicator(new ColorDrawable(Color.WHITE));
            drawerToggle.syncState();
        }
    }

    /**
     * Pushed under "friends_back_stack", so back pops it through the fragment back stack. The
     * toolbar is hidden once the friends page has gone (its onDestroyView shows it) and stays
     * hidden until showToolbar is called.
     */
    public void showFriendsLeaderboard() {
        LeaderboardFragment fragment = LeaderboardFragment.Companion.newInstance(LeaderboardTime.WEEKLY, LeaderboardUsers.FRIENDS);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        transaction.replace(R.id.main_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack("friends_back_stack");
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        toolbar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        // The title text is cleared each time, so callers that want a title must set it after
        // calling this.
        toolbar.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(null);
    }

    public void hideToolbar() {
        // Hides both the toolbar and the separate title view, and clears the title as showToolbar
        // does.
        toolbar.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        titleView.setText(null);
    }

    public void setLeaderboardsBackPressedListener(LeaderboardsBackPressedListener listener) {
        backPressedListener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the custom title view rather than the action bar, so it only works after
        // onCreate has assigned titleView.
        titleView.setText(title);
    }

    @Override
    public void onFriendsClicked() {
        showFriends();
    }

    @Override
    public void onRankClicked() {
        // Rank opens the weekly board and total winnings the TOTAL board, both for all users and
        // through the leaderboard menu item.
        showLeaderboard(LeaderboardTime.WEEKLY);
    }

    @Override
    public void onTotalWinningsClicked() {
        showLeaderboard(LeaderboardTime.TOTAL);
    }

    @Override
    public void onAccountClicked() {
        openMenuItemById(MENU_ACCOUNT_ID);
    }

    private void openLViS() {
        // When offline, a non-cancelable dialog is shown whose button calls openLViS again, so the
        // check repeats until a connection exists.
        if (!NetworkTools.isConnected(this)) {
            showNoInternetDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLViS();
                }
            });
            return;
        }
        MLog.d(logTag, "LViS open");
        // Every view or state change below is posted with runOnUiThread, so it does not matter
        // which thread the observer is called on; registerUser is the exception and starts
        // directly.
        LViS.getInstance().open(new LViSObserver() {
            @Override
            public void onInit(final boolean reinit) {
                Logger.log(logTag, "onInit, reinit = " + reinit);
                // Runs on every init, reinit included, so the user is registered again after each
                // reconnection.
                registerUser();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MLog.d(logTag, "LViS onInit reinit=" + reinit);
                        Logger.log(logTag, "onInit, reinit = " + reinit);

                        // Only a non-reinit init sets up the leaderboard, loads events and
                        // schedules the pending target.
                        if (!reinit) {
                            Leaderboard.init();
                            EventsManager.getInstance(HomeActivity.this).setEvent();
                            openPendingTargetDelayed();
                        }

                        // After an interruption, onScheduleReinit has cleared isLViSReady, so the
                        // reinit that follows calls setReInit once; a reinit with the flag still
                        // true skips it.
                        if (reinit && !isLViSReady) {
                            EventsManager.getInstance(HomeActivity.this).setReInit();
                        }

                        isLViSReady = true;
                        reconnectionView.close();
                    }
                });
            }

            @Override
            public void onScheduleReinit(final long backoffMillis) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MLog.d(logTag, "LViS onScheduleReinit backoffMillis=" + backoffMillis);
                        // Only the first scheduled reinit after a ready state reports the
                        // interruption. Repeated retries just refresh the reconnection view with
                        // the new backoff.
                        if (isLViSReady) {
                            isLViSReady = false;
                            EventsManager.getInstance(HomeActivity.this).onConnectionInterrupted();
                        }
                        reconnectionView.show(backoffMillis);
                    }
                });
            }

            @Override
            public void onSettingsChanged() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only records that settings changed; onResume acts on the flag by
                        // restarting through the splash screen.
                        PrefsTools.writeString("key_need_to_restart", String.valueOf(true));
                    }
                });
            }

            @Override
            public void onEventPublished(final Event event) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log(logTag, "LViS onEventPublished event: " + event.getName() + ", id=" + event.getId());
                        // Each published event makes EventsManager refresh its current event.
                        EventsManager.getInstance(HomeActivity.this).setEvent();
                    }
                });
            }

            @Override
            public void onMessageReceived(Message message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    private void registerUser() {
        // Registers with the ticket held by AuthHelper. A failure only shows the error as a toast
        // and opens no screen. A success logs in and then shows the interstitial or the lobby, the
        // same choice onNewIntent makes.
        AuthHelper.registerUser(AuthHelper.getRegistrationTicket(), new ResultCallback() {
            @Override
            public void onFailure(final String err) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(err);
                    }
                });
            }

            @Override
            public void onSuccess(Object result) {
                // loginUser starts on the callback's thread. Its outcome only surfaces on failure,
                // as a toast.
                loginUser();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AppSettings.getBoolean("interstitial_switch_enable")) {
                            currentFragment = InterstitialFragment.Companion.newInstance();
                            showFragment(null, currentFragment);
                        } else {
                            enableDrawerLockMode();
                            showNavigationMenu();
                            openMenuItemById(0);
                        }
                    }
                });
            }
        });
    }

    private void loginUser() {
        // Logs in to LViS with the lobby helper's user id and the timestamp and signature from
        // AuthHelper. A success does nothing further.
        uk.co.evrato.lvis.core.User.login(lobbyHelper().getUserId(), AuthHelper.getTimestamp(), AuthHelper.getSignature(),
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onFailure(String err) {
                        showToast(err);
                    }
                });
    }

    private void goToSplash() {
        // Finishing after starting the splash removes this activity from the back stack. The fade
        // pair replaces the default transition.
        startActivity(new Intent(this, SplashActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    private void setupMenu() {
        // Clears both the row views and the list so the drawer can be rebuilt from scratch on each
        // call.
        menuLayout.removeAllViews();
        menuItems.clear();

        // The lobby item is always present. On-demand needs both the "odq_enable" setting and its
        // resource flag, while account and leaderboard depend only on resource flags.
        menuItems.add(SimpleMenuItem.makeDefaultItem(MENU_LOBBY_ID, AppSettings.getString("side_menu_item_game")));

        if (AppSettings.getBoolean("odq_enable") && getResources().getBoolean(R.bool.menu_main_links_qod_enabled)) {
            menuItems.add(SimpleMenuItem.makeDefaultItem(MENU_QUIP_ON_DEMAND_ID, AppSettings.getString("side_menu_item_odq")));
        }
        if (getResources().getBoolean(R.bool.menu_main_links_account_enabled)) {
            menuItems.add(SimpleMenuItem.makeDefaultItem(MENU_ACCOUNT_ID, AppSettings.getString("side_menu_item_account")));
        }

        if (getResources().getBoolean(R.bool.menu_main_links_leaderboard_enabled)) {
            menuItems.add(SimpleMenuItem.makeDefaultItem(MENU_LEADERBOARD_ID, AppSettings.getString("side_menu_item_leaderboard")));
        }

        CustomTextViewComponent agbTextView = findViewById(R.id.agb_label);
        CustomTextViewComponent ppTextView = findViewById(R.id.pp_label);
        CustomTextViewComponent tsTextView = findViewById(R.id.ts_label);
        CustomTextViewComponent epTextView = findViewById(R.id.extra_policy_label);
        CustomTextViewComponent aboutLabel = findViewById(R.id.about_label);

        CustomTextViewComponent versionTextView = findViewById(R.id.version);
        versionTextView.setText("v" + "2.6.6.3661");
        versionTextView.setCustomTexViewParameters(homeViewModel.getMenuVersionParams());
        // Legal links are underlined and take their text from settings. Each view's tag holds its
        // URL, which legalLinkClickListener opens.
        agbTextView.setPaintFlags(agbTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ppTextView.setPaintFlags(ppTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tsTextView.setPaintFlags(tsTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        epTextView.setPaintFlags(epTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        agbTextView.setText(AppSettings.getString("side_menu_legal_usage_policy"));
        ppTextView.setText(AppSettings.getString("side_menu_legal_privacy_policy"));
        tsTextView.setText(AppSettings.getString("side_menu_legal_terms_and_conditions"));
        epTextView.setText(AppSettings.getString("side_menu_legal_extra_policy"));
        aboutLabel.setText(AppSettings.getString("side_menu_social_item_header"));
        agbTextView.setTag(AppSettings.getString("side_menu_legal_usage_policy_url"));
        ppTextView.setTag(AppSettings.getString("side_menu_legal_privacy_policy_url"));
        tsTextView.setTag(AppSettings.getString("side_menu_legal_terms_and_conditions_url"));
        epTextView.setTag(AppSettings.getString("side_menu_legal_extra_policy_url"));
        agbTextView.setOnClickListener(legalLinkClickListener);
        ppTextView.setOnClickListener(legalLinkClickListener);
        tsTextView.setOnClickListener(legalLinkClickListener);
        epTextView.setOnClickListener(legalLinkClickListener);
        agbTextView.setCustomTexViewParameters(homeViewModel.getMenuLegalLinkParams());
        ppTextView.setCustomTexViewParameters(homeViewModel.getMenuLegalLinkParams());
        tsTextView.setCustomTexViewParameters(homeViewModel.getMenuLegalLinkParams());
        epTextView.setCustomTexViewParameters(homeViewModel.getMenuLegalLinkParams());
        aboutLabel.setCustomTexViewParameters(homeViewModel.getMenuLegalLinkParams());

        // The close button only closes the drawer.
        findViewById(R.id.close_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawerLayout.closeDrawer(Gravity.START);
                    }
                }
        );

        // Dynamic items get consecutive ids starting at DEFAULT_ITEMS_SIZE, in settings order. For
        // example, three remote items get DEFAULT_ITEMS_SIZE, DEFAULT_ITEMS_SIZE + 1 and
        // DEFAULT_ITEMS_SIZE + 2.
        int menuItemId = SimpleMenuItem.DEFAULT_ITEMS_SIZE;
        List<AppSettings.MenuItem> dynamicItems = AppSettings.getSideMenu();

        for (AppSettings.MenuItem remoteMenItem : dynamicItems) {
            menuItems.add(SimpleMenuItem.makeAdditionalItem(menuItemId, remoteMenItem.caption, remoteMenItem.uri));
            menuItemId++;
        }

        final List<AppSettings.SocialMenuItem> socialMenuItems = AppSettings.getSideMenuSocialItem();
        // The social icon row and its header are made visible only when there is at least one
        // social item.
        if (!socialMenuItems.isEmpty()) {
            RecyclerView recyclerView = findViewById(R.id.socials);
            recyclerView.setVisibility(View.VISIBLE);
            aboutLabel.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new SocialIconsAdapter(socialMenuItems, new Function1<AppSettings.SocialMenuItem, Unit>() {
                @Override
                public Unit invoke(AppSettings.SocialMenuItem socialMenuItem) {
                    try {
                        // The app deep link is tried first. If starting it throws, for example
                        // because no app handles it, the web uri is opened instead. The tracking
                        // tag is optional.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(socialMenuItem.deeplink_android));
                        startActivity(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(socialMenuItem.uri_android));
                        startActivity(intent);
                    }
                    if (socialMenuItem.tag != null) {
                        trackingService().trackMenuLink(socialMenuItem.tag);
                    }
                    return null;
                }
            }));
        }

        // One params object gives every inflated row full width and the configured item height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.menu_item_height));
        for (SimpleMenuItem utem : menuItems) {
            View view = View.inflate(this, R.layout.menu_main_item_view, null);

            CustomTextViewComponent textView = view.findViewById(R.id.item_text);
            textView.setText(utem.label);
            // Each row keeps its SimpleMenuItem as its tag, which menuItemClickListener reads
            // back, and the item keeps a reference to its text view.
            view.setTag(utem);
            view.setOnClickListener(menuItemClickListener);

            utem.itemTextView = textView;
            menuLayout.addView(view, params);

            textView.setCustomTexViewParameters(homeViewModel.getMenuItemTextParams());
        }

        // Privacy settings uses a view already in the layout, not an inflated row. It is therefore
        // not a child of menuLayout, and neither select method restyles it. It is still appended
        // to menuItems so openMenuItemById can find it.
        SimpleMenuItem privacySettings = SimpleMenuItem.makeDefaultItem(MENU_PRIVACY_SETTINGS, AppSettings.getString("text_privacy_header"));
        View layoutPrivacy = findViewById(R.id.privacy_settings_item_layout);
        CustomTextViewComponent textView = findViewById(R.id.privacy_settings_item_text);
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.setText(privacySettings.label);
        layoutPrivacy.setTag(privacySettings);
        layoutPrivacy.setOnClickListener(menuItemClickListener);

        privacySettings.itemTextView = textView;
        menuItems.add(privacySettings);
        textView.setCustomTexViewParameters(homeViewModel.getMenuPrivacyParams());

        // Highlights the first row, which is always the lobby.
        selectMenuPosition(0);
    }

    private void showPushPromptIfNeeded() {
        // The reminder setting is a string. Null or empty means off; otherwise Boolean.valueOf
        // decides, so only "true" in any letter case turns it on. For example, "TRUE" is on and
        // "1" is off.
        boolean isEnableRemindNotifications = AppSettings.getString("extra_lives_push_notification_reactivation_enabled") != null &&
                !AppSettings.getString("extra_lives_push_notification_reactivation_enabled").isEmpty() ?
                Boolean.valueOf(AppSettings.getString("extra_lives_push_notification_reactivation_enabled")) : false;

        boolean isAreEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // The prompt is considered only when system notifications are off and reminders are on.
        // The lobby helper then reports a flag, and only a false flag opens PushPromptActivity in
        // request mode. A failure is ignored.
        if (!isAreEnabled && isEnableRemindNotifications) {
            lobbyHelper().getPushPromptFlag(new ResultCallback() {
                @Override
                public void onSuccess(Object value) {
                    if (!(boolean)value) {
                        trackingService().trackRegistrationUsernameScreen();
                        startActivity(new Intent(HomeActivity.this, PushPromptActivity.class)
                                .putExtra("view_mode", PushViewMode.REQUEST));
                    }
                }

                @Override
                public void onFailure(String err) {

                }
            });
        }
    }

    /**
     * Hide the toolbar and show the friends screen.
     */
    private void showFriends() {
        // Uses the same back stack name as showFriendsLeaderboard, so back pops it through the
        // fragment manager. Unlike that method, the commit is not executed immediately.
        toolbar.setVisibility(View.GONE);
        Fragment fragment = FriendsFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        transaction.replace(R.id.main_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack("friends_back_stack");
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the price of the change not being part of that saved state.
        transaction.commitAllowingStateLoss();
    }

    private void showLeaderboard(LeaderboardTime time) {
        // If setupMenu added no leaderboard item, nothing is shown, yet the toolbar is already
        // hidden and currentFragment already replaced.
        toolbar.setVisibility(View.GONE);

        currentFragment = LeaderboardFragment.Companion.newInstance(time, LeaderboardUsers.ALL, true);

        SimpleMenuItem menuItem = findMenuItem(MENU_LEADERBOARD_ID);
        if (menuItem != null) {
            showFragment(menuItem, currentFragment);
        }
    }

    private void showFragment(SimpleMenuItem item, Fragment fragment) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Leaderboard and profile slide in from the right and everything else fades. The match is
        // by canonical class name, so subclasses of those fragments fade.
        if (fragment.getClass().getCanonicalName() != null &&
                (fragment.getClass().getCanonicalName().equals(LeaderboardFragment.class.getCanonicalName()) ||
                        fragment.getClass().getCanonicalName().equals(ProfileFragment.class.getCanonicalName()))) {
            transaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        }
        // Each fragment is tagged with its simple class name, which maybeNavigateToLobby relies on
        // to recognise the lobby. Every transaction goes on the back stack without a name.
        transaction.replace(R.id.main_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

        // The built-in lobby, on-demand, leaderboard and account screens show no title, while
        // dynamic items and privacy settings show their label. A null item, as for the
        // interstitial, leaves the title untouched.
        if (titleView != null && item != null) {
            switch (item.id) {
                case MENU_LEADERBOARD_ID:
                case MENU_LOBBY_ID:
                case MENU_ACCOUNT_ID:
                case MENU_QUIP_ON_DEMAND_ID:
                    titleView.setText(null);
                    break;
                default:
                    titleView.setText(item.label);
                    break;
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With nothing focused, the title view's window token is used instead, since hiding the
        // keyboard only needs a token of this window.
        if (view == null) {
            view = titleView;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void setupActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.transparent)));
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);

            if (drawerLayout != null) {
                // The drawer starts locked closed and without the drawer indicator. registerUser
                // or a target intent later unlock it and show the indicator.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

                drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.nav_drawer_open, R.string.nav_drawer_close);
                drawerLayout.addDrawerListener(drawerToggle);

                drawerToggle.setDrawerIndicatorEnabled(false);
                // While the drawer indicator is disabled, ActionBarDrawerToggle passes toolbar
                // navigation clicks to this listener, so the toolbar's up arrow acts like the back
                // button.
                drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                drawerToggle.syncState();
            }
            // Light colors are the default. openMenuItem switches to dark for web-view items
            // unless the project is DisplayModeProjects.MILLIONAIRE.
            setNavigationLightColor();
        }
    }

    public boolean maybeNavigateToLobby() {
        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Returns false when the container is empty or already holds the lobby, recognised by its
        // tag; the caller then moves on to its next step.
        if (curFragment == null || LobbyFragment.class.getSimpleName().equals(curFragment.getTag())) {
            return false;
        }
        // The removal is queued first, and the lobby replace queued by openMenuItemById runs after
        // it, because the fragment manager executes pending transactions in order.
        getSupportFragmentManager().beginTransaction().remove(curFragment).commit();
        openMenuItemById(MENU_LOBBY_ID);
        return true;
    }

    public List<Event> getLiveEvents() {
        // Copies every event LViS reports into a new list and sorts the copy with
        // EventsComparator. The source list keeps its order, and no event is filtered out.
        List<Event> allEvents = LViS.getInstance().getAllEvents();
        List<Event> result = new ArrayList<>();
        for (Event event: allEvents) {
            result.add(event);
        }
        Collections.sort(result, new EventsComparator());
        return result;
    }

    /**
     * Open the pending target two seconds later.
     */
    private void openPendingTargetDelayed() {
        // A new single-thread executor is made per call. Shutting it down right after scheduling
        // still lets the delayed task run, because ScheduledThreadPoolExecutor by default executes
        // delayed tasks already queued at shutdown; its thread then ends.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread and reads pendingTarget at that moment. The
                // deep-link work is posted back to the UI thread inside handleDeepLink.
                openAnyURI(pendingTarget);
            }
        }, 2, TimeUnit.SECONDS);
        executor.shutdown();
    }

    /**
     * Display fragment on main container.
     */
    private void openMenuItemById(int menuId) {
        // Opens only the first item with the id and then closes the drawer. An id not in
        // menuItems, such as an entry disabled in setupMenu, does nothing. Unlike a click, this
        // does not change which row is highlighted.
        for (SimpleMenuItem item : menuItems) {
            if (menuId == item.id) {
                openMenuItem(item);
                drawerLayout.closeDrawer(Gravity.START);
                break;
            }
        }
    }

    private void handleDeepLink() {
        // Does nothing unless the activity is resumed; pendingTarget keeps its value either way.
        // The delegate gets the target and calls back with an element, which is only logged, and
        // only while the activity is resumed and not finishing.
        if (isResumed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (deepLinksDelegate != null) {
                        deepLinksDelegate.handleDeepLinks(pendingTarget, new Function1<String, String>() {
                            @Override
                            public String invoke(final String element) {
                                if (isResumed && !isFinishing()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Logger.log(logTag, "handleDeepLink showElement element=" + element);
                                        }
                                    });
                                }
                                return null;
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Display fragment on main container.
     */
    private void openMenuItem(SimpleMenuItem selectedItem) {
        // The active screen is recorded before any early return, so EventsManager sees the id even
        // when no fragment opens.
        EventsManager.getInstance(this).setActiveScreen(selectedItem.id);

        // Built-in ids are mapped to their fragment and tracked. Privacy settings opens nothing
        // for the MILLIONAIRE project, and any other built-in id without a case returns without
        // change.
        if (selectedItem.id < SimpleMenuItem.DEFAULT_ITEMS_SIZE) {
            switch (selectedItem.id) {
                case MENU_LEADERBOARD_ID:
                    toolbar.setVisibility(View.GONE);
                    currentFragment = LeaderboardFragment.Companion.newInstance(LeaderboardTime.WEEKLY, LeaderboardUsers.ALL, true);
                    trackingService().trackMenuLeaderBoard();
                    break;
                case MENU_ACCOUNT_ID:
                    currentFragment = ProfileFragment.newInstance();
                    trackingService().trackMenuAccount();
                    break;
                case MENU_QUIP_ON_DEMAND_ID:
                    currentFragment = OnDemandHomePageFragment.Companion.newInstance();
                    trackingService().trackMenuGameOnDemand();
                    break;
                case MENU_PRIVACY_SETTINGS:
                    if (modeProjectsDelegate.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
                        currentFragment = PrivacySettingsFragment.newInstance();
                        trackingService().trackMenuTracking();
                        trackingService().trackTrackingScreen();
                    } else {
                        return;
                    }
                    break;
                case MENU_LOBBY_ID:
                    LobbyFragment fragment = LobbyFragment.Companion.newInstance();
                    // With this listener, the lobby's friends, rank, winnings and account taps
                    // come back to this activity.
                    fragment.setLobbyFragmentListener(this);
                    currentFragment = fragment;
                    trackingService().trackMenuLobby();
                    break;
                default:
                    return;
            }
        } else {
            String url = selectedItem.additionalItemUri;
            // Dynamic items whose uri ends in ".pdf" (case-sensitive) open outside the app. All
            // others load in a web view with the web view helper's user agent.
            if (url.endsWith(".pdf")) {
                UrlTools.openUrlExternally(this, url);
                return;
            }
            currentFragment = SimpleWebViewFragment.newInstance(url, webViewHelper().getUserAgent());
            if (modeProjectsDelegate.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
                setNavigationDarkColor();
            } else {
                setNavigationLightColor();
            }
            // Dynamic items are reported by 1-based position together with their label. For
            // example, the item with id DEFAULT_ITEMS_SIZE + 2 is reported as 3.
            trackingService().trackMenuExtraLink(selectedItem.id - SimpleMenuItem.DEFAULT_ITEMS_SIZE + 1, selectedItem.label);

            switch (selectedItem.id) {
                case MENU_PRIVACY_HELP:
                    break;
                case MENU_PRIVACY_TUTORIAL:
                    trackingService().trackMenuTutorial();
                    break;
            }
        }
        // Reached only when a fragment was chosen. showFragment then replaces the container and
        // sets the title.
        showFragment(selectedItem, currentFragment);
    }

    private SimpleMenuItem findMenuItem(int menuId) {
        // A linear search returning the first item with the id, or null when setupMenu did not add
        // it.
        for (SimpleMenuItem item : menuItems) {
            if (menuId == item.id) {
                return item;
            }
        }
        return null;
    }

    private void showNotificationDialog(final String title, final String body) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped when the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                // The dialog cannot be cancelled by back or an outside tap; its button is the only
                // way out, and it dismisses the dialog and opens the lobby.
                builder.setCancelable(false);

                View v = inflater.inflate(R.layout.dialog_notification, null);
                QuippButton button = (QuippButton) v.findViewById(R.id.button);
                TextView titleTextView = (TextView) v.findViewById(R.id.title);
                TextView textTextView = (TextView) v.findViewById(R.id.text);

                titleTextView.setText(title);
                textTextView.setText(body);
                button.setText(AppSettings.getString("text_push_popup_cta"));

                builder.setView(v);
                final AlertDialog shown = builder.create();
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shown.dismiss();
                        openMenuItemById(MENU_LOBBY_ID);
                    }
                });
                // Kept in the shared dialog field so a later no-internet dialog dismisses it
                // first.
                dialog = shown;
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.show();
                globalHelper.fixDialogWidth(dialog);
            }
        });
    }

    private void showNoInternetDialog(final View.OnClickListener retryListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses whatever dialog is currently held before replacing it.
                if (dialog != null) {
                    dialog.dismiss();
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                builder.setCancelable(false);

                View v;
                // The MILLIONAIRE project gets its own error layout. The texts come from string
                // resources, not from settings.
                if (modeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) {
                    v = inflater.inflate(R.layout.dialog_error_millionaire, null);
                } else {
                    v = inflater.inflate(R.layout.dialog_error, null);
                }
                TextView titleView = (TextView) v.findViewById(R.id.title);
                TextView text = (TextView) v.findViewById(R.id.text);
                QuippButton button = (QuippButton) v.findViewById(R.id.button);

                titleView.setText(R.string.global_error_no_internet_title_string);
                text.setText(R.string.global_error_no_internet_caption_string);
                button.setText(R.string.global_error_no_internet_button_string);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refers to the dialog field, which still holds this dialog unless another
                        // has replaced it by the time of the click; the retry then runs openLViS
                        // again.
                        dialog.dismiss();
                        retryListener.onClick(v);
                    }
                });
                builder.setView(v);
                dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.show();

                // Stretches the dialog window to the full display size, for example 1080 by 1920
                // px, so it covers the screen.
                Display display = getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                dialog.getWindow().setLayout(size.x, size.y);
            }
        });
    }

    private void showToast(String err) {
        // The one-element array only carries the message into the runnable. Posting through
        // runOnUiThread lets callbacks on any thread call this method.
        final String[] error = new String[1];
        error[0] = err;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), error[0], Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Select menu item in side navigation
     */
    private void selectMenuPosition(int position) {
        // Highlights by child index in menuLayout, which follows the order of inflated rows in
        // menuItems. The privacy item is never a child, so it cannot be selected this way.
        int childCount = menuLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = menuLayout.getChildAt(i);
            CustomTextViewComponent textView = view.findViewById(R.id.item_text);
            if (position == i) {
                textView.setCustomTexViewParameters(homeViewModel.getMenuSelectedItemTextParams());
            } else {
                textView.setCustomTexViewParameters(homeViewModel.getMenuItemTextParams());
            }
        }
    }

    /**
     * Select menu item in side navigation
     */
    private void selectMenuItem(SimpleMenuItem selectedItem) {
        // Highlights every row whose label equals the selected label, ignoring case, so two items
        // with the same label both light up. Selecting privacy settings, whose label matches no
        // row, leaves every row plain.
        int childCount = menuLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = menuLayout.getChildAt(i);
            SimpleMenuItem item = (SimpleMenuItem) view.getTag();
            CustomTextViewComponent textView = view.findViewById(R.id.item_text);
            if (selectedItem.label.equalsIgnoreCase(item.label)) {
                textView.setCustomTexViewParameters(homeViewModel.getMenuSelectedItemTextParams());
            } else {
                textView.setCustomTexViewParameters(homeViewModel.getMenuItemTextParams());
            }
        }
    }

    private final View.OnClickListener menuItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the SimpleMenuItem set in setupMenu, both for inflated rows and for the
            // privacy settings view.
            SimpleMenuItem item = (SimpleMenuItem) v.getTag();
            selectMenuItem(item);
            if (item.id == MENU_LOBBY_ID) {
                // Choosing the lobby also collapses the lobby bottom sheet through the shared
                // state delegate.
                lobbyStateDelegate.setStateLobby(CustomAnchorBottomSheetBehavior.STATE_COLLAPSED);
            }

            // The drawer closes before the screen opens.
            drawerLayout.closeDrawer(Gravity.START);
            openMenuItem(item);
        }
    };

    private final View.OnClickListener legalLinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each legal link is tracked by its view id. For all four, the URL stored as the
            // view's tag in setupMenu is then opened outside the app.
            switch (v.getId()) {
                case R.id.agb_label:
                    trackingService().trackMenuUsagePolicy();
                    break;
                case R.id.pp_label:
                    trackingService().trackMenuPrivacy();
                    break;
                case R.id.ts_label:
                    trackingService().trackMenuTerms();
                    break;
                case R.id.extra_policy_label:
                    trackingService().trackMenuExtraPolicy();
                    break;
            }
            UrlTools.openUrlExternally(HomeActivity.this, (String) v.getTag());
        }
    };

    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only body decides whether a dialog appears. A null title just shows an empty title.
            String title = intent.getStringExtra("title");
            String body = intent.getStringExtra("body");
            String target = intent.getStringExtra("target");

            if (body != null && !isFinishing()) {
                showNotificationDialog(title, body);
            }
        }
    };

    public boolean processChildFragments() {
        // Pops one level of fragments nested inside the main container's fragment and reports
        // whether it removed anything.
        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
        if (curFragment != null) {
            FragmentManager childFragmentManager = curFragment.getChildFragmentManager();
            // A fragment in inner_child_container takes priority over one in child_container.
            Fragment childChildFragment = childFragmentManager.findFragmentById(R.id.inner_child_container);
            Fragment childFragment = childFragmentManager.findFragmentById(R.id.child_container);
            if (childChildFragment != null) {
                FragmentManager innerFragmentManager = childChildFragment.getChildFragmentManager();
                // An inner fragment with no children of its own is removed itself; otherwise its
                // own child in child_container is removed. If it has children but none there,
                // nothing is removed and false is returned, even when child_container holds a
                // fragment.
                if (innerFragmentManager.getFragments().isEmpty()) {
                    childFragmentManager.beginTransaction().remove(childChildFragment).commit();
                    return true;
                }
                Fragment innerChildFragment = innerFragmentManager.findFragmentById(R.id.child_container);
                if (innerChildFragment != null) {
                    innerFragmentManager.beginTransaction().remove(innerChildFragment).commit();
                    return true;
                }
            }
            else if (childFragment != null) {
                // Reached only when inner_child_container holds no fragment.
                childFragmentManager.beginTransaction().remove(childFragment).commit();
                return true;
            }
        }
        return false;
    }

    /**
     * Called at the start of onBackPressed. It cannot stop the back handling that follows it.
     */
    public interface LeaderboardsBackPressedListener {
        void backPressed();
    }
}
