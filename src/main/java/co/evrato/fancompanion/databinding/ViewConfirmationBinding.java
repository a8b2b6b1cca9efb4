/*
 * Declares the binding for the view_confirmation layout. It holds the six views that a subclass
 * passes in through the constructor, plus a FriendsViewModel variable whose setter the subclass
 * supplies. The static inflate and bind methods create a binding for that layout, or attach one to
 * an existing view, through the data binding library. They use its default component when none is
 * given.
 */
package co.evrato.fancompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.viewmodels.friends.FriendsViewModel;

public abstract class ViewConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView confirmationAvatar;

  @NonNull
  public final Button confirmationCancel;

  @NonNull
  public final ImageButton confirmationClose;

  @NonNull
  public final ConstraintLayout confirmationLayout;

  @NonNull
  public final TextView confirmationTitle;

  @NonNull
  public final Button confirmationYes;

  /**
   * Going through the subclass setter, not writing this field directly, is what raises a dirty
   * flag and requests a rebind.
   */
  @Bindable
  public FriendsViewModel mViewModel;

  public ViewConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView confirmationAvatar, Button confirmationCancel, ImageButton confirmationClose,
      ConstraintLayout confirmationLayout, TextView confirmationTitle, Button confirmationYes) {
    // _localFieldCount sizes the base class's table of watched fields, one entry for each LiveData
    // or observable the layout observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmationAvatar = confirmationAvatar;
    this.confirmationCancel = confirmationCancel;
    this.confirmationClose = confirmationClose;
    this.confirmationLayout = confirmationLayout;
    this.confirmationTitle = confirmationTitle;
    this.confirmationYes = confirmationYes;
  }

  public abstract void setViewModel(@Nullable FriendsViewModel viewModel);

  @Nullable
  public FriendsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated layout is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewConfirmationBinding>inflateInternal(inflater, R.layout.view_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated unattached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ViewConfirmationBinding>inflateInternal(inflater, R.layout.view_confirmation, null, false, component);
  }

  public static ViewConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that already holds this layout, instead of inflating a new one.
    return (ViewConfirmationBinding)bind(component, view, R.layout.view_confirmation);
  }
}
