/*
 * Holds the view references and the view-model slot for the view_winners_screen_default layout,
 * together with static factories that inflate that layout or attach to a view already inflated
 * from it. Factories without a component argument pass DataBindingUtil.getDefaultComponent() on to
 * the overload that takes one. Every path ends in inflateInternal or bind with this same layout
 * id. A concrete subclass supplies setViewModel and the code that moves model values into the
 * views.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.ResultViewModel;

/**
 * Each view field is final and is filled once by the constructor from views that the subclass maps
 * out of the inflated tree.
 */
public abstract class ViewWinnersScreenDefaultBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutDefault;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView vcWinAmount;

  @NonNull
  public final TextView vcWinHeader;

  @NonNull
  public final TextView winTv;

  @NonNull
  public final TextView winningsTv;

  @Bindable
  public ResultViewModel mViewModel;

  public ViewWinnersScreenDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ConstraintLayout layoutDefault, RecyclerView recyclerView,
      TextView vcWinAmount, TextView vcWinHeader, TextView winTv, TextView winningsTv) {
    // The local field count tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.layoutDefault = layoutDefault;
    this.recyclerView = recyclerView;
    this.vcWinAmount = vcWinAmount;
    this.vcWinHeader = vcWinHeader;
    this.winTv = winTv;
    this.winningsTv = winningsTv;
  }

  public abstract void setViewModel(@Nullable ResultViewModel viewModel);

  @Nullable
  public ResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWinnersScreenDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component when the caller has none to pass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWinnersScreenDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWinnersScreenDefaultBinding>inflateInternal(inflater, R.layout.view_winners_screen_default, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWinnersScreenDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWinnersScreenDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller gets a detached root view and
    // must add it to a container.
    return ViewDataBinding.<ViewWinnersScreenDefaultBinding>inflateInternal(inflater, R.layout.view_winners_screen_default, null, false, component);
  }

  public static ViewWinnersScreenDefaultBinding bind(@NonNull View view) {
    // Attaches to an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWinnersScreenDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this binding type.
    return (ViewWinnersScreenDefaultBinding)bind(component, view, R.layout.view_winners_screen_default);
  }
}
