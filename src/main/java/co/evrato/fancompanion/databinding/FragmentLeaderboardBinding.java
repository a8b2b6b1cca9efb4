/*
 * Declares the typed binding for the leaderboard layout. It holds direct views, two nested
 * bindings for included layouts (a current-user row and a loading view) and a bindable
 * LeaderboardViewModel. Static inflate and bind methods resolve R.layout.fragment_leaderboard and
 * return the concrete subclass, which implements setViewModel.
 */
package co.evrato.fancompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardViewModel;

/**
 * Instances come only from inflate or bind; a subclass fills the fields through the constructor
 * and applies the model to the views.
 */
public abstract class FragmentLeaderboardBinding extends ViewDataBinding {
  /**
   * This is a child binding of an included item layout, not a plain view, so its own views are
   * reached through its fields.
   */
  @NonNull
  public final ItemLeaderboardBinding leaderboardCurrentUser;

  @NonNull
  public final View leaderboardDivider;

  @NonNull
  public final RecyclerView leaderboardList;

  @NonNull
  public final AppCompatTextView leaderboardSortTitle;

  @NonNull
  public final SwitchCompat leaderboardSwitch;

  @NonNull
  public final TextView leaderboardSwitchMoney;

  @NonNull
  public final TextView leaderboardSwitchQp;

  /**
   * Also a child binding, for the included loading-progress layout.
   */
  @NonNull
  public final ViewLoadingProgressBinding loadingLayout;

  @NonNull
  public final Button timeButton;

  @NonNull
  public final Button usersButton;

  /**
   * Holds the current model; only the subclass's setViewModel writes it.
   */
  @Bindable
  public LeaderboardViewModel mViewModel;

  /**
   * Both nested binding arguments must be built before this constructor runs, since it links them
   * to this binding.
   */
  public FragmentLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemLeaderboardBinding leaderboardCurrentUser, View leaderboardDivider,
      RecyclerView leaderboardList, AppCompatTextView leaderboardSortTitle,
      SwitchCompat leaderboardSwitch, TextView leaderboardSwitchMoney, TextView leaderboardSwitchQp,
      ViewLoadingProgressBinding loadingLayout, Button timeButton, Button usersButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaderboardCurrentUser = leaderboardCurrentUser;
    // Registers the current-user binding as contained by this one, so that binding's rebind
    // requests pass through this parent; the link must follow the field assignment because it uses
    // the stored reference.
    setContainedBinding(this.leaderboardCurrentUser);
    this.leaderboardDivider = leaderboardDivider;
    this.leaderboardList = leaderboardList;
    this.leaderboardSortTitle = leaderboardSortTitle;
    this.leaderboardSwitch = leaderboardSwitch;
    this.leaderboardSwitchMoney = leaderboardSwitchMoney;
    this.leaderboardSwitchQp = leaderboardSwitchQp;
    this.loadingLayout = loadingLayout;
    // Links the loading-layout binding the same way, right after it is stored.
    setContainedBinding(this.loadingLayout);
    this.timeButton = timeButton;
    this.usersButton = usersButton;
  }

  public abstract void setViewModel(@Nullable LeaderboardViewModel viewModel);

  @Nullable
  public LeaderboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding together; root only supplies layout parameters
    // unless attachToRoot is true.
    return ViewDataBinding.<FragmentLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds without a parent and leaves the view detached; the caller must add the root to a
    // container.
    return ViewDataBinding.<FragmentLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_leaderboard, null, false, component);
  }

  public static FragmentLeaderboardBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for this layout id to the leaderboard type.
    return (FragmentLeaderboardBinding)bind(component, view, R.layout.fragment_leaderboard);
  }
}
