/*
 * Holds typed references to the views of the eliminated-player layout and to the bound
 * EliminatedViewModel, plus static factories that produce a binding for
 * R.layout.fragment_eliminated. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. Those overloads either
 * inflate the layout through inflateInternal or wrap an existing view through bind. Subclasses
 * implement setViewModel, which decides how a new model reaches the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.view.QuippButton;
import uk.co.evrato.gslgameengine.viewmodel.EliminatedViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentEliminatedBinding extends ViewDataBinding {

  @NonNull
  public final QuippButton buttonWatchEliminated;

  @NonNull
  public final ImageView imageQ;

  @NonNull
  public final TextView labelDescEliminated;

  @NonNull
  public final TextView labelTitleEliminated;

  @NonNull
  public final ConstraintLayout layoutEliminated;

  /**
   * Read by getViewModel and by the concrete binding when it rebinds. Assigning the field directly
   * instead of calling setViewModel marks nothing dirty, so the views keep their old text until
   * something else triggers a rebind.
   */
  @Bindable
  public EliminatedViewModel mViewModel;

  public FragmentEliminatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuippButton buttonWatchEliminated, ImageView imageQ, TextView labelDescEliminated,
      TextView labelTitleEliminated, ConstraintLayout layoutEliminated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonWatchEliminated = buttonWatchEliminated;
    this.imageQ = imageQ;
    this.labelDescEliminated = labelDescEliminated;
    this.labelTitleEliminated = labelTitleEliminated;
    this.layoutEliminated = layoutEliminated;
  }

  /**
   * The concrete binding stores the model, marks it dirty and requests a rebind. Passing null is
   * accepted and leaves the title, caption and button with null text after the next rebind.
   */
  public abstract void setViewModel(@Nullable EliminatedViewModel viewModel);

  @Nullable
  public EliminatedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The root and attachToRoot arguments have the same meaning as in LayoutInflater.inflate. A null
   * root with attachToRoot false gives a detached view.
   */
  @NonNull
  public static FragmentEliminatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEliminatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEliminatedBinding>inflateInternal(inflater, R.layout.fragment_eliminated, root, attachToRoot, component);
  }

  /**
   * Always inflates detached, with a null root and attachToRoot false. The caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentEliminatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEliminatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEliminatedBinding>inflateInternal(inflater, R.layout.fragment_eliminated, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_eliminated instead of inflating a new
   * one.
   */
  public static FragmentEliminatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentEliminatedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEliminatedBinding)bind(component, view, R.layout.fragment_eliminated);
  }
}
