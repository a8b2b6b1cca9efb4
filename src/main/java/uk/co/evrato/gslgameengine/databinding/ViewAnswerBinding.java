/*
 * Declares the binding for a single answer row: six typed view handles from the answer layout and
 * an AnswerViewModel slot. Static factories inflate or bind that layout. The shorter inflate and
 * bind overloads fill in DataBindingUtil's default component and delegate to the versions that
 * pass the view_answer layout id to ViewDataBinding. A concrete subclass sets the view fields once
 * through the constructor and implements setViewModel.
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
import uk.co.evrato.gslgameengine.viewmodel.AnswerViewModel;

public abstract class ViewAnswerBinding extends ViewDataBinding {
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

  @Bindable
  public AnswerViewModel mViewModel;

  /**
   * The views are passed in already looked up from the answer layout, and each final field is
   * assigned once here.
   */
  public ViewAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable AnswerViewModel viewModel);

  @Nullable
  public AnswerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated row is not attached to any container until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAnswerBinding>inflateInternal(inflater, R.layout.view_answer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the view_answer layout id, which decides the binding class the call returns.
    return ViewDataBinding.<ViewAnswerBinding>inflateInternal(inflater, R.layout.view_answer, null, false, component);
  }

  public static ViewAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the answer layout; a view from another layout
    // would not produce a ViewAnswerBinding.
    return (ViewAnswerBinding)bind(component, view, R.layout.view_answer);
  }
}
