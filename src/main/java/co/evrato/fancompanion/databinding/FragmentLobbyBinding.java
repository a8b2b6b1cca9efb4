/*
 * Declares the typed view holder for the fragment_lobby layout: one final field per view with an
 * id, each set once by the constructor, plus a bindable LobbyViewModel slot. The static inflate
 * and bind methods pass the layout id to ViewDataBinding, which builds the concrete binding.
 * Callers then reach the views through these fields.
 */
package co.evrato.fancompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.ui.CustomBackgroundImageView;
import co.evrato.fancompanion.ui.CustomTextViewComponent;
import co.evrato.fancompanion.ui.RewardAnimationView;
import co.evrato.fancompanion.ui.RewardButton;
import co.evrato.fancompanion.ui.animation.AnimatedCurrencyView;
import co.evrato.fancompanion.ui.misc.ExtendedViewPager;
import co.evrato.fancompanion.viewmodels.lobby.LobbyViewModel;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Abstract because setViewModel has no body here; instances come from the inflate and bind methods
 * below.
 */
public abstract class FragmentLobbyBinding extends ViewDataBinding {
  @NonNull
  public final CustomBackgroundImageView accountSummaryBackground;

  @NonNull
  public final ImageView arrowTop;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View bgLiveShowEnable;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Group cgTopImagesInHeader;

  @NonNull
  public final ConstraintLayout childContainer;

  @NonNull
  public final View emptyViewForNavSystemBar;

  @NonNull
  public final FrameLayout innerChildContainer;

  @NonNull
  public final CustomBackgroundImageView lobbyBg;

  @NonNull
  public final ImageButton lobbyFriends;

  @NonNull
  public final TextView lobbyFriendsNotification;

  @NonNull
  public final LinearLayout lobbyNotificationLayout;

  @NonNull
  public final ImageButton lobbyNow;

  @NonNull
  public final ExtendedViewPager lobbyPager;

  @NonNull
  public final ImageView logoQuipp;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final WormDotsIndicator pagerIndicator;

  @NonNull
  public final AnimatedCurrencyView rewardAnimatedTextLabel;

  @NonNull
  public final RewardAnimationView rewardAnimationView;

  @NonNull
  public final RewardButton rewardBtn;

  @NonNull
  public final TextView rewardMessage;

  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final RecyclerView rvTableInfoUser;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final CustomTextViewComponent tvRankUser;

  @NonNull
  public final CustomTextViewComponent usernameLabel;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final CustomTextViewComponent vcLabel;

  @NonNull
  public final CustomTextViewComponent yourBalanceIconAfter;

  @NonNull
  public final CustomTextViewComponent yourBalanceIconBefore;

  @NonNull
  public final CustomTextViewComponent yourBalanceValue;

  @Bindable
  public LobbyViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
   * track. Each view is stored in the field of the same name. The fields are final, so the set of
   * views cannot change after construction.
   */
  public FragmentLobbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBackgroundImageView accountSummaryBackground, ImageView arrowTop, ImageView avatarImage,
      View bgLiveShowEnable, ConstraintLayout bottomLayout, Group cgTopImagesInHeader,
      ConstraintLayout childContainer, View emptyViewForNavSystemBar, FrameLayout innerChildContainer,
      CustomBackgroundImageView lobbyBg, ImageButton lobbyFriends, TextView lobbyFriendsNotification,
      LinearLayout lobbyNotificationLayout, ImageButton lobbyNow, ExtendedViewPager lobbyPager,
      ImageView logoQuipp, TextView notificationText, WormDotsIndicator pagerIndicator,
      AnimatedCurrencyView rewardAnimatedTextLabel, RewardAnimationView rewardAnimationView,
      RewardButton rewardBtn, TextView rewardMessage, CoordinatorLayout rootContainer,
      RecyclerView rvTableInfoUser, ImageView topBg, CustomTextViewComponent tvRankUser,
      CustomTextViewComponent usernameLabel, View vLineBottom, View vLineTop,
      CustomTextViewComponent vcLabel, CustomTextViewComponent yourBalanceIconAfter,
      CustomTextViewComponent yourBalanceIconBefore, CustomTextViewComponent yourBalanceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSummaryBackground = accountSummaryBackground;
    this.arrowTop = arrowTop;
    this.avatarImage = avatarImage;
    this.bgLiveShowEnable = bgLiveShowEnable;
    this.bottomLayout = bottomLayout;
    this.cgTopImagesInHeader = cgTopImagesInHeader;
    this.childContainer = childContainer;
    this.emptyViewForNavSystemBar = emptyViewForNavSystemBar;
    this.innerChildContainer = innerChildContainer;
    this.lobbyBg = lobbyBg;
    this.lobbyFriends = lobbyFriends;
    this.lobbyFriendsNotification = lobbyFriendsNotification;
    this.lobbyNotificationLayout = lobbyNotificationLayout;
    this.lobbyNow = lobbyNow;
    this.lobbyPager = lobbyPager;
    this.logoQuipp = logoQuipp;
    this.notificationText = notificationText;
    this.pagerIndicator = pagerIndicator;
    this.rewardAnimatedTextLabel = rewardAnimatedTextLabel;
    this.rewardAnimationView = rewardAnimationView;
    this.rewardBtn = rewardBtn;
    this.rewardMessage = rewardMessage;
    this.rootContainer = rootContainer;
    this.rvTableInfoUser = rvTableInfoUser;
    this.topBg = topBg;
    this.tvRankUser = tvRankUser;
    this.usernameLabel = usernameLabel;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
    this.vcLabel = vcLabel;
    this.yourBalanceIconAfter = yourBalanceIconAfter;
    this.yourBalanceIconBefore = yourBalanceIconBefore;
    this.yourBalanceValue = yourBalanceValue;
  }

  /**
   * Accepts null to detach the model; how the value is stored and rebound is left to the concrete
   * binding.
   */
  public abstract void setViewModel(@Nullable LobbyViewModel viewModel);

  /**
   * Returns whatever mViewModel holds, which is null until a model is assigned.
   */
  @Nullable
  public LobbyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated tree is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here: inflateInternal inflates R.layout.fragment_lobby and returns
   * its binding, typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLobbyBinding>inflateInternal(inflater, R.layout.fragment_lobby, root, attachToRoot, component);
  }

  /**
   * Same as the parent-less inflate above, but with a component passed in.
   */
  @NonNull
  @Deprecated
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLobbyBinding>inflateInternal(inflater, R.layout.fragment_lobby, null, false, component);
  }

  /**
   * Binds a view tree of this layout that is already inflated, using the default component.
   */
  public static FragmentLobbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed by R.layout.fragment_lobby, and the cast expects view to be that layout's
   * root.
   */
  @Deprecated
  public static FragmentLobbyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLobbyBinding)bind(component, view, R.layout.fragment_lobby);
  }
}
