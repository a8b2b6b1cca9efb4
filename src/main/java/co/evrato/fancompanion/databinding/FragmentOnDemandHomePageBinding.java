/*
 * Declares the typed view fields of the on-demand home page layout and the static entry points
 * that inflate or bind it. Every entry point funnels to the library with the layout resource fixed
 * to fragment_on_demand_home_page. A concrete subclass supplies setViewModel and the bind logic,
 * and getViewModel returns whatever that subclass last stored in mViewModel.
 */
package co.evrato.fancompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.ui.QuippBorderButtonTransparent;
import co.evrato.fancompanion.ui.QuippButton;
import co.evrato.fancompanion.viewmodels.HomeOnDemandViewModel;

/**
 * Abstract so the library can return its layout-specific implementation from inflate and bind,
 * while callers work only with these typed fields.
 */
public abstract class FragmentOnDemandHomePageBinding extends ViewDataBinding {
  @NonNull
  public final QuippBorderButtonTransparent btnExitScreen;

  @NonNull
  public final QuippButton btnPlayOnDemand;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCounterGame;

  @NonNull
  public final AppCompatTextView tvDescriptionOnDemand;

  @NonNull
  public final AppCompatTextView tvTitleOnDemand;

  /**
   * Bindable so property-change notifications can refer to it. It is written by the subclass's
   * setViewModel and may be null.
   */
  @Bindable
  public HomeOnDemandViewModel mViewModel;

  /**
   * The local field count tells the library how many observed values to track. The view arguments
   * are stored exactly as given.
   */
  public FragmentOnDemandHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuippBorderButtonTransparent btnExitScreen, QuippButton btnPlayOnDemand,
      AppCompatImageView ivClock, AppCompatImageView ivLogo, ProgressBar pbLoading,
      Toolbar toolbar, AppCompatTextView tvCounterGame, AppCompatTextView tvDescriptionOnDemand,
      AppCompatTextView tvTitleOnDemand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExitScreen = btnExitScreen;
    this.btnPlayOnDemand = btnPlayOnDemand;
    this.ivClock = ivClock;
    this.ivLogo = ivLogo;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvCounterGame = tvCounterGame;
    this.tvDescriptionOnDemand = tvDescriptionOnDemand;
    this.tvTitleOnDemand = tvTitleOnDemand;
  }

  public abstract void setViewModel(@Nullable HomeOnDemandViewModel viewModel);

  @Nullable
  public HomeOnDemandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOnDemandHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnDemandHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentOnDemandHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnDemandHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnDemandHomePageBinding>inflateInternal(inflater, R.layout.fragment_on_demand_home_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOnDemandHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnDemandHomePageBinding>inflateInternal(inflater, R.layout.fragment_on_demand_home_page, null, false, component);
  }

  @Deprecated
  public static FragmentOnDemandHomePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding by layout id, and the cast assumes the view came from this
    // layout.
    return (FragmentOnDemandHomePageBinding)bind(component, view, R.layout.fragment_on_demand_home_page);
  }
}
