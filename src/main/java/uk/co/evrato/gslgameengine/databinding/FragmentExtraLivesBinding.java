/*
 * Holds typed references to the extra-lives layout's views, including a Guideline, and two
 * bindable variables: a String extraLives and an ExtraLivesViewModel. The static factories target
 * R.layout.fragment_extra_lives. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to those that take one, which inflate through
 * inflateInternal or wrap an existing view through bind. Subclasses implement both setters and so
 * decide how each variable reaches the views.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.view.QuippProgressButton;
import uk.co.evrato.gslgameengine.viewmodel.ExtraLivesViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentExtraLivesBinding extends ViewDataBinding {

  @NonNull
  public final QuippProgressButton buttonUseEl;

  /**
   * A ConstraintLayout positioning helper kept alongside the visible views; it shows no content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView heartEl;

  @NonNull
  public final TextView labelDeductEl;

  @NonNull
  public final TextView labelDescEl;

  @NonNull
  public final TextView labelTitleEl;

  @NonNull
  public final TextView labelWatchEl;

  @NonNull
  public final ConstraintLayout layoutExtraLives;

  /**
   * Read by getExtraLives. Assigning it directly bypasses setExtraLives, so anything that setter
   * does for the views does not happen.
   */
  @Bindable
  public String mExtraLives;

  /**
   * Read by getViewModel. As with mExtraLives, a direct assignment skips whatever setViewModel
   * does to update the views.
   */
  @Bindable
  public ExtraLivesViewModel mViewModel;

  public FragmentExtraLivesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuippProgressButton buttonUseEl, Guideline guideline, ImageView heartEl,
      TextView labelDeductEl, TextView labelDescEl, TextView labelTitleEl, TextView labelWatchEl,
      ConstraintLayout layoutExtraLives) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUseEl = buttonUseEl;
    this.guideline = guideline;
    this.heartEl = heartEl;
    this.labelDeductEl = labelDeductEl;
    this.labelDescEl = labelDescEl;
    this.labelTitleEl = labelTitleEl;
    this.labelWatchEl = labelWatchEl;
    this.layoutExtraLives = layoutExtraLives;
  }

  /**
   * Abstract, so the concrete binding decides how the value reaches the views. Null is allowed by
   * the annotation.
   */
  public abstract void setExtraLives(@Nullable String extraLives);

  @Nullable
  public String getExtraLives() {
    return mExtraLives;
  }

  /**
   * Independent of setExtraLives: the two variables are separate fields with separate setters.
   */
  public abstract void setViewModel(@Nullable ExtraLivesViewModel viewModel);

  @Nullable
  public ExtraLivesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The root and attachToRoot arguments behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentExtraLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExtraLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExtraLivesBinding>inflateInternal(inflater, R.layout.fragment_extra_lives, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, leaving the caller to attach getRoot().
   */
  @NonNull
  public static FragmentExtraLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExtraLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExtraLivesBinding>inflateInternal(inflater, R.layout.fragment_extra_lives, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_extra_lives instead of inflating a new one.
   */
  public static FragmentExtraLivesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentExtraLivesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExtraLivesBinding)bind(component, view, R.layout.fragment_extra_lives);
  }
}
