/*
 * Gives typed access to the ten views of the item_lobby_info_user layout, including image views,
 * text views, a Group and two plain views. It also declares one bindable value, a LobbyDataModel.
 * Instances come from the static inflate and bind factories, which pass the layout id to
 * ViewDataBinding and cast the result. When no component argument is given, they use
 * DataBindingUtil.getDefaultComponent(). setDataItem is abstract, so storing the value and
 * refreshing the views is up to a subclass.
 */
package co.evrato.fancompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.lvis.lobby.LobbyDataModel;

public abstract class ItemLobbyInfoUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonExtraLives;

  @NonNull
  public final Group grExtraLive;

  @NonNull
  public final AppCompatImageView ivRankUser;

  @NonNull
  public final AppCompatImageView ivShowInfoAbout;

  @NonNull
  public final AppCompatTextView tvExtraLives;

  @NonNull
  public final AppCompatTextView tvShowInfoAbout;

  @NonNull
  public final AppCompatTextView tvUserBalance;

  @NonNull
  public final AppCompatTextView tvUserBalanceTitle;

  @NonNull
  public final View vBottomView;

  @NonNull
  public final View vClickable;

  /**
   * getDataItem returns this field as is; setDataItem is the setter a subclass implements for it.
   */
  @Bindable
  public LobbyDataModel mDataItem;

  /**
   * Takes from the subclass the views already found in the inflated layout; _localFieldCount tells
   * the superclass how many observable fields to track.
   */
  public ItemLobbyInfoUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonExtraLives, Group grExtraLive, AppCompatImageView ivRankUser,
      AppCompatImageView ivShowInfoAbout, AppCompatTextView tvExtraLives,
      AppCompatTextView tvShowInfoAbout, AppCompatTextView tvUserBalance,
      AppCompatTextView tvUserBalanceTitle, View vBottomView, View vClickable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExtraLives = buttonExtraLives;
    this.grExtraLive = grExtraLive;
    this.ivRankUser = ivRankUser;
    this.ivShowInfoAbout = ivShowInfoAbout;
    this.tvExtraLives = tvExtraLives;
    this.tvShowInfoAbout = tvShowInfoAbout;
    this.tvUserBalance = tvUserBalance;
    this.tvUserBalanceTitle = tvUserBalanceTitle;
    this.vBottomView = vBottomView;
    this.vClickable = vClickable;
  }

  public abstract void setDataItem(@Nullable LobbyDataModel dataItem);

  @Nullable
  public LobbyDataModel getDataItem() {
    return mDataItem;
  }

  @NonNull
  public static ItemLobbyInfoUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the process-wide default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLobbyInfoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the view comes back detached for the caller to
    // add.
    return ViewDataBinding.<ItemLobbyInfoUserBinding>inflateInternal(inflater, R.layout.item_lobby_info_user, null, false, bindingComponent);
  }

  @NonNull
  public static ItemLobbyInfoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLobbyInfoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is given, its layout parameters are applied, and attachToRoot decides whether the
    // view is added to it now.
    return ViewDataBinding.<ItemLobbyInfoUserBinding>inflateInternal(inflater, R.layout.item_lobby_info_user, root, attachToRoot, bindingComponent);
  }

  public static ItemLobbyInfoUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLobbyInfoUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of an item_lobby_info_user layout.
    return (ItemLobbyInfoUserBinding)bind(bindingComponent, view, R.layout.item_lobby_info_user);
  }
}
