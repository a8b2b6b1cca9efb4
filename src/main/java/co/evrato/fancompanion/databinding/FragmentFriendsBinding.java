/*
 * Abstract binding for the fragment_friends layout, holding its views, the included confirmation
 * binding and a bindable FriendsViewModel. The static inflate and bind methods resolve the layout
 * through ViewDataBinding, which builds the concrete subclass. That subclass implements
 * setViewModel and the actual binding of model values to the views.
 */
package co.evrato.fancompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.viewmodels.friends.FriendsViewModel;

public abstract class FragmentFriendsBinding extends ViewDataBinding {
  /**
   * Binding of the included confirmation layout. The constructor links it to this binding, so its
   * rebinds follow this one.
   */
  @NonNull
  public final ViewConfirmationBinding confirmationView;

  @NonNull
  public final TextView friendsAdd;

  @NonNull
  public final View friendsBackground;

  @NonNull
  public final TextView friendsDescription;

  @NonNull
  public final ImageButton friendsLeaderboard;

  @NonNull
  public final RecyclerView friendsRecyclerView;

  @NonNull
  public final EditText friendsSearch;

  @NonNull
  public final TextView friendsSearchError;

  @NonNull
  public final ImageView noFriendsCenterImage;

  @NonNull
  public final TextView noFriendsTitle;

  /**
   * The model last given to setViewModel; it is null until one is set, and getViewModel returns it
   * as is.
   */
  @Bindable
  public FriendsViewModel mViewModel;

  public FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewConfirmationBinding confirmationView, TextView friendsAdd, View friendsBackground,
      TextView friendsDescription, ImageButton friendsLeaderboard, RecyclerView friendsRecyclerView,
      EditText friendsSearch, TextView friendsSearchError, ImageView noFriendsCenterImage,
      TextView noFriendsTitle) {
    // The local field count tells ViewDataBinding how many observer slots to allocate for the
    // LiveData and the contained binding the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmationView = confirmationView;
    // Registers confirmationView as a contained binding, so its rebind requests are routed through
    // this parent binding instead of being scheduled on their own.
    setContainedBinding(this.confirmationView);
    this.friendsAdd = friendsAdd;
    this.friendsBackground = friendsBackground;
    this.friendsDescription = friendsDescription;
    this.friendsLeaderboard = friendsLeaderboard;
    this.friendsRecyclerView = friendsRecyclerView;
    this.friendsSearch = friendsSearch;
    this.friendsSearchError = friendsSearchError;
    this.noFriendsCenterImage = noFriendsCenterImage;
    this.noFriendsTitle = noFriendsTitle;
  }

  public abstract void setViewModel(@Nullable FriendsViewModel viewModel);

  @Nullable
  public FriendsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the view is added to root; otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class ViewDataBinding creates, so the result can be typed
    // as FragmentFriendsBinding.
    return ViewDataBinding.<FragmentFriendsBinding>inflateInternal(inflater, R.layout.fragment_friends, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches; the caller must add the root view.
    return ViewDataBinding.<FragmentFriendsBinding>inflateInternal(inflater, R.layout.fragment_friends, null, false, component);
  }

  public static FragmentFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_friends layout.
    return (FragmentFriendsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_friends);
  }
}
