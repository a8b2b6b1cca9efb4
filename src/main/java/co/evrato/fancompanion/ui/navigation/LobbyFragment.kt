/*
 * Runs the lobby screen. It stacks the live and upcoming event pages in one pager page, adds a
 * voucher page after them, and binds the account-summary views. EventsManager state callbacks
 * switch the screen between the no-event, upcoming and live layouts. A repeating runnable on the
 * fragment's handler compares the event start time with LViS server time and stores the result in
 * lobbyMode. It shows a scheduled date, a scheduled time or an hh:mm:ss countdown, and plays
 * countdown music during the timer phase. Balance, profile, rank, lives and virtual currency come
 * from lobbyHelper callbacks, most of which switch to the UI thread and check isAdded before
 * touching views.
 */
package co.evrato.fancompanion.ui.navigation

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import co.evrato.fancompanion.R
import co.evrato.fancompanion.common.tools.UrlTools
import co.evrato.fancompanion.databinding.FragmentLobbyBinding
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.model.AppRating
import co.evrato.fancompanion.model.EventData
import co.evrato.fancompanion.model.LeaderboardItem
import co.evrato.fancompanion.model.leaderboard.LeaderboardTime
import co.evrato.fancompanion.ui.AvatarsActivity
import co.evrato.fancompanion.ui.BaseFragment
import co.evrato.fancompanion.ui.CustomAnchorBottomSheetBehavior
import co.evrato.fancompanion.ui.CustomBackgroundImageView
import co.evrato.fancompanion.ui.CustomButtonLayout
import co.evrato.fancompanion.ui.CustomTextViewComponent
import co.evrato.fancompanion.ui.ExtraLifeDialog
import co.evrato.fancompanion.ui.ExtraLivesActivity
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.fancompanion.ui.ItemsShopActivity
import co.evrato.fancompanion.ui.OnDemandButton
import co.evrato.fancompanion.ui.ReviewActivity
import co.evrato.fancompanion.ui.RewardAnimationView
import co.evrato.fancompanion.ui.RewardButton
import co.evrato.fancompanion.ui.gone
import co.evrato.fancompanion.ui.invisible
import co.evrato.fancompanion.ui.visible
import co.evrato.fancompanion.ui.animation.AnimatedCurrencyView
import co.evrato.fancompanion.ui.apadters.ItemDecorationComment
import co.evrato.fancompanion.ui.apadters.LobbyType
import co.evrato.fancompanion.ui.game.GameActivity
import co.evrato.fancompanion.ui.misc.ExtendedViewPager
import co.evrato.fancompanion.util.EventsManager
import co.evrato.fancompanion.util.GameUtil
import co.evrato.fancompanion.util.Logger
import co.evrato.fancompanion.util.MusicUpcomingPlayer
import co.evrato.fancompanion.util.ScreenManager
import co.evrato.fancompanion.util.distinctUntilChanged
import co.evrato.fancompanion.util.safeLet
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate
import co.evrato.fancompanion.viewmodels.SchedulerEventLiveGame
import co.evrato.fancompanion.viewmodels.lobby.LobbyStateDelegate
import co.evrato.fancompanion.viewmodels.lobby.LobbyViewModel
import co.evrato.mercury.tools.AppTools
import co.evrato.mercury.tools.NetworkTools
import co.evrato.mercury.tools.PrefsTools

import com.squareup.picasso.Picasso
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

import dagger.Lazy

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

import javax.inject.Inject
import javax.inject.Named

import uk.co.evrato.enmasse.core.Enmasse
import uk.co.evrato.enmasse.util.ResultCallback
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.model.enums.PlayerState
import uk.co.evrato.lvis.core.LViS
import uk.co.evrato.lvis.model.Event
import uk.co.evrato.lvis.model.elements.Trivia

/**
 * The first screen the users sees upon opening the quiz.
 *
 * It shows information about the coming live event, how many credits the user has,
 * has a CTA to play the live game (once active), and allows the user to navigate to other game modes.
 */
class LobbyFragment : BaseFragment(), EventsManager.EventStateListener, EventsManager.LobbyStateListener {

    /**
     * Holds the bottom-sheet state and the voucher fields (isVoucherEnabled, voucherStartTime,
     * voucherLivePeriod) that this fragment reads and writes. onViewCreated restores the sheet
     * state from it, and bottomSheetCallback stores each new expanded or collapsed state back into
     * it.
     */
    @Inject
    lateinit var lobbyStateDelegate: LobbyStateDelegate

    /**
     * Wrapped in Lazy, so the player is obtained through get() at each use. It plays countdown
     * music in playUpcomingMusic and is paused in onPause and whenever a child fragment attaches.
     */
    @Inject
    lateinit var mediaPlayer: Lazy<MusicUpcomingPlayer>

    /**
     * Its isLiveShowAvailable LiveData is observed in onViewCreated to hide or show the lobby_now
     * button.
     */
    @Inject
    lateinit var onDemandEventsDelegate: Lazy<OnDemandEventsDelegate>

    /**
     * Handed to EventsManager in onViewCreated, right before the first refreshState call.
     */
    @Inject
    lateinit var schedulerEventLiveGame: SchedulerEventLiveGame

    /**
     * Start of the tracked event in epoch milliseconds, set as startTime * 1000 in applyEventData.
     * While it is still zero, counterRunnable finds it below server time and sets MODE_GAME_ACTIVE
     * without changing any text.
     */
    @Volatile
    private var eventStartTime: Long = 0
    /**
     * Set by applyEventData with the pattern "dd.MM.yyyy HH:mm" and used in the scheduled caption
     * when the event is not today.
     */
    private var eventDateText: String? = null
    /**
     * Set by applyEventData with the pattern "HH:mm" and used in the scheduled caption when the
     * event is today but outside the countdown threshold.
     */
    private var eventTimeText: String? = null

    /**
     * Latest mode chosen by counterRunnable or onStateChanged, and null until one of them runs.
     * onResume and the child-detach callback restart countdown music only when it equals
     * MODE_UPCOMING_TIMER.
     */
    @Volatile
    private var lobbyMode: LobbyMode? = null

    // region Views
    private var rootContainer: CoordinatorLayout? = null
    /**
     * Faded in when the voucher code is copied. Its alpha is set back to zero three seconds later.
     */
    private var notificationLayout: View? = null
    /**
     * Title on the live page. setData fills it from text_play_header.
     */
    private var showOnLabel: CustomTextViewComponent? = null
    /**
     * Caption on the live page that showLivePrize fills with the formatted prize.
     */
    private var showOnDescLabel: CustomTextViewComponent? = null
    /**
     * Caption on the upcoming page. It is always written through setTextWithLinks, so braced link
     * placeholders become clickable spans.
     */
    private var counterLabel: CustomTextViewComponent? = null
    /**
     * Shows the prize caption on the upcoming page. showNoUpcomingEvent clears and hides it.
     */
    private var prizeLabel: AppCompatTextView? = null
    private var userNameLabel: CustomTextViewComponent? = null
    private var rankLabel: TextView? = null
    /**
     * Virtual-currency label. It opens the shop through ShopClickListener and is re-enabled in
     * onResume and when the shop request code returns.
     */
    internal var vcLabel: CustomTextViewComponent? = null
    /**
     * Separate timer text that only the MILLIONAIRE countdown branch makes visible. Every other
     * text path hides it.
     */
    private var countdownView: CustomTextViewComponent? = null
    /**
     * Shows the stored life count first and the server count once checkVoucherCode finds it
     * unchanged.
     */
    internal var livesCountLabel: TextView? = null
    private var yourBalanceValueLabel: CustomTextViewComponent? = null
    private var yourBalanceLabel: TextView? = null
    /**
     * Currency sign placed before the amount. updateBalanceDisplay shows only one of the before
     * and after icons.
     */
    private var yourBalanceIconBefore: CustomTextViewComponent? = null
    /**
     * Currency sign placed after the amount. It is used when the formatted amount does not start
     * with the sign.
     */
    private var yourBalanceIconAfter: CustomTextViewComponent? = null
    /**
     * Shows either the remaining amount up to the cash-out minimum or the zero-cash-out text.
     * Clicking it opens the cash-out screen.
     */
    private var thresholdValueLabel: TextView? = null
    /**
     * Read from a resource boolean named in the account-summary money parameters. When false, the
     * visible currency icon is set to INVISIBLE, so it still keeps its space in the layout.
     */
    private var balanceVisible = true
    /**
     * Shows the active reward's tip for seven seconds.
     */
    private var rewardMessageLabel: TextView? = null
    private var avatarImage: ImageView? = null
    /**
     * The top divider is visible only when the sheet is collapsed in the QUIPP project. A notch
     * moves it down by the status bar height.
     */
    private var topLine: View? = null
    /**
     * The bottom divider is visible only while the bottom sheet is expanded.
     */
    private var bottomLine: View? = null
    /**
     * Opens ExtraLivesActivity through ActionClickListener and is re-enabled in onResume and when
     * the extra-lives request returns.
     */
    private var extraLivesButton: ImageButton? = null

    /**
     * Join button on the live page. It opens the game for EventsManager's current live event.
     */
    private var joinButton: CustomButtonLayout? = null
    /**
     * Dot indicator bound to lobbyPager. updatePagerLock hides it whenever the voucher page is
     * locked.
     */
    private var pagerIndicator: WormDotsIndicator? = null
    /**
     * Pager with two pages: the stacked live and upcoming layouts first, then the voucher page.
     * Its lock flag blocks swiping to the voucher page.
     */
    private var lobbyPager: ExtendedViewPager? = null
    internal var topBgImage: ImageView? = null
    internal var logoImage: ImageView? = null

    /**
     * Root of the inflated upcoming page. It is toggled against liveEventLayout inside the shared
     * FrameLayout.
     */
    private var upcomingEventLayout: View? = null
    /**
     * Inner upcoming container whose horizontal bias the global-layout listener forces to zero.
     */
    internal var upcomingLayoutView: View? = null
    /**
     * Root of the inflated live page. Only one of it and upcomingEventLayout is visible at a time.
     */
    private var liveEventLayout: View? = null
    /**
     * Inner live container whose dimension ratio the global-layout listener switches between
     * "16:9" and none.
     */
    internal var liveLayoutView: View? = null

