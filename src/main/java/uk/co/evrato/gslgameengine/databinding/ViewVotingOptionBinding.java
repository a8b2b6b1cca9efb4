/*
 * Abstract binding for the view_voting_option layout, exposing the root, the option row and its
 * text, a percent text and a progress bar. It also holds a VoteViewModel as its bindable variable.
 * The static inflate and bind methods either inflate that layout or wrap a view already inflated
 * from it. They use the default DataBindingComponent unless one is passed, and cast the result to
 * this type. A subclass implements setViewModel and fills the views from it.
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
import uk.co.evrato.gslgameengine.viewmodel.VoteViewModel;

public abstract class ViewVotingOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final AppCompatTextView optionTv;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final ProgressBar percentage;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Last value passed to setViewModel; getViewModel returns it unchanged and may return null.
   */
  @Bindable
  public VoteViewModel mViewModel;

  /**
   * The views are passed in ready-made from the subclass's slot lookup; this constructor only
   * stores them.
   */
  public ViewVotingOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout optionLayout, AppCompatTextView optionTv, TextView percentTv,
      ProgressBar percentage, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionLayout = optionLayout;
    this.optionTv = optionTv;
    this.percentTv = percentTv;
    this.percentage = percentage;
    this.rootView = rootView;
  }

  /**
   * The implementation decides which view model properties reach which views and when the rebind
   * happens.
   */
  public abstract void setViewModel(@Nullable VoteViewModel viewModel);

  @Nullable
  public VoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewVotingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVotingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_voting_option and, if attachToRoot is true, adds it to root.
    return (ViewVotingOptionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_voting_option, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVotingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVotingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the returned root itself.
    return (ViewVotingOptionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_voting_option, null, false, component);
  }

  /**
   * Use on a view inflated from view_voting_option without data binding, for example inside
   * another layout.
   */
  public static ViewVotingOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVotingOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding succeeds only if the view comes from this layout id; otherwise the cast to this type
    // cannot hold.
    return (ViewVotingOptionBinding) ViewDataBinding.bind(component, view, R.layout.view_voting_option);
  }
}
