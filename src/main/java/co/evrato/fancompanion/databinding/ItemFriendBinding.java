/*
 * Gives typed access to the views of the item_friend layout and declares the three bindable values
 * the layout reads: the accept label, the friend record and the decline label. Callers get an
 * instance only through the static inflate or bind factories. These hand the layout id to
 * ViewDataBinding and cast the result. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass implements the setters and copies the stored
 * values into the view fields during a binding pass.
 */
package co.evrato.fancompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.model.friends.FriendDto;

public abstract class ItemFriendBinding extends ViewDataBinding {
  @NonNull
  public final Button friendAccept;

  @NonNull
  public final ImageView friendAvatar;

  @NonNull
  public final Button friendDecline;

  @NonNull
  public final ImageView friendEdit;

  @NonNull
  public final ImageView friendNotification;

  @NonNull
  public final TextView friendStatus;

  @NonNull
  public final Group friendStatusButtons;

  @NonNull
  public final View friendStatusDivider;

  @NonNull
  public final ImageView friendStatusImage;

  @NonNull
  public final TextView friendTitle;

  /**
   * These fields back the bindable values. The getters return them directly, while writes go
   * through the abstract setters so the subclass can mark what changed and schedule a rebind.
   */
  @Bindable
  public String mAccept;

  @Bindable
  public FriendDto mFriend;

  @Bindable
  public String mDecline;

  /**
   * Receives every view the subclass has already located in the inflated layout; _localFieldCount
   * is how many observable fields the superclass must track.
   */
  public ItemFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button friendAccept, ImageView friendAvatar, Button friendDecline, ImageView friendEdit,
      ImageView friendNotification, TextView friendStatus, Group friendStatusButtons,
      View friendStatusDivider, ImageView friendStatusImage, TextView friendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendAccept = friendAccept;
    this.friendAvatar = friendAvatar;
    this.friendDecline = friendDecline;
    this.friendEdit = friendEdit;
    this.friendNotification = friendNotification;
    this.friendStatus = friendStatus;
    this.friendStatusButtons = friendStatusButtons;
    this.friendStatusDivider = friendStatusDivider;
    this.friendStatusImage = friendStatusImage;
    this.friendTitle = friendTitle;
  }

  public abstract void setAccept(@Nullable String accept);

  @Nullable
  public String getAccept() {
    return mAccept;
  }

  public abstract void setFriend(@Nullable FriendDto friend);

  @Nullable
  public FriendDto getFriend() {
    return mFriend;
  }

  public abstract void setDecline(@Nullable String decline);

  @Nullable
  public String getDecline() {
    return mDecline;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned view belongs to no parent, so the
    // caller must add it to a container itself.
    return ViewDataBinding.<ItemFriendBinding>inflateInternal(inflater, R.layout.item_friend, null, false, bindingComponent);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is given it supplies layout parameters for the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<ItemFriendBinding>inflateInternal(inflater, R.layout.item_friend, root, attachToRoot, bindingComponent);
  }

  public static ItemFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of an item_friend layout.
    return (ItemFriendBinding)bind(bindingComponent, view, R.layout.item_friend);
  }
}
