/*
 * Declares the voting layout's binding: typed handles for its views, a VotingViewModel slot, and
 * static factories that inflate or bind the vote layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the vote layout id. The shorter overloads supply
 * DataBindingUtil's default component. A concrete subclass sets the final view fields once through
 * this constructor and implements setViewModel, which is the only place mViewModel should be
 * written.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.view.CustomLinearLayout;
import uk.co.evrato.gslgameengine.view.WhiteQView;
import uk.co.evrato.gslgameengine.viewmodel.VotingViewModel;

public abstract class FragmentVoteBinding extends ViewDataBinding {
  @NonNull
  public final CustomLinearLayout answerContainer;

  @NonNull
  public final ConstraintLayout clBgQuestion;

  @NonNull
  public final RelativeLayout countdownContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView pollLabel;

  @NonNull
  public final WhiteQView progress;

  @NonNull
  public final AppCompatTextView questionTv;

  @NonNull
  public final TextView remainingTv;

  @Bindable
  public VotingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks; the
   * vote implementation passes 2.
   */
  public FragmentVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLinearLayout answerContainer, ConstraintLayout clBgQuestion,
      RelativeLayout countdownContainer, Guideline guideline, Guideline guideline2,
      TextView pollLabel, WhiteQView progress, AppCompatTextView questionTv,
      TextView remainingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerContainer = answerContainer;
    this.clBgQuestion = clBgQuestion;
    this.countdownContainer = countdownContainer;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.pollLabel = pollLabel;
    this.progress = progress;
    this.questionTv = questionTv;
    this.remainingTv = remainingTv;
  }

  public abstract void setViewModel(@Nullable VotingViewModel viewModel);

  @Nullable
  public VotingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so every inflate path ends in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoteBinding>inflateInternal(inflater, R.layout.fragment_vote, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is not attached to any container.
    return ViewDataBinding.<FragmentVoteBinding>inflateInternal(inflater, R.layout.fragment_vote, null, false, component);
  }

  public static FragmentVoteBinding bind(@NonNull View view) {
    // The view passed in must come from the vote layout; the cast in the overload below relies on
    // the layout id matching.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVoteBinding)bind(component, view, R.layout.fragment_vote);
  }
}
