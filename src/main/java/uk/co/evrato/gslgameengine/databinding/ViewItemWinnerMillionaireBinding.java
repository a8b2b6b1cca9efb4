/*
 * Gives typed access to the view_item_winner_millionaire layout, with the same shape as
 * ViewItemWinnerBinding: one AppCompatImageView field, a bindable WinnerDataViewModel item, and
 * inflate and bind factories. Each factory reaches inflateInternal or bind with the millionaire
 * layout id. That id is the only difference from the plain winner row. setItem is left abstract,
 * so a subclass decides how the item reaches the views.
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
 * One row of the millionaire winners list (view_item_winner_millionaire): the winner's avatar and
 * name, bound from the variable item.
 */
public abstract class ViewItemWinnerMillionaireBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatarWinner;

  /**
   * It stays null until a subclass assigns it, and getItem returns it unchanged.
   */
  @Bindable
  protected WinnerDataViewModel mItem;

  /**
   * The avatar view is taken as given; a subclass picks it out of the inflated view tree.
   */
  protected ViewItemWinnerMillionaireBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAvatarWinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatarWinner = ivAvatarWinner;
  }

  public abstract void setItem(@Nullable WinnerDataViewModel item);

  @Nullable
  public WinnerDataViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewItemWinnerMillionaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload falls through to the deprecated four-argument one, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemWinnerMillionaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemWinnerMillionaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the millionaire layout and returns its binding, which is cast here
    // to this type.
    return (ViewItemWinnerMillionaireBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_winner_millionaire, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemWinnerMillionaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root null and attachToRoot false leave the inflated row without a parent.
    return (ViewItemWinnerMillionaireBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_winner_millionaire, null, false, component);
  }

  public static ViewItemWinnerMillionaireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemWinnerMillionaireBinding bind(@NonNull View view, @Nullable Object component) {
    // This overload wraps a view that is already inflated instead of creating a new one.
    return (ViewItemWinnerMillionaireBinding)bind(component, view, R.layout.view_item_winner_millionaire);
  }
}
