/*
 * Shows the current user's account screen: username, avatar, rank, lives, cash balance against the
 * cash-out minimum, the virtual currency total, PayPal email, notification status and a list of
 * help links. onViewCreated binds every view and then calls initViews, which sets the fixed
 * labels, attaches click handlers that start other activities or swap child fragments into
 * child_container, and starts the asynchronous loads through lobbyHelper(). Most loads report
 * through a ResultCallback whose UI work is posted with runOnUiThread behind an activity check,
 * since the callback may arrive late or off the main thread. Click handlers disable their control
 * before leaving, and enableButtons, called from onResume and onActivityResult, turns the controls
 * back on. Lives and rank are skipped when the current display project is MILLIONAIRE.
 */
package co.evrato.fancompanion.ui.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.common.tools.UrlTools;
import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.fancompanion.model.LeaderboardItem;
import co.evrato.fancompanion.model.leaderboard.LeaderboardTime;
import co.evrato.fancompanion.model.leaderboard.LeaderboardUsers;
import co.evrato.fancompanion.ui.AvatarsActivity;
import co.evrato.fancompanion.ui.BaseFragment;
import co.evrato.fancompanion.ui.ExtraLivesActivity;
import co.evrato.fancompanion.ui.HomeActivity;
import co.evrato.fancompanion.ui.ItemsShopActivity;
import co.evrato.fancompanion.ui.PaypalEmailActivity;
import co.evrato.fancompanion.ui.TutorialActivity;
import co.evrato.fancompanion.ui.auth.AuthUsernameFragment;
import co.evrato.fancompanion.ui.leaderboard.LeaderboardFragment;
import co.evrato.fancompanion.util.Logger;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import uk.co.evrato.enmasse.util.ResultCallback;
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects;

public class ProfileFragment extends BaseFragment {
    public static final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * View references are null until onViewCreated assigns them, so any method that touches them
     * must run after the view exists; only updateLifeCount and updateNotificationStatus check for
     * null.
     */
    public ImageView avatarImage;
    public View balanceInnerLayout;
    public TextView usernameLabel;
    public TextView rankLabel;
    public TextView liveCountLabel;
    public TextView yourBalanceValue;
    public TextView thresholdValue;
    public TextView paypalLabel;
    public TextView paypalValue;
    public TextView notificationsValue;
    public TextView yourBalanceLabel;
    public TextView notificationsLabel;
    public View avatarLayout;
    public View usernameLayout;
    public View paypalClickableLayout;
    public TextView extraLivesLabel;
    public View notificationsClickableLayout;
    public LinearLayout helpItemsContainer;
    public TextView vcLabel;
    public LinearLayout extraLivesLayout;
    public View userLayout;
    public View userLoadingLayout;
    public FrameLayout heartImage;
    /**
     * Listener for detaches of this fragment's direct child fragments; kept in a field so
     * initViews can unregister the previous one before registering a new one.
     */
    private FragmentManager.FragmentLifecycleCallbacks childDetachCallbacks;

    /**
     * Tag passed to Logger when the virtual currency load fails.
     */
    public static String getLogTag() {
        return TAG;
    }

    /**
     * This and the following static helpers that take a ProfileFragment only forward to the
     * matching instance member; the anonymous callbacks and listeners call them with
     * ProfileFragment.this.
     */
    public static void refreshUsername(final ProfileFragment fragment) {
        fragment.updateUsernameLabel();
    }

    public static void reloadAvatar(final ProfileFragment fragment) {
        fragment.loadAvatar();
    }

    public static View getAvatarLayout(final ProfileFragment fragment) {
        return fragment.avatarLayout;
    }

    public static View getPaypalLayout(final ProfileFragment fragment) {
        return fragment.paypalClickableLayout;
    }

    public static void refreshBalance(final ProfileFragment fragment) {
        fragment.updateBalance();
    }

    public static void refreshLifeCount(final ProfileFragment fragment) {
        fragment.updateLifeCount();
    }

