/*
 * Gives typed access to the five views of the item_leaderboard layout and declares one bindable
 * value, the leaderboard profile. Instances come from the static inflate and bind factories, which
 * pass the layout id to ViewDataBinding and cast the result. When no component is given, they use
 * DataBindingUtil.getDefaultComponent(). setProfile is left to a subclass, which stores the value
 * and updates the views.
 */
package co.evrato.fancompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.model.leaderboard.LeaderboardProfileDto;

public abstract class ItemLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final View leaderboardDividerDefault;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView rankLabel;

  @NonNull
  public final AppCompatTextView winningsLabel;

  /**
   * getProfile reads this field directly; it is written only through setProfile, so the change is
   * flagged for the next binding pass.
   */
  @Bindable
  public LeaderboardProfileDto mProfile;

  /**
   * The subclass passes in the views it located in the inflated layout; _localFieldCount sets how
   * many observable fields are tracked.
   */
  public ItemLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage, View leaderboardDividerDefault, AppCompatTextView nameLabel,
      AppCompatTextView rankLabel, AppCompatTextView winningsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.leaderboardDividerDefault = leaderboardDividerDefault;
    this.nameLabel = nameLabel;
    this.rankLabel = rankLabel;
    this.winningsLabel = winningsLabel;
  }

  public abstract void setProfile(@Nullable LeaderboardProfileDto profile);

  @Nullable
  public LeaderboardProfileDto getProfile() {
    return mProfile;
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent and no attaching here, so the caller has to add the returned root view to
    // a container.
    return ViewDataBinding.<ItemLeaderboardBinding>inflateInternal(inflater, R.layout.item_leaderboard, null, false, bindingComponent);
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is given it supplies layout parameters, and attachToRoot decides whether the view
    // is also added to it.
    return ViewDataBinding.<ItemLeaderboardBinding>inflateInternal(inflater, R.layout.item_leaderboard, root, attachToRoot, bindingComponent);
  }

  public static ItemLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaderboardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if view is the root of an item_leaderboard layout.
    return (ItemLeaderboardBinding)bind(bindingComponent, view, R.layout.item_leaderboard);
  }
}
