/*
 * Gives typed access to the view_item_winner layout. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, and casts the result to this
 * type. ViewItemWinnerBindingImpl supplies setItem, which stores mItem, marks it dirty and
 * requests a rebind. That rebind writes the item's avatar and name into the row.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.WinnerDataViewModel;

/**
 * One row of the winners list (view_item_winner): the winner's avatar and
 * name, bound from the variable item.
 */
public abstract class ViewItemWinnerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatarWinner;

  /**
   * Only setItem in the subclass assigns this. getItem returns it as is, so it is null until an
   * item is set.
   */
  @Bindable
  protected WinnerDataViewModel mItem;

  /**
   * The subclass takes ivAvatarWinner from slot 1 of its bindings array. It passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected ViewItemWinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAvatarWinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatarWinner = ivAvatarWinner;
  }

  /**
   * In ViewItemWinnerBindingImpl, a null item still triggers a pass, and that pass writes null to
   * both the avatar and the name.
   */
  public abstract void setItem(@Nullable WinnerDataViewModel item);

  @Nullable
  public WinnerDataViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewItemWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the deprecated overloads take an explicit component; the others pass DataBindingUtil's
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewItemWinnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_winner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the row is inflated without a parent, for the caller
    // to attach.
    return (ViewItemWinnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_winner, null, false, component);
  }

  public static ViewItemWinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemWinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemWinnerBinding)bind(component, view, R.layout.view_item_winner);
  }
}