    public static void openUsernameEditor(final ProfileFragment fragment) {
        fragment.openUsernameEditor();
    }

    public static void openNotificationsScreen(final ProfileFragment fragment) {
        fragment.openNotificationsSettings();
    }

    public static LinearLayout getExtraLivesLayout(final ProfileFragment fragment) {
        return fragment.extraLivesLayout;
    }

    public static View getUserLoadingLayout(final ProfileFragment fragment) {
        return fragment.userLoadingLayout;
    }

    public static View getUserLayout(final ProfileFragment fragment) {
        return fragment.userLayout;
    }

    public static TextView getYourBalanceValue(final ProfileFragment fragment) {
        return fragment.yourBalanceValue;
    }

    public static TextView getThresholdValue(final ProfileFragment fragment) {
        return fragment.thresholdValue;
    }

    public static TextView getLiveCountLabel(final ProfileFragment fragment) {
        return fragment.liveCountLabel;
    }

    /**
     * Takes no arguments and sets no Bundle; all data comes from lobbyHelper() and AppSettings
     * once the view exists.
     */
    @NonNull
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    public static TextView getVcLabel(final ProfileFragment fragment) {
        return fragment.vcLabel;
    }

    public static FrameLayout getHeartImage(final ProfileFragment fragment) {
        return fragment.heartImage;
    }

    public static void applyRank(final ProfileFragment fragment, final LeaderboardItem value) {
        fragment.showRank(value);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it twice.
        View rootView = inflater.inflate(R.layout.fragment_account, container, false);

        return rootView;
    }

    public final void addHelpItems() {
        // Clears old rows first, so calling this again rebuilds the list instead of appending a
        // second copy of every help item.
        helpItemsContainer.removeAllViews();

        for (final AppSettings.HelpItem helpItem : AppSettings.getHelpItems()) {
            // Inflated with a null parent; the row gets its layout parameters from
            // helpItemsContainer when addView is called below.
            View view = View.inflate(getActivity(), R.layout.help_item_view, null);

            TextView itemLabel =
                    view.findViewById(R.id.item_label);
            itemLabel.setText(helpItem.caption);

            view.findViewById(R.id.item_clickable_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The click can arrive after the fragment has left its activity, and both
                    // branches need an activity to start a screen.
                    if (getActivity() != null) {
                        // Only the exact URI "/tutorial" opens the in-app tutorial with its
                        // toolbar shown; any other URI is first passed through UrlTools.fixUrl and
                        // then opened outside the app.
                        if ("/tutorial".equals(helpItem.uri)) {
                            Intent intent = new Intent(getActivity(), TutorialActivity.class);
                            intent.putExtra("ARG_ENABLE_TOOLBAR", true);
                            startActivity(intent);
                        } else {
                            UrlTools.openUrlExternally(getActivity(), UrlTools.fixUrl(helpItem.uri));
                        }
                    }
                }
            });

            helpItemsContainer.addView(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume because the user may have changed notification permission in
        // system settings, which openNotificationsSettings opens.
        updateNotificationStatus();

        // Skips the refresh when the fragment is not attached, since the loads and enableButtons
        // assume a live activity and bound views.
        if (getActivity() != null && isAdded()) {
            // Lives are not refreshed for the MILLIONAIRE project, matching initViews and the
            // child-detach listener.
            if (displayModeProjectsDelegate.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
                updateLifeCount();
            }
            loadVirtualCurrency();
            updateBalance();
            enableButtons();
            // Resets the navigation bar to its light color, which the cash-out child screen
            // switches to dark.
            if (getActivity() instanceof HomeActivity) ((HomeActivity) getActivity()).setNavigationLightColor();
        }
        // Tracking runs on every resume, even when the attached check above fails.
        trackingService().trackAccountScreen();
    }

