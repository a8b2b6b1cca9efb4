/*
 * Declares the winners layout's binding: two included sub-bindings, one for the default winners
 * view and one for the millionaire view, plus a ResultViewModel slot. Static factories inflate or
 * bind the winners layout. The constructor stores each included binding and registers it as
 * contained by this one before the subclass finishes setup.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.ResultViewModel;

public abstract class FragmentWinnersBinding extends ViewDataBinding {
  @NonNull
  public final ViewWinnersScreenDefaultBinding viewWinnersDefault;

  @NonNull
  public final ViewWinnersScreenMillionaireBinding viewWinnersMillionaire;

  @Bindable
  public ResultViewModel mViewModel;

  /**
   * Both included bindings arrive already built from the winners layout and are stored as final
   * fields.
   */
  public FragmentWinnersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewWinnersScreenDefaultBinding viewWinnersDefault,
      ViewWinnersScreenMillionaireBinding viewWinnersMillionaire) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewWinnersDefault = viewWinnersDefault;
    // Registering the child as contained means a rebind the child requests is routed through this
    // parent binding.
    setContainedBinding(this.viewWinnersDefault);
    this.viewWinnersMillionaire = viewWinnersMillionaire;
    setContainedBinding(this.viewWinnersMillionaire);
  }

  public abstract void setViewModel(@Nullable ResultViewModel viewModel);

  @Nullable
  public ResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the winners layout id, so the binding returned is the one matching that layout.
    return ViewDataBinding.<FragmentWinnersBinding>inflateInternal(inflater, R.layout.fragment_winners, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWinnersBinding>inflateInternal(inflater, R.layout.fragment_winners, null, false, component);
  }

  public static FragmentWinnersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWinnersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the winners layout.
    return (FragmentWinnersBinding)bind(component, view, R.layout.fragment_winners);
  }
}
