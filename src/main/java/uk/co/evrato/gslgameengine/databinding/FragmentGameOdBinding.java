/*
 * Declares the on-demand game fragment's binding type. It holds final references to its eight
 * views and the bound GameOnDemandViewModel. The static inflate overloads lead to inflateInternal
 * with R.layout.fragment_game_od, and the bind overloads lead to the base bind lookup. Any
 * overload called without a component passes DataBindingUtil's default component. A subclass
 * implements setViewModel.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.GameOnDemandViewModel;

public abstract class FragmentGameOdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView ivEarnedQp;

  @NonNull
  public final FrameLayout questionOdContainer;

  @NonNull
  public final FrameLayout resultOdContainer;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final TextView vcLabel;

  @Bindable
  public GameOnDemandViewModel mViewModel;

  /**
   * The argument order must match the subclass's call. The parameters of the same type (two
   * ImageViews, two TextViews, three FrameLayouts) would swap without any error if reordered.
   */
  public FragmentGameOdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView closeButton, TextView ivEarnedQp,
      FrameLayout questionOdContainer, FrameLayout resultOdContainer, ConstraintLayout rootView,
      FrameLayout topContainer, TextView vcLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.ivEarnedQp = ivEarnedQp;
    this.questionOdContainer = questionOdContainer;
    this.resultOdContainer = resultOdContainer;
    this.rootView = rootView;
    this.topContainer = topContainer;
    this.vcLabel = vcLabel;
  }

  public abstract void setViewModel(@Nullable GameOnDemandViewModel viewModel);

  /**
   * Returns null until a model has been stored in mViewModel.
   */
  @Nullable
  public GameOnDemandViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and the default component, so the result is not attached to any view.
   */
  @NonNull
  public static FragmentGameOdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameOdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameOdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentGameOdBinding>inflateInternal(inflater, R.layout.fragment_game_od, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameOdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameOdBinding>inflateInternal(inflater, R.layout.fragment_game_od, null, false, component);
  }

  /**
   * Binds an existing view tree from fragment_game_od, using the default component.
   */
  public static FragmentGameOdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameOdBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns a general binding for fragment_game_od, which is cast to this type
    // here.
    return (FragmentGameOdBinding)bind(component, view, R.layout.fragment_game_od);
  }
}