    /**
     * Daily-reward button. setupDailyRewards enables it only while today's reward is still
     * uncollected.
     */
    private var rewardButton: RewardButton? = null
    /**
     * Floating "+N" text that animateCredits moves from the reward button to the currency target.
     */
    private var rewardAnimatedText: AnimatedCurrencyView? = null
    internal var rewardAnimationView: RewardAnimationView? = null
    /**
     * Behavior of bottomLayout, created in onViewCreated. Its expanded and collapsed states drive
     * the divider lines and the credit animation target.
     */
    private var bottomSheetBehavior: CustomAnchorBottomSheetBehavior<ConstraintLayout>? = null
    private var bottomLayout: ConstraintLayout? = null
    private var rankUserLabel: CustomTextViewComponent? = null
    private var lobbyBgImage: CustomBackgroundImageView? = null
    /**
     * Visible while loadUserProfile waits for the server and hidden on both success and failure.
     */
    private var userLoadingBar: ProgressBar? = null
    /**
     * Given the soft navigation bar height so the content clears the system bar.
     */
    private var emptyNavSpacer: View? = null
    private var topImagesGroup: Group? = null
    /**
     * Live-show background. It is visible only while the live layout is shown and uses a dedicated
     * drawable in MILLIONAIRE.
     */
    private var bgLiveShowView: View? = null
    // endregion

    // region Properties
    @Inject
    lateinit var router: Router

    /**
     * Supplies navigation bar and status bar heights and notch detection for the layout
     * adjustments in onViewCreated.
     */
    @Inject
    lateinit var screenManager: ScreenManager

