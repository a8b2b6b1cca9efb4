/*
 * Declares the binding for the view_loading_progress layout. It holds the root FrameLayout and a
 * nullable Boolean isLoading whose setter a subclass supplies. The static inflate and bind methods
 * create a binding for that layout, or attach one to an existing view, using the data binding
 * library's default component when none is given.
 */
package co.evrato.fancompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;

public abstract class ViewLoadingProgressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * A boxed Boolean, so it can be null; the implementation treats null like false and hides the
   * layout.
   */
  @Bindable
  public Boolean mIsLoading;

  public ViewLoadingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
  }

  /**
   * The implementation stores the value, raises a dirty flag and requests a rebind, so the view
   * changes on the next executeBindings.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ViewLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated layout is
    // added to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingProgressBinding>inflateInternal(inflater, R.layout.view_loading_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated unattached and without container layout
    // parameters.
    return ViewDataBinding.<ViewLoadingProgressBinding>inflateInternal(inflater, R.layout.view_loading_progress, null, false, component);
  }

  public static ViewLoadingProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadingProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that already holds this layout, instead of inflating one.
    return (ViewLoadingProgressBinding)bind(component, view, R.layout.view_loading_progress);
  }
}
