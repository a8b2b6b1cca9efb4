/*
 * Declares the game fragment's binding type. It holds final references to the layout's views, the
 * nested loading binding and the bound GameViewModel. The static inflate overloads lead to
 * inflateInternal with R.layout.fragment_game, and the bind overloads lead to the base bind
 * lookup. Any overload called without a component passes DataBindingUtil's default component. A
 * subclass supplies setViewModel and the code that writes model values into these views.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.GameViewModel;

/**
 * The view fields are final and set once in the constructor, so they hold the same views for the
 * binding's whole life.
 */
public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView adTitle;

  @NonNull
  public final View bgViewOnlyAudioEnable;

  @NonNull
  public final TextView bottomPlayForFunLabel;

  @NonNull
  public final ImageView btnQuit;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout containerForAudioPanel;

  @NonNull
  public final FrameLayout dummyView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final ImageView imageLives;

  @NonNull
  public final ImageView imageSponsor;

  @NonNull
  public final ImageView imageViewers;

  /**
   * This field holds the included layout's own binding object, not a View. Its views are reached
   * through that binding.
   */
  @NonNull
  public final ViewLoadingBinding includeLoading;

  @NonNull
  public final AppCompatImageView ivAudioEqualizer;

  @NonNull
  public final AppCompatImageView ivMicrofone;

  @NonNull
  public final AppCompatTextView labelDemo;

  @NonNull
  public final TextView livesLabel;

  @NonNull
  public final TextView progressHeight;

  @NonNull
  public final FrameLayout questionContainer;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat switchIndicatorSound;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final AppCompatTextView tvAudioStreamEnable;

  @NonNull
  public final AppCompatTextView tvLabelSwitchState;

  @NonNull
  public final TextView vcLabel;

  @NonNull
  public final TextView viewersLabel;

  @NonNull
  public final FrameLayout winnersContainer;

  /**
   * Holds the last model given to the subclass's setViewModel and is read back by getViewModel. It
   * is null until a model is set.
   */
  @Bindable
  public GameViewModel mViewModel;

  /**
   * The parameter order must match the subclass's call, which fills each one from a fixed slot.
   * Swapping two parameters of the same type would still compile but wire the wrong views.
   */
  public FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adTitle, View bgViewOnlyAudioEnable, TextView bottomPlayForFunLabel,
      ImageView btnQuit, ConstraintLayout constraintLayout, ConstraintLayout containerForAudioPanel,
      FrameLayout dummyView, FrameLayout frame, FrameLayout gameContainer, ImageView imageLives,
      ImageView imageSponsor, ImageView imageViewers, ViewLoadingBinding includeLoading,
      AppCompatImageView ivAudioEqualizer, AppCompatImageView ivMicrofone,
      AppCompatTextView labelDemo, TextView livesLabel, TextView progressHeight,
      FrameLayout questionContainer, RelativeLayout rootView, SwitchCompat switchIndicatorSound,
      FrameLayout topContainer, ConstraintLayout topPanel, AppCompatTextView tvAudioStreamEnable,
      AppCompatTextView tvLabelSwitchState, TextView vcLabel, TextView viewersLabel,
      FrameLayout winnersContainer) {
    // _localFieldCount tells the base class how many observable fields it may track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.adTitle = adTitle;
    this.bgViewOnlyAudioEnable = bgViewOnlyAudioEnable;
    this.bottomPlayForFunLabel = bottomPlayForFunLabel;
    this.btnQuit = btnQuit;
    this.constraintLayout = constraintLayout;
    this.containerForAudioPanel = containerForAudioPanel;
    this.dummyView = dummyView;
    this.frame = frame;
    this.gameContainer = gameContainer;
    this.imageLives = imageLives;
    this.imageSponsor = imageSponsor;
    this.imageViewers = imageViewers;
    this.includeLoading = includeLoading;
    // Registers the included binding as contained in this one, so its rebinds are driven through
    // this binding.
    setContainedBinding(this.includeLoading);
    this.ivAudioEqualizer = ivAudioEqualizer;
    this.ivMicrofone = ivMicrofone;
    this.labelDemo = labelDemo;
    this.livesLabel = livesLabel;
    this.progressHeight = progressHeight;
    this.questionContainer = questionContainer;
    this.rootView = rootView;
    this.switchIndicatorSound = switchIndicatorSound;
    this.topContainer = topContainer;
    this.topPanel = topPanel;
    this.tvAudioStreamEnable = tvAudioStreamEnable;
    this.tvLabelSwitchState = tvLabelSwitchState;
    this.vcLabel = vcLabel;
    this.viewersLabel = viewersLabel;
    this.winnersContainer = winnersContainer;
  }

  /**
   * The concrete subclass implements this by storing the model, marking it dirty and scheduling a
   * rebind.
   */
  public abstract void setViewModel(@Nullable GameViewModel viewModel);

  @Nullable
  public GameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. With true, the inflated view is
   * added to root.
   */
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_game and builds a binding for its root. The type argument
    // fixes the return type, so no cast is needed here.
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent, so the inflated view is left detached.
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, null, false, component);
  }

  /**
   * Binds a view tree that has already been inflated, using the default component.
   */
  public static FragmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns a general binding for the given layout id, which is cast to this
    // type here.
    return (FragmentGameBinding)bind(component, view, R.layout.fragment_game);
  }
}