    /**
     * Each ViewModelProvider(this, viewModelFactory) call in this class uses the fragment as
     * owner. The same LobbyViewModel instance therefore comes back every time, and initData calls
     * affect the object the binding uses.
     */
    @Inject
    @field:Named("lobby_factory")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Receives Friends button clicks. It stays null until setLobbyFragmentListener is called, and
     * until then the clicks do nothing.
     */
    private var lobbyFragmentListener: LobbyFragmentListener? = null
    /**
     * Kept so setData can unregister the previous callbacks before registering new ones. Otherwise
     * each child attach or detach would stop or refresh the lobby once per registration.
     */
    private var childFragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null
    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that
     * constructs the fragment. Every counter tick and reschedule goes through it.
     */
    private val handler = Handler()
    /**
     * Each run first refreshes the voucher pager lock and then picks a lobby mode. It reschedules
     * itself one second later while the countdown timer is showing and five seconds later in every
     * other case, so the chain only ends through stopCounter.
     */
    private val counterRunnable = object : Runnable {
        override fun run() {
            updatePagerLock()
            // A start time already passed, including zero when no event has been applied, means
            // the game is active. No caption is changed in this case.
            if (eventStartTime < LViS.getInstance().serverTime) {
                lobbyMode = LobbyMode.MODE_GAME_ACTIVE
            } else {
                // A detached fragment skips all text updates and only reschedules itself.
                if (isAdded) {
                    // An event on any other day shows the scheduled caption with the full date and
                    // time, and the timer view is hidden.
                    if (!DateUtils.isToday(eventStartTime)) {
                        val counterPlaceHolderText = lobbyHelper().prepareStrFormatDefaultLocale(
                            AppSettings.getString("text_lobby_scheduled_caption"),
                            eventDateText
                        )

                        countdownView?.visibility = View.GONE
                        setTextWithLinks(counterLabel, counterPlaceHolderText)
                        lobbyMode = LobbyMode.MODE_UPCOMING_DATE
                    } else {
                        // Remaining milliseconds, also converted to fractional minutes. For
                        // example, 90 000 ms becomes 1.5 minutes, which is then compared with the
                        // configured countdown threshold.
                        val timeBeforeStart = eventStartTime - LViS.getInstance().serverTime
                        val minutesBeforeStart = timeBeforeStart.toFloat() / 60000
                        // Beyond the threshold, the caption shows only the start time of day and
                        // no running timer.
                        if (minutesBeforeStart > AppSettings.getCountdownThreshold()) {

                            val counterPlaceHolderText = lobbyHelper().prepareStrFormatDefaultLocale(
                                AppSettings.getString("text_lobby_scheduled_caption"),
                                eventTimeText
                            )

                            countdownView?.visibility = View.GONE
                            setTextWithLinks(counterLabel, counterPlaceHolderText)
                            lobbyMode = LobbyMode.MODE_UPCOMING_TIME
                        } else {
                            // Within the threshold and still before the start, the lobby shows a
                            // ticking hh:mm:ss timer.
                            if (timeBeforeStart > 0) {
                                // Worked example: 3 725 000 ms left gives hours 1, minutes 62 % 60
                                // = 2 and seconds 3725 % 60 = 5, formatted as "01:02:05".
                                val hours = timeBeforeStart / (60 * 60 * 1000) % 24
                                val minutes = timeBeforeStart / (60 * 1000) % 60
                                val seconds = timeBeforeStart / 1000 % 60
                                val timerPlaceHolderText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)

                                val cntdwnPlaceHolderText = AppSettings.getString("text_lobby_upcoming_caption")
                                val timerText = lobbyHelper().prepareStrFormatDefaultLocale(cntdwnPlaceHolderText, timerPlaceHolderText)

                                // MILLIONAIRE keeps the caption and the timer in separate views.
                                // Every other project formats the timer into the caption itself.
                                when (displayModeProjectsDelegate.getCurrentProject()) {


                                    DisplayModeProjects.MILLIONAIRE -> {
                                        setTextWithLinks(counterLabel, cntdwnPlaceHolderText)
                                        countdownView?.visibility = View.VISIBLE
                                        countdownView?.text = timerPlaceHolderText

                                    }


                                    else -> {
                                        setTextWithLinks(counterLabel, timerText)
                                    }


                                }

                                // During the timer phase the runnable reposts after one second and
                                // keeps the countdown music going. The return skips the
                                // five-second repost at the end.
                                lobbyMode = LobbyMode.MODE_UPCOMING_TIMER
                                handler.postDelayed(this, 1000)
                                playUpcomingMusic()
                                return
                            } else {
                                // The start time was reached between the two server-time reads, so
                                // the mode becomes active.
                                lobbyMode = LobbyMode.MODE_GAME_ACTIVE
                                stopCounter()
                            }
                        }
                    }
                }
            }
            // Every branch except the running timer ends here with a five-second repost.
            handler.postDelayed(this, 5000)
        }
    }
    // endregion

    private val bottomSheetCallback = object : CustomAnchorBottomSheetBehavior.BottomSheetCallback() {
        // Only the expanded and collapsed states are stored and reflected in the divider lines.
        // Other states leave the last stored state unchanged.
        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, oldState: Int, newState: Int) {
            when (newState) {
                CustomAnchorBottomSheetBehavior.STATE_EXPANDED -> {
                    lobbyStateDelegate.setStateLobby(CustomAnchorBottomSheetBehavior.STATE_EXPANDED)
                    // Expanded hides the top divider and shows the bottom one.
                    showBottomLines()
                }
                CustomAnchorBottomSheetBehavior.STATE_COLLAPSED -> {
                    lobbyStateDelegate.setStateLobby(CustomAnchorBottomSheetBehavior.STATE_COLLAPSED)
                    // Collapsed shows the top divider only in QUIPP and always hides the bottom
                    // one.
                    updateTopLineForProject()
                }
            }
        }

        // Slide offsets are ignored. Only final state changes matter here.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Replaces the inner child container with a CashoutFragment, without animation. The fragment's
     * simple class name is used as the tag, which isCashoutShown looks up. Attaching it fires
     * childFragmentCallbacks, which stops the counter and pauses the music until it detaches.
     */
    fun showCashoutFragment() {
        if(isAdded) {
            // Dark navigation icons are set only when the host is HomeActivity.
            when (activity) {
                is HomeActivity -> {
                    // set navigation dark icons
                    (activity as HomeActivity).setNavigationDarkColor()
                }
            }

            // The transaction is skipped while the fragment is not added, because
            // childFragmentManager is unusable then.
            childFragmentManager
                    .beginTransaction()
                    .replace(
                            R.id.inner_child_container,
                            CashoutFragment.newInstance(),
                            CashoutFragment::class.java.simpleName)
                    .commit()
        }
    }

     /**
      * When daily rewards are enabled, shows the reward button and looks for a configured reward
      * whose date equals today's date in "yyyy/MM/dd" form. For each match it asks lobbyHelper
      * whether the current reward is collected. A result equal to today's string disables the
      * button, and any other result loads the reward, enables the button and starts the reward
      * animation. If no reward matches, the button stays visible with its enabled state unchanged.
      */
     fun setupDailyRewards() {
        val dailyRewardsEnabled = AppSettings.getBoolean("daily_rewards_enabled")
        if (dailyRewardsEnabled) {
            rewardButton?.visibility = View.VISIBLE
            // Locale.US keeps the formatted date in ASCII digits, so the string comparison with
            // reward.date does not depend on the device locale.
            val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
            val rewards = AppSettings.getDailyRewards()
            val calendar = Calendar.getInstance()
            val date = simpleDateFormat.format(calendar.time)
            for (reward in rewards) {
                if (!TextUtils.isEmpty(reward.date) && reward.date == date) {
                    lobbyHelper().checkCurrentReward(object : ResultCallback {
                        override fun onSuccess(result: Any?) {
                            //mean reward was collect for this period
                            if (activity != null && isAdded) {
                                // The callback thread is not fixed, so view changes are posted to
                                // the UI thread. The isAdded check beforehand drops results that
                                // arrive after detach.
                                activity?.runOnUiThread {
                                    // A null result, or one naming a different day, counts as not
                                    // yet collected.
                                    if (result != null && date == result.toString()) {
                                        rewardButton?.isEnabled = false
                                    } else {
                                        rewardButton?.let {
                                            it.setReward(reward)
                                            it.isEnabled = true
                                            rewardAnimationView?.startRewardAnimation()
                                        }
                                    }
                                }
                            }
                        }

                        // A failed check disables the button so an unverified reward cannot be
                        // claimed.
                        override fun onFailure(errorMessage: String) {
                            if (activity != null && isAdded) {
                                activity?.runOnUiThread { rewardButton?.isEnabled = false }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Lock on the lobby pager to allow blocking of the voucher page if:
     *   a) The vouchers are not enabled, or
     *   b) The user has left the game and the voucher live period has expired
     */
    private fun updatePagerLock() {
        // The voucher page is open only while vouchers are enabled, a start time is recorded and
        // the live period has not elapsed. For example, with a start time T and a period of 1 800
        // 000 ms, the page stays unlocked while server time is below T + 1 800 000.
        val enabledAndActive =
            lobbyStateDelegate.isVoucherEnabled &&
                    lobbyStateDelegate.voucherStartTime > 0 &&
                    lobbyStateDelegate.voucherStartTime + lobbyStateDelegate.voucherLivePeriod > LViS.getInstance().serverTime
        if (enabledAndActive) { // Enabled and active
            lobbyPager?.lock = false
            pagerIndicator?.visible()
        } else {
            // The pager returns to the first page before locking, so the user cannot stay on the
            // voucher page. The start time is cleared, so only a new game return in
            // onActivityResult reopens the page.
            lobbyPager?.currentItem = 0
            lobbyPager?.lock = true
            pagerIndicator?.gone()
            lobbyStateDelegate.voucherStartTime = 0
        }
    }

    /**
     * Opens the Items shop.
     */
    fun openItemsShop() {
        // Starts the shop from the host activity with REQUEST_CODE_VIRTUAL_CURRENCY and a slide-in
        // transition. The same code is matched in onActivityResult here to re-enable vcLabel.
        val activity1 = activity
        activity1?.let {
            val intent = Intent(activity, ItemsShopActivity::class.java)
            activity1.startActivityForResult(intent, REQUEST_CODE_VIRTUAL_CURRENCY)
            activity1.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }


    /**
     * Shows the review prompt according to the configured display probability.
     */
    private fun maybeShowReviewPrompt() {
        // The random value falls in 0..99, and the setting is read as a whole percentage. With
        // "25", the prompt opens for values 0 to 24, which is 25 of the 100 possible values.
        val randomValue = ThreadLocalRandom.current().nextInt(0, 100)
        val probability = AppSettings.getString("rate_display_probability")

        if (probability == null || probability.isEmpty()) {
            return
        }

        if (randomValue < Integer.valueOf(probability)) {
            val intent = Intent(activity, ReviewActivity::class.java)
            // NO_HISTORY keeps the review screen out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

            if (activity != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * Load the user balance from server and updates the balance display.
     */
    private fun refreshUserBalance() {
        // Requests the balance in the currency lobbyHelper reports. The success result is cast to
        // Double, so the callback relies on a numeric result.
        lobbyHelper().getUserBalance(lobbyHelper().getCurrency(), object : ResultCallback {
            override fun onSuccess(result: Any) {
                if (activity != null && isAdded) {
                    activity?.runOnUiThread {
                        val value = result as Double

                        val currencyFormatter = lobbyHelper().getCurrencyFormatWithSymbol()
                        // The currency symbol and the signed amount fall back to empty strings
                        // when no currency formatter is available.
                        val currencySign = currencyFormatter?.decimalFormatSymbols?.currencySymbol ?: ""
                        val currencySignAmount = currencyFormatter?.format(value) ?: ""
                        val amountWithoutSign = lobbyHelper().getCurrencyNumberFormatWithoutSymbol().format(value)

                        updateBalanceDisplay(currencySignAmount, currencySign)

                        // This string is built after updateBalanceDisplay, so the icon views
                        // already hold the new sign. For example, icons "£" and "" with amount
                        // "12.50" store "£ 12.50 ".
                        val newBalance = yourBalanceIconBefore?.text.toString() + " " + amountWithoutSign + " " + yourBalanceIconAfter?.text.toString()
                        PrefsTools.writeString("key_user_balance", newBalance)
                        yourBalanceValueLabel?.text = amountWithoutSign

                        activity?.let {
                            val fragmentManager = it.supportFragmentManager

                            // The view model is reinitialised only while the activity's fragment
                            // manager is alive. This avoids touching a ViewModelProvider during
                            // teardown.
                            if (fragmentManager != null && !fragmentManager.isDestroyed) {
                                val viewModel = ViewModelProvider(this@LobbyFragment, viewModelFactory).get(LobbyViewModel::class.java)
                                viewModel.initData()
                            }

                        }

                        // The shortfall is the configured minimum minus the balance. A minimum of
                        // 20.0 and a balance of 12.5 give 7.5, which is formatted into
                        // text_till_cashout. Zero or less shows text_zero_cashout.
                        val cashOutMinValue = AppSettings.getCashOutMinValue()
                        val nextPrize = cashOutMinValue - value
                        if (nextPrize > 0) {
                            thresholdValueLabel?.apply {
                                val nextPrizeText = lobbyHelper().prepareStrFormatDefaultLocale(AppSettings.getString("text_till_cashout"), currencyFormatter?.format(nextPrize))
                                text = nextPrizeText
                            }
                        } else {
                            thresholdValueLabel?.text = AppSettings.getString("text_zero_cashout")
                        }
                    }
                }
            }

            // Server errors are shown as a long toast, and the labels keep their previous values.
            override fun onFailure(errorMessage: String) {
                if (activity != null && isAdded) {
                    activity?.runOnUiThread {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }

    /**
     * Returns whether user can use the Friends or not.
     */
    private val isFriendsEnabled: Boolean
        get() = AppSettings.getBoolean("friends_enable")

    /**
     * Load the new Friends notification count from server.
     */
    private fun loadFriendsNotificationCount() {
        // The request goes through FriendsCountCallback, which receives this fragment.
        lobbyHelper().getFriendsNotificationCount(FriendsCountCallback(this))
    }

    /**
     * Load the user profile from server and updates it in the UI.
     *
     * This callback deals with showing an avatar of the user next to the "Account" text on the UI.
     */
    private fun loadUserProfile() {
        // The loading bar is shown before the request, and both callbacks hide it again.
        userLoadingBar?.visibility = View.VISIBLE

        lobbyHelper().getUserProfile(lobbyHelper().getUserId(), object : ResultCallback {
            override fun onSuccess(result: Any) {
                if (activity != null && isAdded) {
                    activity?.runOnUiThread {
                        userNameLabel?.apply {
                            // The name comes from usernameLiveData, which onCreateView also
                            // observes. The avatar load follows on the same UI pass.
                            val username = lobbyHelper().usernameLiveData.value
                            text = username ?: ""
                        }
                        loadAvatar()
                        userLoadingBar?.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(errorMessage: String) {
                if (activity != null && isAdded) {
                    activity?.runOnUiThread {
                        userLoadingBar?.visibility = View.GONE
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }

    /**
     * Returns whether the user is playing the millionaire project or not.
     */
    private val isMillionaireProject: Boolean
        get() = displayModeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE

    /**
     * Load the rank number from server and updates it in the UI.
     */
    private fun loadLeaderboardRank() {

        // Without a stored currency no rank request is sent. setData saves a currency before its
        // first call to this method.
        val currency = lobbyHelper().getCurrency()

        if (TextUtils.isEmpty(currency))
            return

        // Asks for the TOTAL leaderboard, passing the enum name in lower case.
        lobbyHelper().getLeaderboardForCurrentUser(
                LeaderboardTime.TOTAL.name.toLowerCase(),
                currency, object : ResultCallback {

            override fun onSuccess(result: Any) {
                // Only a null activity is checked here. showRank then also requires a live
                // fragment manager before it touches any view.
                if (activity != null) {
                    activity?.runOnUiThread { showRank(result as LeaderboardItem) }
                }
            }

            override fun onFailure(errorMessage: String) {
                if (activity != null)
                    activity?.runOnUiThread {
                        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
                    }
            }
        })
    }

    /**
     * Sets the click listeners for the Account section.
     * Uses safeLet because some of the components may not yet be instantiated when the function is called.
     */
    private fun initAccountListeners() {
        // Listeners are attached only when both views exist. MILLIONAIRE sends both clicks to the
        // avatars screen, and every other project opens the account menu.
        safeLet(avatarImage, userNameLabel) { avatar, userName ->
            if (displayModeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) {
                avatar.setOnClickListener { openAvatars() }
                userName.setOnClickListener { openAvatars() }
            } else {
                avatar.setOnClickListener { openAccountMenu() }
                userName.setOnClickListener { openAccountMenu() }
            }
        }
    }

    /**
     * Gets whether the app is in foreground: the fragment is resumed, the cashout fragment is not shown,
     * the screen is interactive and the application is not in background.
     */
    private val isAppInForeground: Boolean
        get() {
            // True only when the fragment has a context, is added and resumed, shows no cash-out
            // screen, the screen is interactive and the app is not in the background.
            // onStateChanged uses it to decide whether to join a live game automatically.
            if (context != null && isAdded && isResumed && !isCashoutShown) {
                val powerManager = context?.getSystemService(Context.POWER_SERVICE) as PowerManager
                return powerManager.isInteractive && !AppTools.isApplicationInBackground(context!!)
            }
            return false
        }

    /**
     * Returns whether the CashoutFragment is being shown or not.
     */
    private val isCashoutShown: Boolean
        get() = isAdded && childFragmentManager.findFragmentByTag(CashoutFragment::class.java.simpleName) != null

    /**
     * Starts playing the countdown music, unless the fragment is not resumed or the cashout
     * screen is being shown.
     */
    private fun playUpcomingMusic() {
        // The timer branch calls this every second. A player that is already playing is left
        // alone, so repeated calls do not restart the music.
        if (isResumed && !isCashoutShown) {
            // A released player is prepared with the countdown music before playing. An existing
            // player is resumed only when it is not playing.
            if (mediaPlayer.get().isMediaPlayerRelease) {
                val player = mediaPlayer.get()
                player.prepareCountdownMusic()
                player.play()
            } else {
                val player = mediaPlayer.get()
                if (!player.isPlaying) {
                    player.play()
                }
            }
        }
    }

    /**
     * Opens Avatars Activity.
     */
    private fun openAvatars() {
        // Opens the avatars screen, which is the account target for MILLIONAIRE.
        val intent = Intent(activity, AvatarsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Opens the Account menu to show the user's account details.
     */
    private fun openAccountMenu() {
        // Account menu target used for non-MILLIONAIRE account clicks.
        router.navigateToMenu(3)
    }

    /**
     * Rank menu target shared by the rank label, the rank user label and the LOBBY_RANK table row.
     */
    private fun openRankMenu() {
        router.navigateToMenu(2)
    }

    /**
     * Sets up listeners for buttons, updates labels and images according to AppSettings, loads user profile from server and starts timer to update live event information.
     */
    private fun setData() {
        // Reads view with !!, so it must run after the view exists. onViewCreated is its only
        // caller here.
        val playOnDemandQuizBtn =  view!!.findViewById(R.id.lobby_now) as ImageButton
        playOnDemandQuizBtn.setOnClickListener {
            router.navigateToMenu(1)
        }


        rewardButton?.let {
            // The reward click is handled by RewardClickListener, which receives the button and
            // this fragment.
            it.setOnClickListener(RewardClickListener(it, this))
        }


        rankLabel?.setOnClickListener {
            openRankMenu()
        }



        // The threshold and balance labels both open the cash-out screen without animation.
        thresholdValueLabel?.setOnClickListener {
            showCashoutFragment()
        }

        yourBalanceValueLabel?.setOnClickListener {
            showCashoutFragment()
        }

        // The join button records the click and opens the game for EventsManager's current live
        // event. A null event opens nothing.
        joinButton?.setOnClickListener {
            trackingService().trackActionLobbyJoinClicked()
            val currentLiveEvent = EventsManager.getInstance(activity as HomeActivity?).liveEvent
            openGameActivity(currentLiveEvent)
        }

        extraLivesButton?.let {
            it.setOnClickListener(ActionClickListener(it, this))
        }

        // Any earlier registration is removed first, so repeated setData calls keep exactly one
        // set of callbacks.
        childFragmentCallbacks?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        childFragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            // Any child fragment attaching, whether a cash-out screen or a dialog, halts the
            // counter and pauses the music.
            override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
                super.onFragmentAttached(fm, fragment, context)
                stopCounter()
                mediaPlayer.get().pause()
            }

            // When a child detaches, the balance, currency and, outside MILLIONAIRE, lives and
            // rank are reloaded. The counter restarts, and the music resumes if the countdown
            // timer was running.
            override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentDetached(fm, fragment)
                refreshUserBalance()
                if (!isMillionaireProject) {
                    refreshLifeCount(false)
                }
                if (!isMillionaireProject) {
                    loadLeaderboardRank()
                }
                refreshVirtualCurrency(false)
                startCounter()
                if (activity != null) {
                    // set navigation light icons
                    (activity as HomeActivity).setNavigationLightColor()
                }
                if (lobbyMode == LobbyMode.MODE_UPCOMING_TIMER) {
                    playUpcomingMusic()
                }
            }
        }
        // The false argument limits the callbacks to direct children of childFragmentManager.
        childFragmentManager.registerFragmentLifecycleCallbacks(childFragmentCallbacks!!, false)
        val friendsButton = view!!.findViewById(R.id.lobby_friends) as ImageButton
         friendsButton.setOnClickListener {
             lobbyFragmentListener?.onFriendsClicked()
        }

        // Shows an empty rank built from the text_lobby2_rank label until loadLeaderboardRank
        // delivers a real rank.
        rankLabel?.text = getString(R.string.rank_empty_label, AppSettings.getString("text_lobby2_rank"))

        joinButton?.setText(AppSettings.getString("text_play_cta"))
        showOnLabel?.setText(AppSettings.getString("text_play_header"))


        yourBalanceLabel?.text = AppSettings.getString("text_lobby2_balance")
        // The stored virtual currency is shown at once using default-locale grouping, so 12345
        // becomes "12,345" in English locales. refreshVirtualCurrency then fetches the server
        // value.
        val virtualCurrency = lobbyHelper().getVirtualCurrency().toDouble()
        val formattedValue = NumberFormat.getInstance().format(virtualCurrency)
        vcLabel?.text = getString(R.string.vc_w_space, formattedValue, AppSettings.getString("text_virtual_currency_name"))
        val liveEventSponsorCaption = liveEventLayout?.findViewById<TextView>(R.id.sponsor_caption)
        val liveEventSponsorImage = liveEventLayout?.findViewById<ImageView>(R.id.sponsor_image)
        val upcomingEventSponsorCaption = upcomingEventLayout?.findViewById<TextView>(R.id.sponsor_caption)
        val upcomingEventSponsorImage = upcomingEventLayout?.findViewById<ImageView>(R.id.sponsor_image)
        // The live and upcoming pages each have their own sponsor caption and image, so both are
        // loaded.
        loadSponsor(liveEventSponsorCaption, liveEventSponsorImage)
        loadSponsor(upcomingEventSponsorCaption, upcomingEventSponsorImage)
        // The currency is saved before loadLeaderboardRank, which returns early when no currency
        // is stored.
        lobbyHelper().saveCurrency("currency_eur")
        loadUserProfile()

        if (!isMillionaireProject) {
            refreshLifeCount(false)
        }

        if (!isMillionaireProject) {
            loadLeaderboardRank()
        }

        refreshUserBalance()
        refreshVirtualCurrency(false)
    }

    private fun showBottomLines() {
        topLine?.invisible()
        bottomLine?.visible()
    }

    /**
     * Shows static message about lack of a live event.
     */
    private fun showNoUpcomingEvent() {
        // Also the initial state set at the start of onViewCreated's final steps, before
        // EventsManager reports anything.
        liveEventLayout?.gone()

        updateFriendsVisibility(View.VISIBLE)
        bgLiveShowView?.invisible()

        if (displayModeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) {
            topImagesGroup?.invisible()
        } else {
            topImagesGroup?.visible()
        }
        upcomingEventLayout?.visible()


        // lobby_now follows the odq_enable flag here. The isLiveShowAvailable observer in
        // onViewCreated can still hide it while a live show is on.
        view?.findViewById<ImageButton>(R.id.lobby_now)?.visibility = if (AppSettings.getBoolean("odq_enable")) View.VISIBLE else View.GONE

        // The prize text is cleared and the label hidden, because there is no event to describe.
        prizeLabel?.text = null
        prizeLabel?.visibility = View.GONE

        countdownView?.visibility = View.GONE
        val counterPlaceholderText = AppSettings.getString("text_lobby_no_upcoming_caption")
        setTextWithLinks(counterLabel, counterPlaceholderText)
        lobbyBgImage?.visible()
    }

    /**
     * Shows activity with extra lives.
     */
    internal fun openExtraLives() {
        // Started from the host activity with REQUEST_CODE_EXTRA_LIVES. The same code is matched
        // in onActivityResult here to re-enable extraLivesButton.
        val intent = Intent(activity, ExtraLivesActivity::class.java)
        activity?.startActivityForResult(intent, REQUEST_CODE_EXTRA_LIVES)
    }

    /**
     * Shows the live event layout and hides all others.
     */
    private fun showLiveEventLayout() {
        // The view changes are posted to the UI thread and skipped when the fragment is detached.
        if(activity != null && isAdded) {
            activity?.runOnUiThread {
                bgLiveShowView?.visible()
                topImagesGroup?.invisible()
                liveEventLayout?.visible()
                updateFriendsVisibility(View.INVISIBLE)
                upcomingEventLayout?.visibility = View.GONE
                // Uses view!!, so it relies on the view still existing when the posted block runs.
                view!!.findViewById<ImageButton>(R.id.lobby_now).visibility = View.GONE
                lobbyBgImage?.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the tip of the active reward and hides it after seven seconds.
     */
    internal fun showRewardTip() {
        // Reads the tip of the button's active reward. A null or empty tip shows nothing.
        val tip = rewardButton?.activeReward?.tip
        if (!TextUtils.isEmpty(tip)) {
            rewardMessageLabel?.let {
                it.visibility = View.VISIBLE
                it.text = tip
                // The label is handed to HideTextRunnable seven seconds after it is shown.
                it.postDelayed(
                    HideTextRunnable(it),
                    TimeUnit.SECONDS.toMillis(7L))
            }
        }
    }

    private fun updateTopLineForProject() {
        // Only QUIPP shows the top divider in the collapsed state.
        if (displayModeProjectsDelegate.getCurrentProject() == DisplayModeProjects.QUIPP) {
            topLine?.visible()
        } else {
            topLine?.invisible()
        }
        bottomLine?.invisible()
    }

    /**
     * Same replacement as showCashoutFragment, with the same tag so isCashoutShown finds it, plus
     * slide animations for enter, exit, pop-enter and pop-exit. It is reached from the
     * LOBBY_BALANCE row of the account table.
     */
    private fun openBalanceCashout() {
        if (isAdded) {
            when (activity) {
                is HomeActivity -> { // set navigation dark icons
                    (activity as HomeActivity).setNavigationDarkColor()
                }
            }
            childFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_to_right, R.anim.slide_from_left)
                    .replace(
                            R.id.inner_child_container,
                            CashoutFragment.newInstance(),
                            CashoutFragment::class.java.simpleName)
                    .commit()
        }
    }

    /**
     * Shows the layout for an upcoming live event.
     */
    private fun showUpcomingLayout() {
        // Shows the friends controls, the prize label and the upcoming page, and hides the live
        // page. The captions are left to counterRunnable.
        updateFriendsVisibility(View.VISIBLE)

        prizeLabel?.visibility = View.VISIBLE

        liveEventLayout?.visibility = View.GONE
        upcomingEventLayout?.visibility = View.VISIBLE
        lobbyBgImage?.visibility = View.VISIBLE

    }

    /**
     * Shows a notification if a new voucher code has been earned.
     */
    private fun checkVoucherCode(oldLifeCount: String?, newLifeCount: String?) {
        // An unchanged count is simply shown. A changed count triggers a redemption lookup through
        // CheckCodeCallback when the notification setting is on, and null counts are passed on as
        // empty strings.
        if (oldLifeCount == newLifeCount) {
            if (activity != null && isAdded) {
                activity?.runOnUiThread { livesCountLabel?.text = newLifeCount }
            }
        } else {
            if (AppSettings.getBoolean("extra_lives_code_redeemed_notification_enabled")) {
                lobbyHelper().getNewRedemptions(CheckCodeCallback(this@LobbyFragment, oldLifeCount.orEmpty(), newLifeCount.orEmpty()))
            }
        }
    }

    /**
     * Sets up a timer that showing the time to the event, and updates it every second.
     */
    private fun startCounter() {
        // Pending runs are removed before posting, so only one chain of counterRunnable runs.
        // Repeated starts do not speed up the tick.
        handler.removeCallbacks(counterRunnable)
        handler.post(counterRunnable)
    }

    /**
     * Non-empty custom title and caption settings override the default voucher texts. The chosen
     * title is also used as the clipboard label.
     */
    private fun setupVoucherLayout(voucherLayout: View) {
        val voucherMsg = getView()?.findViewById<TextView>(R.id.notification_text)
        voucherMsg?.text = AppSettings.getString("text_voucher_clipboard")
        val titleLabel = voucherLayout.findViewById(R.id.title_label) as TextView
        val subTitle = voucherLayout.findViewById(R.id.subtitle_label) as TextView
        val copyButton = voucherLayout.findViewById(R.id.copy_code_btn) as OnDemandButton
        val websiteButton = voucherLayout.findViewById(R.id.website_btn) as OnDemandButton
        val customTitle = AppSettings.getString("text_voucher_custom_title")
        val customCaption = AppSettings.getString("text_voucher_custom_caption")

        val text = if (customTitle.isNullOrEmpty()) AppSettings.getString("text_voucher_title") else customTitle

        titleLabel.text = text

        subTitle.text = if (customCaption.isNullOrEmpty()) AppSettings.getString("text_voucher_caption") else customCaption

        // Copies the voucher_code setting to the clipboard. The notification fades in over 300 ms
        // and is reset to fully transparent after 3 s, with no fade-out.
        copyButton.setOnClickListener {
                    context?.let { ctx ->
                        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText(text, AppSettings.getString("voucher_code"))
                        clipboard.setPrimaryClip(clip)
                    }
                    notificationLayout?.let {
                        it.animate().alpha(1f).setDuration(300).start()
                        it.postDelayed({ notificationLayout?.alpha = 0f }, 3000)
                    }
                }

        websiteButton.setOnClickListener {
                    //first we try to open the deep link, otherwise the url
                    val deepLink = AppSettings.getString("voucher_deeplink_android")
                    // A non-empty deep link wins over the web URL. Either value passes through
                    // UrlTools.fixUrl before it is opened.
                    UrlTools.openUrlExternally(activity, UrlTools.fixUrl(if (deepLink.isNullOrEmpty()) AppSettings.getString("voucher_url_android") else deepLink))
                }
        copyButton.setText(AppSettings.getString("text_voucher_copy_button"))
        websiteButton.setText(AppSettings.getString("text_voucher_link_button"))

        // The configured period is treated as minutes and stored in milliseconds, so 30 becomes 1
        // 800 000. updatePagerLock compares against it.
        lobbyStateDelegate.voucherLivePeriod = AppSettings.getVoucherLivePeriod() * 60 * 1000
    }

    /**
     * Stops the timer that was started in startCounter().
     */
    private fun stopCounter() {
        // Only removes pending posts. A run already in progress can still repost itself.
        handler.removeCallbacks(counterRunnable)
    }

    /**
     * Shows the prize of a live event.
     */
    private fun showLivePrize(currentLiveEvent: Event) {
        // Parses the event's customFields JSON into EventData and formats the prize with the
        // event's currency. The result goes into the live page caption. A null prize amount
        // becomes 0 through getPrizeAmount.
        if (isAdded && activity != null) {
            val fragmentManager = activity?.supportFragmentManager

            if (fragmentManager != null && !fragmentManager.isDestroyed) {
                if (activity != null) {
                    activity?.runOnUiThread {
                        val eventData = Enmasse.getGson().fromJson(currentLiveEvent.customFields, EventData::class.java)
                        Logger.log(logTag, "saveLiveEventCurrency: " + eventData.prize_currency)
                        val viewModel = ViewModelProvider(this@LobbyFragment, viewModelFactory).get(LobbyViewModel::class.java)
                        val eventCurrencyText = viewModel.getEventCurrencyText(eventData)
                        val eventCurrencyFormat = lobbyHelper().getCurrencyFormat(eventCurrencyText)
                        val prizeAmount = getPrizeAmount(eventData)
                        val prizePlaceHolderText = eventCurrencyFormat.format(prizeAmount.toDouble())
                        if (showOnDescLabel != null) {
                            val playPlaceHolderText = lobbyHelper().prepareStrFormatDefaultLocale(AppSettings.getString("text_play_caption"), prizePlaceHolderText)
                            showOnDescLabel?.text = playPlaceHolderText
                        }
                    }
                }
            }
        }
    }

    /**
     * If rating is enabled, maybe shows the review prompt when no rating choice is stored or the stored choice is AppRating.LATER.
     */
    private fun maybeShowRating() {
        // Rating counts as enabled only when the setting is non-empty and parses as true.
        // Boolean.valueOf accepts "true" in any letter case.
        val ratingEnabledStr = AppSettings.getString("rate_display_enabled")
        val ratingEnabled: Boolean = if (ratingEnabledStr != null && ratingEnabledStr.isNotEmpty()) {
            java.lang.Boolean.valueOf(ratingEnabledStr)
        } else {
            false
        }

        if (!ratingEnabled) {
            return
        }

        // A prompt is possible only when no choice is stored or the stored choice is LATER. Every
        // other stored choice suppresses it.
        val storedState = PrefsTools.readString("rating_choice")
        if (storedState == null || storedState.isEmpty()) {
            maybeShowReviewPrompt()
        } else if (AppRating.valueOf(storedState) == AppRating.LATER) {
            maybeShowReviewPrompt()
        }
    }

    /**
     * Shows the stored life count and loads the current one from server, optionally checking it for a new code.
     */
    private fun refreshLifeCount(checkVoucherCode: Boolean) {
        // The stored count is shown at once. The server count is only passed to checkVoucherCode,
        // and only when the flag is true; onResume is the one caller that passes true.
        val storedLifeCount = lobbyHelper().getLifeCount()
        livesCountLabel?.text = storedLifeCount

        lobbyHelper().getExtraLife(object : ResultCallback {
            override fun onSuccess(result: Any) {
                // The result is cast to String, so the callback relies on a text count.
                val lifeCount = result as String
                if (checkVoucherCode) {
                    checkVoucherCode(storedLifeCount, lifeCount)
                }
            }

            override fun onFailure(errorMessage: String) {
                if (activity != null && isAdded) {
                    activity?.runOnUiThread { Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show() }
                }
            }
        })
    }

    /**
     * Load & update user's avatar.
     */
    private fun loadAvatar() {
        // A null activity gives null, which is not false, so both a missing activity and a
        // destroyed fragment manager end the method.
        if (activity?.supportFragmentManager?.isDestroyed != false)
            return

        val viewModel = ViewModelProvider(this@LobbyFragment, viewModelFactory).get(LobbyViewModel::class.java)
        val url = viewModel.getUserUrlAvatar()
        if (activity != null && !TextUtils.isEmpty(url)) {
            // Picasso loads the view model's avatar URL into avatarImage. An empty URL leaves the
            // current image in place.
            Picasso.get().load(url).into(avatarImage)
        }
    }

    /**
     * Load the user's virtual currency from server.
     */
    internal fun refreshVirtualCurrency(playAnimation: Boolean) {
        // VirtualCurrencyCallback receives the animation flag. Only the reward flow through its
        // listeners is expected to pass true.
        lobbyHelper().getVirtualCurrencyForUser(VirtualCurrencyCallback(this, playAnimation))
    }

    /**
     * Returns the prize amount as a float value.
     */
    private fun getPrizeAmount(eventData: EventData?) = eventData?.prize_amount ?: 0F

    /**
     * Sets the pager indicator's bottom margin to the sum of its current bottom margin, the parameter
     * and the default indicator margin.
     */
    private fun adjustPagerIndicatorMargin(bottomMargin: Int) {
        // The new margin is the current margin plus the argument plus the default dimension. For
        // example, 10 + 48 + 16 gives 74 px. Without ConstraintLayout params nothing changes.
        val layoutParams = pagerIndicator?.layoutParams as? ConstraintLayout.LayoutParams
        val currentBottomMargin = layoutParams?.bottomMargin ?: 0
        layoutParams?.let { it.bottomMargin = currentBottomMargin + bottomMargin + resources.getDimensionPixelSize(R.dimen.bottom_margin_pager_indicator) }

    }

    /**
     * Sets the height of the blank space on the empty nav area of our root view to the mentioned param.
     */
    private fun setNavBarSpacerHeight(height: Int) {
        // The spacer is made visible even when its params are not CoordinatorLayout params, in
        // which case its height stays as it is.
        emptyNavSpacer?.let {
            it.visibility = View.VISIBLE
            val layoutParams = it.layoutParams as? CoordinatorLayout.LayoutParams
            layoutParams?.let { it.height = height }
        }
    }

    /**
     * Request 2 matches the code used by openGameActivity. Any return from the game restarts the
     * voucher live period at current server time, reapplies the pager lock and refreshes
     * EventsManager state. Only RESULT_CODE_GAME_END also shows the upcoming layout and may prompt
     * for a rating.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2 -> {
                lobbyStateDelegate.voucherStartTime = LViS.getInstance().serverTime
                updatePagerLock()
                EventsManager.getInstance(activity as HomeActivity?).refreshState(this)
                when (resultCode) {
                    RESULT_CODE_GAME_END -> {
                        Logger.log(logTag, "onActivityResult: RESULT_CODE_GAME_END")
                        showUpcomingLayout()
                        maybeShowRating()
                    }

                    RESULT_CODE_LEAVE -> Logger.log(logTag, "onActivityResult: RESULT_CODE_LEAVE")
                }
            }

            // Returning from the shop or from extra lives re-enables the control that launched it.
            REQUEST_CODE_VIRTUAL_CURRENCY -> vcLabel?.isEnabled = true

            REQUEST_CODE_EXTRA_LIVES -> extraLivesButton?.isEnabled = true

        }
    }

    /**
     * The lobby component is initialised before super.onAttach. Later lifecycle methods here read
     * injected fields such as viewModelFactory.
     */
    override fun onAttach(context: Context) {
        app().initLobbyComponent(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The first ViewModelProvider call with this owner creates the LobbyViewModel that every
        // later call in this class reuses.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(LobbyViewModel::class.java)
        val binding: FragmentLobbyBinding = FragmentLobbyBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel
        // Using viewLifecycleOwner ties the binding's LiveData updates to the view, not to the
        // whole fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        //region setup main tabs adapter
        if (viewModel.subscribeOnAccountSummary()) {
            binding.bottomLayout.visible()
            binding.rvTableInfoUser.run {
                layoutManager = LinearLayoutManager(context)
                adapter = viewModel.expandedUserInfoAdapter
                addItemDecoration(ItemDecorationComment(resources))
            }
        }
        //endregion
        viewModel.expandedUserInfoAdapter.click = {
            when (it.type) {
                LobbyType.LOBBY_CREDITS -> openItemsShop()
                LobbyType.LOBBY_EXTRA_LIVES -> openExtraLives()
                LobbyType.LOBBY_RANK -> openRankMenu()
                LobbyType.LOBBY_BALANCE -> openBalanceCashout()
                else ->  Unit
            }
        }

        // A non-null username is copied into userNameLabel whenever it changes, for as long as the
        // view lives.
        lobbyHelper().usernameLiveData.observe(viewLifecycleOwner, Observer {name ->
            name?.let {
                userNameLabel?.text = name
            }
        })

        // Applies the bindings at once, so the returned root already shows view model data.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDestroy() {
        // The lobby component is cleared here and also in onDestroyView.
        app().clearLobbyComponent()
        super.onDestroy()
    }

    override fun onDestroyView() {
        val activity = activity
        if (activity != null) {
            // The navigation bar colour goes back to transparent when the lobby view is torn down.
            activity.window.navigationBarColor = ContextCompat.getColor(activity, R.color.transparent)
        }
        app().clearLobbyComponent()
        super.onDestroyView()
    }

    override fun onEventUpdated(upcomingEvent: Event?) {
        // A null upcoming event is ignored.
        if (upcomingEvent != null) {
            processUpcomingEvent(upcomingEvent)
        }
    }

    override fun onLiveEventAvailable(currentLiveEvent: Event) {
        Logger.log(logTag, "onLiveEventAvailable: " + currentLiveEvent.name)
        showLivePrize(currentLiveEvent)
        // If this event's game is already active, only the live layout is shown. Otherwise the
        // game screen opens directly.
        if (GameUtil.isActiveGame(currentLiveEvent.id)) {
            showLiveEventLayout()
        } else {
            openGameActivity(currentLiveEvent)
        }
    }

    override fun onNoAvailableEvents() = showNoUpcomingEvent()

    override fun onPause() {
        super.onPause()
        // The countdown and its music stop while the fragment is paused, and onResume restarts
        // both.
        stopCounter()
        mediaPlayer.get().pause()
    }

    override fun onResume() {
        super.onResume()
        // On every resume, the counter and pager lock restart and the account data is reloaded.
        // The life count is checked for new codes only outside MILLIONAIRE.
        startCounter()
        updatePagerLock()
        refreshUserBalance()
        loadUserProfile()
        refreshVirtualCurrency(false)
        if (!isMillionaireProject) {
            refreshLifeCount(true)
        }
        if (!isMillionaireProject) {
            loadLeaderboardRank()
        }
        if (activity != null) {
            (activity as HomeActivity).setNavigationLightColor()
        }
        // Countdown music resumes only if the counter was in its timer phase.
        if (lobbyMode == LobbyMode.MODE_UPCOMING_TIMER) {
            playUpcomingMusic()
        }
        // Both launch controls are re-enabled in case a started screen returned without a result.
        vcLabel?.isEnabled = true
        extraLivesButton?.isEnabled = true
        trackingService().trackLobbyScreen()
    }

    /**
     * A null event shows the no-event layout, and an event with a null state shows the upcoming
     * layout. UPCOMING also loads the event data, ACTIVE may auto-join, FINISHED shows the
     * upcoming layout, and other states change nothing.
     */
    override fun onStateChanged(currentLiveEvent: Event?, hasLiveEvent: Boolean) {
        if (currentLiveEvent != null) {
            val eventState = currentLiveEvent.state
            if (eventState != null) {
                Logger.log(logTag, "state change >>>>>>>>>>> " + eventState.name)
                when (eventState) {
                    Event.State.UPCOMING -> {
                        Logger.log(logTag, "currentLiveEvent is UPCOMING")
                        processUpcomingEvent(currentLiveEvent)
                        showUpcomingLayout()
                    }

                    Event.State.ACTIVE -> {
                        Logger.log(logTag, "currentLiveEvent is ACTIVE " + currentLiveEvent.id)
                        showLivePrize(currentLiveEvent)
                        // Marking the mode active here stops onResume and detach callbacks from
                        // restarting countdown music.
                        lobbyMode = LobbyMode.MODE_GAME_ACTIVE
                        // join automatically only if app in foreground and the game has not been started yet
                        if (isAppInForeground && !GameUtil.isActiveGame(currentLiveEvent.id)) {
                            trackingService().trackActionLobbyJoinAutomatically()
                            openGameActivity(currentLiveEvent)
                        } else {
                            // otherwise show the active event layout
                            showLiveEventLayout()
                        }
                    }

                    // A finished event falls back to the upcoming layout, and the captions are
                    // left to counterRunnable.
                    Event.State.FINISHED -> {
                        Logger.log(logTag, "currentLiveEvent FINISHED")
                        showUpcomingLayout()
                    }

                    else -> {
                    }
                }
            } else {
                showUpcomingLayout()
            }
        } else {
            showNoUpcomingEvent()
        }
    }

    /**
     * Loads the event's start time and prize before showing the upcoming layout.
     */
    override fun onUpcomingEventAvailable(upcomingEvent: Event) {
        Logger.log(logTag, "onUpcomingEventAvailable: " + upcomingEvent.name)

        processUpcomingEvent(upcomingEvent)
        showUpcomingLayout()
    }

    /**
     * Builds the pager pages, looks up and styles every view, configures the bottom sheet for
     * system bars, and starts the one-time global layout pass. It then shows the no-event state,
     * runs setData and setupDailyRewards, and registers with EventsManager, which calls back with
     * the current state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootContainer = view.findViewById(R.id.root_container)

        //region setup pagers view
        val upcomingLayout = View.inflate(context, R.layout.layout_upcoming_show, null)
        // Inflated without a parent, so the pages receive layout params only when added to their
        // containers.
        val liveLayout = View.inflate(context, R.layout.layout_live_show, null)
        val voucherLayout = View.inflate(context, R.layout.layout_voucher, null)

        val frameLayout = FrameLayout(requireContext())
        // The live and upcoming pages share one FrameLayout, with the upcoming page added last and
        // drawn on top. Visibility toggles decide which one is seen.
        frameLayout.addView(liveLayout)
        frameLayout.addView(upcomingLayout)

        showOnLabel = liveLayout.findViewById<CustomTextViewComponent>(R.id.show_on_label)
        showOnDescLabel = liveLayout.findViewById<CustomTextViewComponent>(R.id.show_on_desc)
        joinButton = liveLayout.findViewById<CustomButtonLayout>(R.id.join_btn)
        liveLayoutView = liveLayout.findViewById(R.id.live_layout)

        counterLabel = upcomingLayout.findViewById<CustomTextViewComponent>(R.id.counter_label)
        countdownView = upcomingLayout.findViewById<CustomTextViewComponent>(R.id.countdown_view)
        prizeLabel = upcomingLayout.findViewById<AppCompatTextView>(R.id.prize_label)
        upcomingLayoutView = upcomingLayout.findViewById(R.id.upcoming_layout)

        // Same view model instance that onCreateView created, used here for the styling
        // parameters.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(LobbyViewModel::class.java)
        counterLabel?.setCustomTexViewParameters(viewModel.getCustomTexViewParameters())
        countdownView?.setCustomTexViewParameters(viewModel.getCountdownParameters())
        showOnLabel?.setCustomTexViewParameters(viewModel.getTitleTexParameters())
        showOnDescLabel?.setCustomTexViewParameters(viewModel.getCaptionTexParameters())

        upcomingEventLayout = upcomingLayout
        liveEventLayout = liveLayout

        notificationLayout = view.findViewById(R.id.lobby_notification_layout)
        bgLiveShowView = view.findViewById<View>(R.id.bg_live_show_enable)
        topImagesGroup = view.findViewById(R.id.cg_top_images_in_header)

        if (displayModeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) {
            // MILLIONAIRE uses its own drawable for the live-show background.
            bgLiveShowView?.background = context?.getDrawable(R.drawable.bg_millionaire)
        }

        joinButton?.setCustomMaterialButtonParameters(viewModel.getLobbyCustomButtonState())

        // The voucher page is configured before the voucher flags are set. It also sets the live
        // period that updatePagerLock uses.
        setupVoucherLayout(voucherLayout)

        val voucherEnabled = AppSettings.isVoucherEnabled()
        // With vouchers disabled the start time is cleared, so the next updatePagerLock call locks
        // the pager.
        if (!voucherEnabled) {
            lobbyStateDelegate.voucherStartTime = 0
        }
        lobbyStateDelegate.isVoucherEnabled = voucherEnabled

        lobbyPager = view.findViewById<ExtendedViewPager>(R.id.lobby_pager)
        topBgImage = view.findViewById<ImageView>(R.id.top_bg)
        logoImage = view.findViewById(R.id.logo_quipp)
        pagerIndicator = view.findViewById<WormDotsIndicator>(R.id.pager_indicator)
        val pagerAdapter = LobbyPagerAdapter()
        // Page 0 is the stacked event frame and page 1 is the voucher layout.
        pagerAdapter.addView(frameLayout)

        pagerAdapter.addView(voucherLayout)
        lobbyPager?.adapter = pagerAdapter

        pagerIndicator?.let { it.setViewPager(lobbyPager!!) }
        //endregion

        view.findViewById<CustomBackgroundImageView>(R.id.account_summary_background).setCustomBackgroundImageParameters(viewModel.getAccountSummaryBackground())

        avatarImage = view.findViewById(R.id.avatar_image)
        avatarImage?.let {
            // Outside MILLIONAIRE the avatar gets a shaped background drawable.
            if (displayModeProjectsDelegate.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) it.background = ContextCompat.getDrawable(it.context, R.drawable.avatar_bg_shape)
        }

        userNameLabel = view.findViewById<CustomTextViewComponent>(R.id.username_label)
        userNameLabel?.setCustomTexViewParameters(viewModel.getAccountSummaryUsername())

        rankLabel = view.findViewById(R.id.rank_label)
        extraLivesButton = view.findViewById(R.id.button_extra_lives)
        yourBalanceLabel = view.findViewById(R.id.your_balance_label)
        livesCountLabel = view.findViewById(R.id.live_count_label)
        yourBalanceValueLabel = view.findViewById(R.id.your_balance_value)
        yourBalanceValueLabel?.setCustomTexViewParameters(viewModel.getAccountSummaryMoney())
        // viewVisibility holds a resource id that is read as a boolean. When it is null,
        // balanceVisible keeps its default of true.
        val intValue: Number? = viewModel.getAccountSummaryMoney().viewVisibility
        if (intValue != null) {
            balanceVisible = resources.getBoolean(intValue.toInt())
        }

        yourBalanceIconBefore = view.findViewById(R.id.your_balance_icon_before)
        yourBalanceIconBefore?.setCustomTexViewParameters(viewModel.getAccountSummaryMoney())

        yourBalanceIconAfter = view.findViewById(R.id.your_balance_icon_after)
        yourBalanceIconAfter?.setCustomTexViewParameters(viewModel.getAccountSummaryMoney())

        thresholdValueLabel = view.findViewById(R.id.threshold_value)
        emptyNavSpacer = view.findViewById(R.id.empty_view_for_nav_system_bar)
        rankUserLabel = view.findViewById(R.id.tv_rank_user)
        rankUserLabel?.setCustomTexViewParameters(viewModel.getAccountSummaryRank())
        lobbyBgImage = view.findViewById(R.id.lobby_bg)
        lobbyBgImage?.setCustomBackgroundImageParameters(viewModel.getBackgroundImageParameters())

        userLoadingBar = view.findViewById(R.id.user_loading_layout)
        rewardButton = view.findViewById(R.id.reward_btn)
        rewardAnimatedText = view.findViewById(R.id.reward_animated_text_label)
        rewardAnimationView = view.findViewById(R.id.reward_animation_view)

        topLine = view.findViewById(R.id.v_line_top)
        bottomLine = view.findViewById(R.id.v_line_bottom)
        rewardMessageLabel = view.findViewById(R.id.reward_message)

        bottomLayout = view.findViewById(R.id.bottom_layout)

        rankUserLabel?.setOnClickListener {
            openRankMenu()
        }

        // The sheet behavior comes from bottomLayout's CoordinatorLayout params.
        bottomSheetBehavior = CustomAnchorBottomSheetBehavior.from(bottomLayout)
        val systemNavigationBarHeight = screenManager.getNavigationBarHeightPx()
        val isSoftNavBar = screenManager.isSoftNavigationBar()
        bottomSheetBehavior?.let {
            it.addBottomSheetCallback(bottomSheetCallback)
            // Restores the last stored sheet state before the peek height is adjusted.
            it.state = lobbyStateDelegate.state
            // A soft navigation bar always raises the peek height by its height. A hardware bar
            // does so only on notched devices. For example, a peek of 200 px with a 126 px bar
            // becomes 326 px.
            if (!isSoftNavBar) {
                if (screenManager.hasDeviceNotch(activity?.window)) {
                    it.peekHeight = it.peekHeight + systemNavigationBarHeight
                }
            } else {
                it.peekHeight = it.peekHeight + systemNavigationBarHeight
            }
        }

        // With an account-summary subscription, the swipe flag decides whether the sheet can be
        // dragged and whether its arrow shows. Account listeners are attached in both cases.
        if (viewModel.subscribeOnAccountSummary()) {
            safeLet(
                    bottomLayout?.findViewById<ImageView>(R.id.arrow_top),
                    bottomSheetBehavior
            ) { arrowView, behavior ->

                if (viewModel.subscribeOnAccountSummarySwipe()) {

                    initAccountListeners()

                    behavior.setAllowUserDragging(true)

                    arrowView.visible()
                } else {

                    initAccountListeners()

                    behavior.setAllowUserDragging(false)

                    arrowView.invisible()
                }
            }
        }

        // With a soft navigation bar, the spacer takes the bar height and the pager indicator
        // moves up by the same amount.
        if (isSoftNavBar) {
            //add height of system navigation bar to "empty" space at bottom
            setNavBarSpacerHeight(systemNavigationBarHeight)
            // push pager up
            adjustPagerIndicatorMargin(systemNavigationBarHeight)
        }

        // On notched devices the top divider sits below the status bar.
        if (screenManager.hasDeviceNotch(activity?.window)) {
            (topLine?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.topMargin = screenManager.getStatusBarHeightPx()
            }
        }

        // Matches the line setup bottomSheetCallback applies when the sheet is expanded.
        if (lobbyStateDelegate.state == CustomAnchorBottomSheetBehavior.STATE_EXPANDED) {
            // Applied here because restoring the state does not go through bottomSheetCallback.
            showBottomLines()
        }

        vcLabel =view.findViewById(R.id.vc_label)
        vcLabel?.let {
            it.setCustomTexViewParameters(viewModel.getAccountSummaryPoints())
            // Clicks on the virtual-currency label go through ShopClickListener.
            it.setOnClickListener(ShopClickListener(it, this))
        }

        //region Artist section / on demand button visibility
            onDemandEventsDelegate.get().isLiveShowAvailable.distinctUntilChanged().observe(
                    viewLifecycleOwner, Observer {isLiveActive ->
                if(isLiveActive == null)
                    // Null values are ignored. distinctUntilChanged keeps repeated equal values
                    // from re-running the toggle.
                    return@Observer

                // A live show hides lobby_now. Otherwise the odq_enable flag decides.
                if (isLiveActive) {//gone button if event is live
                    view.findViewById<ImageButton>(R.id.lobby_now).gone()
                } else {
                    if (AppSettings.getBoolean("odq_enable")) {
                        view.findViewById<ImageButton>(R.id.lobby_now).visible()
                    } else {
                        view.findViewById<ImageButton>(R.id.lobby_now).gone()
                    }
                }
            })
        //endregion

        val counterLabelParam = upcomingLayoutView?.layoutParams as? ConstraintLayout.LayoutParams
        // Captured once, so the listener edits these same params objects and reassigns them to
        // their views.
        val containerParam = liveLayoutView?.layoutParams as? ConstraintLayout.LayoutParams

        rootContainer?.let {
            // Runs after the first layout, when the root height is known, and then removes itself.
            it.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    // The upcoming container's horizontal bias is forced to zero, and its params
                    // are reassigned only when they actually change.
                    counterLabelParam?.let {
                        if (it.horizontalBias != 0F) {
                            it.horizontalBias = 0.0F
                            upcomingLayoutView?.layoutParams = it
                        }
                    }

                    // Landscape, or a portrait root shorter than the height_432dp_set_ratio
                    // dimension, gives the live container a 16:9 ratio. Taller portrait roots
                    // clear the ratio. Params are reassigned only when the ratio changes.
                    val usedHeight = rootContainer?.height
                    if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                        containerParam?.let {
                            if (it.dimensionRatio == null) {
                                it.dimensionRatio = "16:9"
                                liveLayoutView?.layoutParams = it
                            }
                        }
                    } else if (usedHeight!! < resources.getDimensionPixelSize(R.dimen.height_432dp_set_ratio)) {
                        containerParam?.let {
                            if (it.dimensionRatio == null) {
                                it.dimensionRatio = "16:9"
                                liveLayoutView?.layoutParams = it
                            }
                        }
                    } else {
                        containerParam?.let {
                            if (it.dimensionRatio != null) {
                                it.dimensionRatio = null
                                liveLayoutView?.layoutParams = it
                            }
                        }
                    }

                    val statusBarHeight = screenManager.getStatusBarHeightPx()
                    val headerDistance = context?.getResources()?.getDimensionPixelSize(R.dimen.distance_from_table_lobby_header)!!
                    bottomSheetBehavior?.let {
                        // The anchor sits at 77.8 % of the root height, plus the status bar, minus
                        // the header distance. For example, 72 + 2000 × 0.778 − 100 gives 1528 px.
                        it.anchorOffset = statusBarHeight + (usedHeight!!.toFloat()) * 0.778F - headerDistance
                    }


                    val observer = rootContainer?.viewTreeObserver
                    // Removing the listener limits these adjustments to a single layout pass.
                    observer?.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // The no-event state is shown first, so the screen has content before EventsManager
        // reports anything.
        showNoUpcomingEvent()
        setData()
        setupDailyRewards()

        val eventsManager = EventsManager.getInstance(activity as HomeActivity?)
        eventsManager.setEventStateListener(this)
        eventsManager.setEventStateListener(this)
        // The scheduler is set before refreshState so the refresh can use it.
        eventsManager.setSchedulerEventLiveGame(schedulerEventLiveGame)
        // Triggers the listener callbacks that switch to the upcoming, live or no-event layout.
        eventsManager.refreshState(this)
    }

    /**
     * Stores the receiver of Friends button clicks.
     */
    fun setLobbyFragmentListener(listener: LobbyFragmentListener) {
        lobbyFragmentListener = listener
    }

    /**
     * Shows or hides the Friends button and its notification badge; loads the notification count
     * when Friends are enabled.
     */
    private fun updateFriendsVisibility(visibility: Int) {
        // With Friends disabled, both views become invisible whatever visibility is passed. The
        // notification count is loaded only outside MILLIONAIRE.
        if (isFriendsEnabled) {
            if (!isMillionaireProject) {
                loadFriendsNotificationCount()
            }
            view?.findViewById<TextView>(R.id.lobby_friends_notification)?.visibility = visibility
            view?.findViewById<ImageButton>(R.id.lobby_friends)?.visibility = visibility
        } else {
            view?.findViewById<ImageButton>(R.id.lobby_friends)?.invisible()
            view?.findViewById<TextView>(R.id.lobby_friends_notification)?.invisible()
        }
    }

    /**
     * Animates the earned credits from the reward button to the virtual currency label.
     */
    fun animateCredits(credits: Int) {
        // The start rectangle is taken from the reward button and offset into rootContainer
        // coordinates, so it matches the animated text's parent space.
        val startRect = Rect()
        rewardButton?.let {
            it.getGlobalVisibleRect(startRect)
            it.getDrawingRect(startRect)
        }
        rootContainer?.offsetDescendantRectToMyCoords(rewardButton, startRect)

        val endRect = Rect()
        var widthOffset = 0.0
        // With the bottom sheet collapsed the credits fly to the virtual currency label. In any
        // other state they fly to the bottom layout.
        if (CustomAnchorBottomSheetBehavior.STATE_COLLAPSED == lobbyStateDelegate.state) {
            vcLabel?.let {
                widthOffset = it.measuredWidth / 2.0
                it.getGlobalVisibleRect(endRect)
                it.getDrawingRect(endRect)
            }
        } else {
            bottomLayout?.let {
                widthOffset = vcLabel?.let { label -> label.measuredWidth.toFloat() / 2.0 } ?: 0.0
                it.getGlobalVisibleRect(endRect)
                it.getDrawingRect(endRect)
            }
            // Collapsing the rectangle to its bottom edge makes the credits fly to the lower edge
            // of bottomLayout.
            endRect.top = endRect.bottom
        }
        // Offsets the end rectangle from the same view it was measured on, chosen by the same
        // collapsed-state check.
        rootContainer?.offsetDescendantRectToMyCoords(if (CustomAnchorBottomSheetBehavior.STATE_COLLAPSED == lobbyStateDelegate.state) vcLabel else bottomLayout, endRect)

        rewardAnimatedText?.run {
            visibility = View.VISIBLE
            text = "+$credits"
            x = startRect.left.toFloat()
            y = startRect.top.toFloat()
            invalidate()
            // Short texts such as "+1000" (five characters) scale the offset by 3.5, and longer
            // ones by 2.0. For example, a 200 px label gives 100 × 3.5 = 350.
            widthOffset *= if (text.length <= 5) 3.5 else 2.0
            val innerChildContainer = rootView.findViewById<FrameLayout>(R.id.inner_child_container)
            // CreditsAnimationListener receives the animated text, the inner child container, this
            // fragment and both rectangles.
            animateCurrency(endRect, widthOffset.toFloat(), CreditsAnimationListener(this, innerChildContainer, this@LobbyFragment, 0, endRect, Ref.DoubleRef(), startRect))
        }
    }

    /**
     * Reads a string, searches for placeholders indicated between curly brackets, it knows the format of these
     * placeholders (e.g. {text|link}), replaces them with the specified text, and
     * then adds a link to the UI Text.
     */
    private fun setTextWithLinks(labelView: CustomTextViewComponent?, textField: String) {
        // Worked example: "Tap {here|target} now" yields the group "here|target" and the map entry
        // here → target. The text becomes "Tap {here} now" and then "Tap here now", and the span
        // covers indices 4 to 8.
        var shortText: String = textField
        val pattern = Pattern.compile("\\{([^}]*)\\}")
        val matcher = pattern.matcher(shortText)
        val linkMap = LinkedHashMap<String, String>()
        while (matcher.find()) {
            val s = matcher.group(1)
            // A group without "|" is not a link and is left as it is.
            if (!s.contains("|")) continue
            val link = s.substring(0, s.indexOf("|"))
            val rawLink = s.substring(s.indexOf("|") + 1)
            linkMap[link] = rawLink
            // The whole group is replaced by its link text, and the braces stay for the position
            // lookup below.
            shortText = shortText.replace(s, link, false)
        }

        if (linkMap.size > 0) {
            val bracedText = shortText
            // Once any link exists, every brace is removed, including the braces of groups without
            // a link.
            shortText = shortText.replace("[{}]".toRegex(), "")
            val linkedText = SpannableString(shortText)

            for (entry in linkMap.entries) {
                val key = entry.key
                val value = entry.value
                // Each span goes on the first braced occurrence of its text. Repeated link texts
                // map to one entry, and the last URL wins.
                val bracedStart = bracedText.indexOf("{$key}")
                // Subtracts the braces that come before the match. In "{a} and {b}", "{b}" starts
                // at 8 with two braces before it, so the span for b starts at 6 in "a and b".
                val startIndex = bracedStart - bracedText.substring(0, bracedStart).count { c -> c == '{' || c == '}' }
                val endIndex = (startIndex + key.length)
                linkedText.setSpan(URLSpan(value), startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (labelView != null) {
                labelView.text = linkedText
                // LinkMovementMethod makes the URL spans respond to taps.
                labelView.movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            labelView?.text = shortText
        }

        // The component's custom colour, size, line limit, gravity and typeface are applied on
        // both paths, because setting text alone does not restore them.
        labelView?.let {
            it.setTextColor(it.customColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.customFontSize)
            it.customMaxLines?.let { maxLines -> it.maxLines = maxLines.toInt() }
            it.gravity = it.customGravity
            it.customFontName?.let { customFontName -> it.typeface = customFontName }
        }
    }

    /**
     * If the formatted amount starts with the sign, or with its first character, the sign goes
     * before the number. Otherwise it goes after. For example, "$12.50" with "$" uses the before
     * icon, and "12,50 €" uses the after icon.
     */
    private fun updateBalanceDisplay(currencySignAmount: String, currencySign: String) {
        // If currency's first character is the same as the sign's first character, means
        // that we only want to show the currency sign. Else, we want the currency at the end
        // of the text view.
        val currencyRegStart = currencySignAmount.first().toString()
        if (currencyRegStart == currencySign || currencyRegStart == currencySign.first().toString()) {
            yourBalanceIconBefore?.let {
                it.setText(currencySign)
                // The unused icon is cleared and set to GONE, and the used one follows
                // balanceVisible.
                it.visibility = if (balanceVisible) View.VISIBLE else View.INVISIBLE
            }
            yourBalanceIconAfter?.let {
                it.setText("")
                it.visibility = View.GONE
            }
        } else {
            yourBalanceIconBefore?.let {
                it.setText("")
                it.visibility = View.GONE
            }
            yourBalanceIconAfter?.let {
                it.setText(currencySign)
                it.visibility = if (balanceVisible) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * The tag lookup keeps a second redemption dialog from stacking on one already shown. Because
     * the dialog is a child fragment, it also pauses the counter through childFragmentCallbacks.
     */
    fun showExtraLifeDialog(redemption: Pair<Boolean, String>, oldLifeCount: String, newLifeCount: String) {
        if (childFragmentManager.findFragmentByTag("ExtraLifeDialog") == null) {
            val transaction = childFragmentManager.beginTransaction()
            ExtraLifeDialog.newInstance(redemption.first, redemption.second, oldLifeCount, newLifeCount)
                    .show(transaction, "ExtraLifeDialog")
        }
    }

    /**
     * Sets up the counter to the live event and shows the event's prize.
     */
    private fun applyEventData(eventData: EventData?) {
        // startTime is in seconds and becomes milliseconds, so 90 becomes 90 000. The counter
        // restarts at once so the mode and caption reflect the new time.
        if (activity != null && eventData != null) {
            eventStartTime = eventData.startTime * 1000
            val date = Date(eventStartTime)
            eventDateText = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(date)
            eventTimeText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
            startCounter()



            val fragmentManager = activity?.supportFragmentManager

            if (fragmentManager != null && !fragmentManager.isDestroyed) {
                val viewModel = ViewModelProvider(this@LobbyFragment, viewModelFactory).get(LobbyViewModel::class.java)
                val eventCurrencyText = viewModel.getEventCurrencyText(eventData)
                val eventCurrencyFormat = lobbyHelper().getCurrencyFormat(eventCurrencyText)
                val prizeAmount = getPrizeAmount(eventData)
                val prizePlaceHolderText = eventCurrencyFormat.format(prizeAmount.toDouble())

                // The upcoming page's prize label is made visible and filled with the
                // text_play_caption caption.
                prizeLabel?.let { label ->
                    label.visibility = View.VISIBLE
                    val playPlaceHolderText = lobbyHelper().prepareStrFormatDefaultLocale(AppSettings.getString("text_play_caption"), prizePlaceHolderText)
                    label.text = playPlaceHolderText
                }
            }
        }
    }

    /**
     * Displays the player's current rank on the UI, if there is an active leaderboard AND the player
     * is currently ranking (i.e. 0 not allowed as valid rank).
     */
    private fun showRank(item: LeaderboardItem?) {
        if (item != null && activity != null) {
            val fragmentManager = activity?.supportFragmentManager

            if (fragmentManager != null && !fragmentManager.isDestroyed) {
                val viewModel = ViewModelProvider(this@LobbyFragment, viewModelFactory).get(LobbyViewModel::class.java)
                // A rank of −1 or 0 means the user is not ranked and is shown as "-". Any other
                // rank is shown as its number, and the value is also stored before the view model
                // reloads.
                val rankUser: String = item.rank.takeIf { it != -1 && it != 0 }?.toString() ?: "-"
                PrefsTools.writeString("key_rank_user", rankUser)
                viewModel.initData()

                rankUserLabel?.text = rankUser
            }
        }
    }

    /**
     * Loads a sponsor image from a URL and displays it on the UI.
     */
    private fun loadSponsor(sponsorCaption: TextView?, sponsorImage: ImageView?) {
        // Sponsors show only when sponsor_enable is non-empty and parses as true. The image URL
        // goes through addSecureProtocol, and tapping the image opens sponsor_link.
        if (AppSettings.getString("sponsor_enable") != null) {
            val sponsorEnableText = AppSettings.getString("sponsor_enable")
            if (sponsorEnableText.length != 0) {
                val sponsorEnabled: Boolean = java.lang.Boolean.valueOf(AppSettings.getString("sponsor_enable"))
                if (sponsorEnabled) {
                    sponsorImage?.let {
                        it.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                UrlTools.openUrlExternally(activity, UrlTools.fixUrl(AppSettings.getString("sponsor_link")))
                            }
                        })
                    }
                    val sponsorImageUrl = UrlTools.addSecureProtocol(AppSettings.getString("sponsor_image"))
                    Picasso.get().load(sponsorImageUrl).into(sponsorImage)
                    sponsorCaption?.text = AppSettings.getString("text_sponsor_introduction")
                }
            }
        }
    }

    /**
     * Processes the information fetched about the upcoming live event and updates the eventDateText, eventTimeText layout field values.
     *
     * @param upcomingEvent upcoming live event
     */
    private fun processUpcomingEvent(upcomingEvent: Event) {
        Logger.log(logTag, "processEventData: " + upcomingEvent.name)
        // The event's startAt replaces the parsed startTime. applyEventData is posted to the main
        // looper, so this method can run on any thread.
        val eventData = Enmasse.getGson().fromJson(upcomingEvent.customFields, EventData::class.java)
        eventData.startTime = upcomingEvent.startAt
        Handler(Looper.getMainLooper()).post {
            Logger.log(logTag, "eventData loaded!")
            applyEventData(eventData)
        }
    }

    /**
     * Opens the GameActivity for the live event, if there is an event and a network connection.
     */
    private fun openGameActivity(currentLiveEvent: Event?) {
        Logger.log(logTag, "openGameActivity")
        // Nothing opens without an activity, an event or a network connection.
        if (activity != null && currentLiveEvent != null) {
            if (NetworkTools.isConnected(activity)) {
                // Non-empty history containing a Trivia element gives FORFUN_PROMPT when
                // play-for-fun is enabled for the event, and GUEST otherwise. Any other history
                // starts as PLAYING.
                val playerState = if (!currentLiveEvent.history.isEmpty() && hasTriviaElement(currentLiveEvent)) {
                    if (AppSettings.isPlayForFunEnabled(currentLiveEvent)) {
                        PlayerState.FORFUN_PROMPT
                    } else {
                        PlayerState.GUEST
                    }
                } else {
                    PlayerState.PLAYING
                }

                val intent = Intent(activity, GameActivity::class.java)
                // SINGLE_TOP with CLEAR_TOP reuses a running GameActivity in the task and clears
                // the activities above it instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("event_id", currentLiveEvent.id)
                intent.putExtra("player_state", playerState)
                // is_late is true for every state except PLAYING.
                intent.putExtra("is_late", if (playerState == PlayerState.PLAYING) false else true)
                // Started from the activity with request code 2, the value onActivityResult
                // matches for game returns.
                activity?.startActivityForResult(intent, 2)
            }
        }
    }

    companion object {

        internal val logTag = LobbyFragment::class.java.simpleName
        /**
         * The extra-lives and shop request codes are matched in onActivityResult to re-enable
         * their buttons.
         */
        const val REQUEST_CODE_EXTRA_LIVES = 3
        const val REQUEST_CODE_VIRTUAL_CURRENCY = 4

        /**
         * Game result codes. onActivityResult here handles RESULT_CODE_LEAVE and
         * RESULT_CODE_GAME_END.
         */
        const val RESULT_CODE_LEAVE = 11
        const val RESULT_CODE_GAME_END = 12
        const val RESULT_CODE_GAME_END_GUEST = 13
        const val RESULT_CODE_CURRENCY_EXCHANGED = 14

        /**
         * Get a new instance of LobbyFragment.
         *
         * @return new LobbyFragment instance
         */
        fun newInstance() = LobbyFragment()

        /**
         * True when any history element is Trivia. An empty history gives false.
         */
        fun hasTriviaElement(currentLiveEvent: Event): Boolean = currentLiveEvent.history.any { it is Trivia }
    }
}
