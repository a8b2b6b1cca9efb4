/*
 * Abstract binding for the view_loading layout, holding its four views and a bindable loading
 * string. The static inflate and bind methods either inflate that layout or attach to a view
 * already inflated from it, and return the binding cast to this type, using the default
 * DataBindingComponent unless one is given. A subclass supplies setLoading, which decides how the
 * string reaches the views.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;

public abstract class ViewLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoadingImage;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final RelativeLayout root;

  /**
   * Holds the last value given to setLoading; getLoading returns it without reading any view.
   */
  @Bindable
  public String mLoading;

  public ViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLoadingImage, ImageView loadingIcon, TextView loadingTv, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoadingImage = llLoadingImage;
    this.loadingIcon = loadingIcon;
    this.loadingTv = loadingTv;
    this.root = root;
  }

  /**
   * The implementing subclass stores the value, marks it dirty and requests a rebind rather than
   * changing views at once.
   */
  public abstract void setLoading(@Nullable String loading);

  @Nullable
  public String getLoading() {
    return mLoading;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_loading under the given parent and returns the binding made for it.
    return (ViewLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_loading, root,
        attachToRoot, component);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated root has no parent, and the caller must add it to
    // a view hierarchy.
    return (ViewLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_loading, null,
        false, component);
  }

  /**
   * For a view already inflated from view_loading, such as one taken from a parent layout.
   */
  public static ViewLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which layout the view came from, so the right binding type is
    // created.
    return (ViewLoadingBinding) ViewDataBinding.bind(component, view, R.layout.view_loading);
  }
}
