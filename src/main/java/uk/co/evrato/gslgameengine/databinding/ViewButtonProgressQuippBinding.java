/*
 * Base binding for the view_button_progress_quipp layout, exposing its shadow view, FrameLayout
 * container, ProgressBar and TextView as final fields. The static inflate and bind methods reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. They use
 * DataBindingUtil.getDefaultComponent() when no component is given and cast the result to this
 * type. ViewButtonProgressQuippBindingImpl supplies the views by position and handles rebinding.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;

public abstract class ViewButtonProgressQuippBinding extends ViewDataBinding {
  @NonNull
  public final View btnShadow;

  @NonNull
  public final FrameLayout btnView;

  @NonNull
  public final ProgressBar percentage;

  @NonNull
  public final TextView tvButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the four view references are fixed here and
   * never reassigned.
   */
  public ViewButtonProgressQuippBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnShadow, FrameLayout btnView, ProgressBar percentage, TextView tvButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShadow = btnShadow;
    this.btnView = btnView;
    this.percentage = percentage;
    this.tvButton = tvButton;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with a null root, nothing is
   * attached.
   */
  @NonNull
  public static ViewButtonProgressQuippBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewButtonProgressQuippBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as passing null and false with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewButtonProgressQuippBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewButtonProgressQuippBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_button_progress_quipp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewButtonProgressQuippBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewButtonProgressQuippBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_button_progress_quipp, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one, using the default
   * component.
   */
  public static ViewButtonProgressQuippBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewButtonProgressQuippBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewButtonProgressQuippBinding)ViewDataBinding.bind(component, view, R.layout.view_button_progress_quipp);
  }
}