    /**
     * Undoes the disabling done by the click handlers in initViews; usernameLayout and rankLabel
     * are never disabled, so they are not touched here.
     */
    public final void enableButtons() {
        vcLabel.setEnabled(true);
        heartImage.setEnabled(true);
        avatarLayout.setClickable(true);
        paypalClickableLayout.setClickable(true);
        notificationsClickableLayout.setClickable(true);
        extraLivesLayout.setClickable(true);
    }

    /**
     * Fetches the balance for the current currency, shows it, and shows how much is still needed
     * to cash out. With a cash-out minimum of 10 and a balance of 3.5, amountLeftToCashIn is 6.5,
     * so the threshold line uses text_till_cashout with 6.5 in the currency format; at a balance
     * of 10 or 12 the difference is 0 or negative and text_zero_cashout is shown instead.
     */
    public final void updateBalance() {
        lobbyHelper().getUserBalance(lobbyHelper().getCurrency(), new ResultCallback() {
            @Override
            public void onSuccess(final Object result) {
                // Drops the result when the fragment is detached, because getActivity() or the
                // views may be gone by the time the server answers.
                if (getActivity() != null && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The result is read as a boxed Double and unboxed by this cast.
                            double balance = (double) result;
                            DecimalFormat decimalFormat = lobbyHelper().getCurrencyFormatWithSymbol();
                            // Without a currency format both the balance and threshold labels keep
                            // their previous text.
                            if (decimalFormat != null) {
                                getYourBalanceValue(ProfileFragment.this).setText(decimalFormat.format(balance));
                                double amountLeftToCashIn = AppSettings.getCashOutMinValue() - balance;
                                if (amountLeftToCashIn > 0) {
                                    getThresholdValue(ProfileFragment.this).setText(
                                            String.format(Locale.getDefault(), AppSettings.getString("text_till_cashout"), decimalFormat.format(amountLeftToCashIn))
                                    );
                                } else {
                                    getThresholdValue(ProfileFragment.this).setText(AppSettings.getString("text_zero_cashout"));
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final String description) {
                if (getActivity() != null && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), description, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the locally held life count at once, then asks the server for extra lives and writes
     * the count again once that call succeeds, so the label can change twice.
     */
    public final void updateLifeCount() {
        // Null before onViewCreated; in that case nothing is shown and no request is sent.
        if (liveCountLabel != null) {
            liveCountLabel.setText(lobbyHelper().getLifeCount());
            lobbyHelper().getExtraLife(new ResultCallback() {
                @Override
                public void onSuccess(final Object result) {
                    if (getActivity() != null && isAdded()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getLiveCountLabel(ProfileFragment.this).setText(lobbyHelper().getLifeCount());
                            }
                        });
                    }
                }

                @Override
                public void onFailure(final String description) {
                    if (getActivity() != null && isAdded()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), description, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Shows the loading layout while the profile is fetched; on success the username and avatar
     * are refreshed from lobbyHelper() and the user layout replaces the spinner. On failure only a
     * toast is shown and the loading layout stays visible.
     */
    public final void loadUserProfile() {
        userLoadingLayout.setVisibility(View.VISIBLE);
        lobbyHelper().getUserProfile(lobbyHelper().getUserId(), new ResultCallback() {
            @Override
            public void onSuccess(final Object result) {
                if (getActivity() != null && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshUsername(ProfileFragment.this);
                            reloadAvatar(ProfileFragment.this);
                            getUserLoadingLayout(ProfileFragment.this).setVisibility(View.GONE);
                            getUserLayout(ProfileFragment.this).setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onFailure(final String description) {
                if (getActivity() != null && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), description, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Requests the current user's all-time leaderboard entry for the active currency and shows it
     * through showRank.
     */
    public final void loadLeaderboardRank() {
        String currency = lobbyHelper().getCurrency();
        // TextUtils.isEmpty treats null and "" alike, so with no currency no request is made and
        // rankLabel keeps its layout state.
        if (TextUtils.isEmpty(currency)) {
            return;
        }
        // TOTAL.name().toLowerCase() yields the period string "total" expected by the leaderboard
        // call.
        lobbyHelper().getLeaderboardForCurrentUser(LeaderboardTime.TOTAL.name().toLowerCase(),
                currency,
                new ResultCallback() {
                    @Override
                    public void onSuccess(final Object result) {
                        // These callbacks check only for an activity, not isAdded, unlike the
                        // other loads here.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    applyRank(ProfileFragment.this, (LeaderboardItem) result);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(final String description) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), description, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Refreshes the virtual currency total; the success result itself is not used, the label is
     * rebuilt from lobbyHelper().getVirtualCurrency() after the call.
     */
    public final void loadVirtualCurrency() {
        lobbyHelper().getVirtualCurrencyForUser(new ResultCallback() {
            @Override
            public void onSuccess(final Object result) {
                if (getActivity() != null && isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // NumberFormat uses the default locale's grouping, so 12500 shows as
                            // "12,500" in an English locale.
                            String vc = NumberFormat.getInstance().format(Integer.valueOf(lobbyHelper().getVirtualCurrency()));
                            getVcLabel(ProfileFragment.this).setText(String.format(getResources().getString(R.string.vc_w_space), vc, AppSettings.getString("text_virtual_currency_name")));
                        }
                    });
                }
            }

            @Override
            public void onFailure(final String description) {
                // A failure is only logged; the label keeps the value set by initViews or an
                // earlier load.
                Logger.log(getLogTag(), "Virtual currency callback fail");
            }
        });
    }

    /**
     * Disables the row so a second tap cannot open settings twice; onResume re-enables it and
     * re-reads the permission when the user returns.
     */
    public final void openNotificationsSettings() {
        if (getActivity() != null) {
            notificationsClickableLayout.setClickable(false);
            notificationsHelper().openNotificationsSettings(getActivity());
        }
    }

    /**
     * Sets up the screen in a fixed order: texts from AppSettings, click handlers, the
     * child-detach listener, help items, then the network loads. The handlers and loads use the
     * views bound in onViewCreated, so this must run after them.
     */
    public final void initViews() {

        extraLivesLabel.setText(AppSettings.getString("text_extra_lives_account_refer_header"));
        yourBalanceLabel.setText(AppSettings.getString("text_lobby_balance"));
        paypalLabel.setText(AppSettings.getString("text_paypal_header"));

        // Shows the cached virtual currency total at once; loadVirtualCurrency further down
        // replaces it after the server answers.
        String vc = NumberFormat.getInstance().format(Integer.valueOf(lobbyHelper().getVirtualCurrency()));
        vcLabel.setText(String.format(getResources().getString(R.string.vc_w_space), vc, AppSettings.getString("text_virtual_currency_name")));

        vcLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Disabled so repeated taps cannot start the shop twice; enableButtons turns it
                // back on.
                getVcLabel(ProfileFragment.this).setEnabled(false);
                Intent intent = new Intent(getActivity(), ItemsShopActivity.class);
                // Started through the activity, so the result with code 3 goes to the activity's
                // onActivityResult rather than straight to this fragment's.
                getActivity().startActivityForResult(intent, 3);
            }
        });

        heartImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                getHeartImage(ProfileFragment.this).setEnabled(false);

                startActivity(new Intent(getActivity(), ExtraLivesActivity.class));
            }
        });

        avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                getAvatarLayout(ProfileFragment.this).setClickable(false);
                // Request code 4; onActivityResult reloads the avatar for any result, so a newly
                // chosen avatar appears when this screen returns.
                startActivityForResult(new Intent(getActivity(), AvatarsActivity.class), 4);
            }
        });

        paypalClickableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                getPaypalLayout(ProfileFragment.this).setClickable(false);
                // Also uses request code 3; onActivityResult's lives update additionally needs
                // RESULT_CODE_CURRENCY_EXCHANGED, and the email is refreshed for every result.
                startActivityForResult(new Intent(getActivity(), PaypalEmailActivity.class), 3);
            }
        });

        // Without this, each initViews call would leave an older listener registered and the
        // refreshes would run once per registration.
        if (childDetachCallbacks != null) {
            getChildFragmentManager().unregisterFragmentLifecycleCallbacks(childDetachCallbacks);
        }
        // Runs when a direct child such as the username editor, leaderboard or cash-out screen is
        // detached, so changes made there show on this screen.
        childDetachCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(@NonNull final FragmentManager fm, @NonNull final Fragment f) {
                super.onFragmentDetached(fm, f);
                refreshUsername(ProfileFragment.this);
                refreshBalance(ProfileFragment.this);
                if (displayModeProjectsDelegate.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
                    refreshLifeCount(ProfileFragment.this);
                }
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).setNavigationLightColor();
                }
            }
        };
        // false limits the listener to direct children; fragments nested inside those children do
        // not trigger it.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(childDetachCallbacks, false);
        usernameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openUsernameEditor(ProfileFragment.this);
            }
        });
        notificationsClickableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openNotificationsScreen(ProfileFragment.this);
            }
        });

        extraLivesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                getExtraLivesLayout(ProfileFragment.this).setClickable(false);
                startActivity(new Intent(getActivity(), ExtraLivesActivity.class));
            }
        });

        rankLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // getChildFragmentManager throws if the fragment is not attached, so the tap is
                // ignored in that state.
                if (isAdded()) {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).hideToolbar();
                    }
                    // Opens the weekly leaderboard for all users over this screen; the toolbar is
                    // hidden first, and the detach listener only resets the navigation color.
                    getChildFragmentManager().beginTransaction().replace(R.id.child_container, LeaderboardFragment.newInstance(LeaderboardTime.WEEKLY, LeaderboardUsers.ALL, true), LeaderboardFragment.class.getSimpleName()).commit();
                }
            }
        });

        balanceInnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (isAdded()) {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).setNavigationDarkColor();
                    }
                    // Opens the cash-out screen with a dark navigation bar; the detach listener
                    // and onResume set it back to light.
                    getChildFragmentManager().beginTransaction().replace(R.id.child_container, CashoutFragment.newInstance(), CashoutFragment.class.getSimpleName()).commit();
                }
            }
        });

        notificationsLabel.setText(AppSettings.getString("text_notifications_header"));
        notificationsLabel.setText(AppSettings.getString("text_notifications_header"));

        // Rebuilds the help list from AppSettings.
        addHelpItems();

        updateNotificationStatus();
        updateEmail();

        // The profile load controls when userLayout replaces userLoadingLayout.
        loadUserProfile();

        updateBalance();

        // Lives and rank are both skipped for the MILLIONAIRE project.
        if (displayModeProjectsDelegate.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
            updateLifeCount();
        }
        loadVirtualCurrency();

        if (displayModeProjectsDelegate.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
            loadLeaderboardRank();
        }
    }

    /**
     * Uses add rather than replace, so the editor is laid over whatever child is in
     * child_container; no back stack entry is made, and its detach triggers the username refresh.
     */
    public final void openUsernameEditor() {
        if (isAdded()) {
            AuthUsernameFragment usernameFragment = AuthUsernameFragment.Companion.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.child_container, usernameFragment, AuthUsernameFragment.class.getSimpleName()).commit();
        }
    }

    public final void loadAvatar() {
        if (getActivity() != null) {
            String url = lobbyHelper().getAvatarUrl();
            // With no avatar URL the ImageView keeps its current image.
            if (!TextUtils.isEmpty(url)) {
                Picasso.get().load(url).into(avatarImage);
            }
        }
    }

    /**
     * Email, avatar and buttons are refreshed for every request and result code, because any of
     * the screens started from here may have changed them.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateEmail();
        loadAvatar();
        enableButtons();
        // The items shop reports how many lives were bought
        if (requestCode == 3 && resultCode == LobbyFragment.RESULT_CODE_CURRENCY_EXCHANGED) {
            // Defaults to 0 when the extra is missing. With request code 3 and
            // RESULT_CODE_CURRENCY_EXCHANGED, data is read without a null check.
            final int livesChange = data.getIntExtra(ItemsShopActivity.EXTRA_LIVES_CHANGE, 0);
            // post runs the update on the main thread through the label's message queue. With a
            // cached count of 2 and livesChange of 3 the label shows "5".
            liveCountLabel.post(new Runnable() {
                @Override
                public void run() {
                    getLiveCountLabel(ProfileFragment.this).setText(String.valueOf(Integer.valueOf(lobbyHelper().getLifeCount()) + Integer.valueOf(livesChange)));
                }
            });
        }
    }

    public final void updateEmail() {
        // Shows the stored email as is, so an empty value leaves the PayPal row blank.
        paypalValue.setText(lobbyHelper().getUserEmail());
    }

    /**
     * Reads whether notifications are enabled for the app at this moment and shows the enabled or
     * disabled text from AppSettings.
     */
    public final void updateNotificationStatus() {
        if (getActivity() != null) {
            if (notificationsValue != null) {
                boolean isNotificationsEnabled = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
                String value = AppSettings.getString(isNotificationsEnabled ? "text_notifications_option_enabled" : "text_notifications_option_disabled");
                notificationsValue.setText(value);
            }
        }
    }

    public final void updateUsernameLabel() {
        // Called after the profile load and when a child fragment detaches, such as the username
        // editor closing.
        usernameLabel.setText(lobbyHelper().getUsername());
    }

    /**
     * Binds every view before initViews runs, since initViews and the loads it starts write to
     * these fields.
     */
    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        avatarImage = view.findViewById(R.id.avatar_image);
        usernameLabel = view.findViewById(R.id.username_label);
        rankLabel = view.findViewById(R.id.rank_label);
        heartImage = view.findViewById(R.id.heart_image);
        liveCountLabel = view.findViewById(R.id.live_count_label);
        heartImage = view.findViewById(R.id.heart_image);
        paypalLabel = view.findViewById(R.id.paypal_label);
        avatarLayout = view.findViewById(R.id.avatar_layout);
        usernameLayout = view.findViewById(R.id.username_layout);
        paypalClickableLayout = view.findViewById(R.id.paypal_clickable_layout);
        notificationsClickableLayout = view.findViewById(R.id.notifications_clickable_layout);
        extraLivesLayout = view.findViewById(R.id.extra_lives_layout);
        helpItemsContainer = view.findViewById(R.id.help_items_container);
        paypalValue = view.findViewById(R.id.paypal_value);
        balanceInnerLayout = view.findViewById(R.id.balance_inner_layout);
        yourBalanceValue = view.findViewById(R.id.your_balance_value);
        thresholdValue = view.findViewById(R.id.threshold_value);
        notificationsValue = view.findViewById(R.id.notifications_value);
        yourBalanceLabel = view.findViewById(R.id.your_balance_label);
        notificationsLabel = view.findViewById(R.id.notifications_label);
        extraLivesLabel = view.findViewById(R.id.extra_lives_label);
        userLayout = view.findViewById(R.id.user_layout);
        userLoadingLayout = view.findViewById(R.id.user_loading_layout);
        vcLabel = view.findViewById(R.id.vc_label);

        initViews();
    }

    /**
     * A null item, or no activity, leaves rankLabel unchanged. A rank above 0 is shown through
     * rank_label with the prefix and rank, for example rank 7 gives the prefix followed by 7; a
     * rank of 0 or below uses rank_empty_label with the prefix only.
     */
    public final void showRank(final LeaderboardItem item) {
        if (item != null && getActivity() != null) {
            String prefixText = AppSettings.getString("text_lobby_rank");
            String text = item.rank > 0 ? getActivity().getString(R.string.rank_label, prefixText, item.rank) : getActivity().getString(R.string.rank_empty_label, prefixText);
            rankLabel.setText(text);
            rankLabel.setVisibility(View.VISIBLE);
        }
    }
}
