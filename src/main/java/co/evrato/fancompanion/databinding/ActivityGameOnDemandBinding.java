/*
 * Abstract binding for the activity_game_on_demand layout, exposing its FrameLayout container and
 * a bindable GameOnDemandViewModelForProd. The static inflate and bind methods pass the layout id
 * to ViewDataBinding, which builds the concrete subclass. That subclass decides what setViewModel
 * does with the model.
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
import co.evrato.fancompanion.ui.game.viewmodel.GameOnDemandViewModelForProd;

public abstract class ActivityGameOnDemandBinding extends ViewDataBinding {
  /**
   * The container view is found in the inflated layout and handed in by the subclass constructor;
   * it is never reassigned.
   */
  @NonNull
  public final FrameLayout container;

  @Bindable
  public GameOnDemandViewModelForProd mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass registers with ViewDataBinding.
   * container must already be resolved from the inflated tree.
   */
  public ActivityGameOnDemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable GameOnDemandViewModelForProd viewModel);

  @Nullable
  public GameOnDemandViewModelForProd getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGameOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil. With attachToRoot true the
    // inflated view is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameOnDemandBinding>inflateInternal(inflater, R.layout.activity_game_on_demand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameOnDemandBinding>inflateInternal(inflater, R.layout.activity_game_on_demand, null, false, component);
  }

  public static ActivityGameOnDemandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameOnDemandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_game_on_demand layout.
    return (ActivityGameOnDemandBinding)ViewDataBinding.bind(component, view, R.layout.activity_game_on_demand);
  }
}
