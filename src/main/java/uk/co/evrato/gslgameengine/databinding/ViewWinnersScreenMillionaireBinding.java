/*
 * Holds the view references and the view-model slot for the view_winners_screen_millionaire
 * layout, together with static factories that inflate that layout or attach to a view built from
 * it. Overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated overloads. Those then call inflateInternal or bind with the same layout id. The
 * subclass implements setViewModel and the click and text binding for the call-to-action button.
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
import androidx.recyclerview.widget.RecyclerView;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.view.ThemeButton;
import uk.co.evrato.gslgameengine.viewmodel.ResultViewModel;

/**
 * The view fields are final and assigned once by the constructor from the views the subclass pulls
 * out of the inflated tree.
 */
public abstract class ViewWinnersScreenMillionaireBinding extends ViewDataBinding {
  @NonNull
  public final ThemeButton cta;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout layoutMillionaire;

  @NonNull
  public final TextView legalTv;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView recyclerMillionaire;

  @NonNull
  public final TextView winningsTvMillionaire;

  @Bindable
  public ResultViewModel mViewModel;

  public ViewWinnersScreenMillionaireBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeButton cta, Guideline guideline2,
      ConstraintLayout layoutMillionaire, TextView legalTv, ImageView logo,
      RecyclerView recyclerMillionaire, TextView winningsTvMillionaire) {
    // The local field count given to the base class is the number of observable fields this
    // binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.cta = cta;
    this.guideline2 = guideline2;
    this.layoutMillionaire = layoutMillionaire;
    this.legalTv = legalTv;
    this.logo = logo;
    this.recyclerMillionaire = recyclerMillionaire;
    this.winningsTvMillionaire = winningsTvMillionaire;
  }

  public abstract void setViewModel(@Nullable ResultViewModel viewModel);

  @Nullable
  public ResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWinnersScreenMillionaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWinnersScreenMillionaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated view is added to root straight away or
    // only uses it as its parent.
    return ViewDataBinding.<ViewWinnersScreenMillionaireBinding>inflateInternal(inflater, R.layout.view_winners_screen_millionaire, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWinnersScreenMillionaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWinnersScreenMillionaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<ViewWinnersScreenMillionaireBinding>inflateInternal(inflater, R.layout.view_winners_screen_millionaire, null, false, component);
  }

  public static ViewWinnersScreenMillionaireBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWinnersScreenMillionaireBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this binding type.
    return (ViewWinnersScreenMillionaireBinding)bind(component, view, R.layout.view_winners_screen_millionaire);
  }
}
