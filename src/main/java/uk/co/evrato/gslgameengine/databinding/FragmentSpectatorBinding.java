/*
 * Declares view handles for the spectator layout: a QuippButton call to action, an image, title
 * and caption labels and a ConstraintLayout, along with a bound SpectatorViewModel. The static
 * factories inflate R.layout.fragment_spectator or wrap an existing view, delegating to
 * ViewDataBinding, and a subclass provides setViewModel.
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
import uk.co.evrato.gslgameengine.viewmodel.SpectatorViewModel;

public abstract class FragmentSpectatorBinding extends ViewDataBinding {
  @NonNull
  public final QuippButton cta;

  @NonNull
  public final ImageView imageQ;

  @NonNull
  public final TextView labelCaption;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ConstraintLayout layoutGuest;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last stored here.
   */
  @Bindable
  public SpectatorViewModel mViewModel;

  /**
   * All five views arrive already resolved and are fixed in final fields for the binding's
   * lifetime.
   */
  public FragmentSpectatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuippButton cta, ImageView imageQ, TextView labelCaption, TextView labelTitle,
      ConstraintLayout layoutGuest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cta = cta;
    this.imageQ = imageQ;
    this.labelCaption = labelCaption;
    this.labelTitle = labelTitle;
    this.layoutGuest = layoutGuest;
  }

  /**
   * Abstract so that the concrete binding can record the model and schedule a refresh of the views
   * it drives.
   */
  public abstract void setViewModel(@Nullable SpectatorViewModel viewModel);

  @Nullable
  public SpectatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSpectatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpectatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpectatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpectatorBinding>inflateInternal(inflater, R.layout.fragment_spectator, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSpectatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentSpectatorBinding>inflateInternal(inflater, R.layout.fragment_spectator, null, false, component);
  }

  public static FragmentSpectatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpectatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_spectator, since the library selects
    // the binding class by that layout id.
    return (FragmentSpectatorBinding)bind(component, view, R.layout.fragment_spectator);
  }
}
