/*
 * Typed access to the shadow view and the button of view_button_themed. Instances are made by
 * inflating the layout or by binding a view already inflated from it. Each convenience method
 * fills in DataBindingUtil.getDefaultComponent and forwards to a deprecated overload that takes
 * the component explicitly. That overload supplies the layout id and casts the result to this
 * type.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;

/**
 * Holds the shadow view and the button of view_button_themed (ThemeButton, the millionaire CTA). Instances come from inflate or bind,
 * and the subclass supplies the views.
 */
public abstract class ViewButtonThemedBinding extends ViewDataBinding {
  @NonNull
  public final View btnShadow;

  @NonNull
  public final Button btnView;

  public ViewButtonThemedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnShadow, Button btnView) {
    // Only the superclass sees the component and the root. After it returns, the two view fields
    // are fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShadow = btnShadow;
    this.btnView = btnView;
  }

  @NonNull
  public static ViewButtonThemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewButtonThemedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false: the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewButtonThemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewButtonThemedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_button_themed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewButtonThemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewButtonThemedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_button_themed, null, false, component);
  }

  /**
   * For a view that was already inflated elsewhere, for example by setContentView or by a parent
   * layout, this wraps it without inflating again.
   */
  public static ViewButtonThemedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewButtonThemedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from view_button_themed.
    return (ViewButtonThemedBinding)ViewDataBinding.bind(component, view, R.layout.view_button_themed);
  }
}
