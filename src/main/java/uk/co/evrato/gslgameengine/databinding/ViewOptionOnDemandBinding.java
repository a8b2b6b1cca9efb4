/*
 * Abstract binding for the view_option_on_demand layout, exposing six views: the root, the answer
 * row and its text, a progress bar, a votes text and a virtual-credit text. It also holds an
 * OnDemandOptionViewModel as its bindable variable. The static inflate and bind methods inflate
 * that layout, or attach to a view already inflated from it, and cast the result to this type. A
 * subclass implements setViewModel and moves the view model's values into the views.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.OnDemandOptionViewModel;

public abstract class ViewOptionOnDemandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final AppCompatTextView answerTv;

  @NonNull
  public final ProgressBar percentage;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView virtualCredit;

  @NonNull
  public final TextView votesTv;

  /**
   * Last view model given to setViewModel; may be null, in which case the views are bound from
   * null values.
   */
  @Bindable
  public OnDemandOptionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the subclass passes 1
   * for a LiveData.
   */
  public ViewOptionOnDemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answerLayout, AppCompatTextView answerTv, ProgressBar percentage,
      ConstraintLayout rootView, TextView virtualCredit, TextView votesTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerLayout = answerLayout;
    this.answerTv = answerTv;
    this.percentage = percentage;
    this.rootView = rootView;
    this.virtualCredit = virtualCredit;
    this.votesTv = votesTv;
  }

  /**
   * The implementation marks the view model dirty and requests a rebind, so views change on the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable OnDemandOptionViewModel viewModel);

  @Nullable
  public OnDemandOptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewOptionOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOptionOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_option_on_demand into the given parent, attaching only when
    // attachToRoot is true.
    return (ViewOptionOnDemandBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_option_on_demand, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOptionOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOptionOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root's layout parameters are not taken from a container.
    return (ViewOptionOnDemandBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_option_on_demand, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_option_on_demand.
   */
  public static ViewOptionOnDemandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOptionOnDemandBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the one the view was inflated from for this cast to succeed.
    return (ViewOptionOnDemandBinding) ViewDataBinding.bind(component, view,
        R.layout.view_option_on_demand);
  }
}
