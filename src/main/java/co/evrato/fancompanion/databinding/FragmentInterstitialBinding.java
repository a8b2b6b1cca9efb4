/*
 * Declares the typed binding for the interstitial layout: seven view fields and a bindable
 * interstitial view model, with static inflate and bind entry points that resolve
 * R.layout.fragment_interstitial. The binding is abstract; a subclass supplies setViewModel and
 * fills the view fields through this constructor.
 */
package co.evrato.fancompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.ui.CustomBackgroundImageView;
import co.evrato.fancompanion.ui.CustomButtonLayout;
import co.evrato.fancompanion.viewmodels.interstitial.InterstitialViewModel;

/**
 * Callers get a concrete instance only from the static inflate or bind methods, which return the
 * subclass that performs the actual view updates.
 */
public abstract class FragmentInterstitialBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonLayout btBack;

  @NonNull
  public final AppCompatImageButton interstitialNotification;

  @NonNull
  public final AppCompatImageView ivCloseView;

  @NonNull
  public final CustomBackgroundImageView ivMainBgImage;

  @NonNull
  public final ImageView ivProgramShow;

  @NonNull
  public final AppCompatTextView notificationText;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  /**
   * Holds the current view model; setViewModel writes it, and the concrete binding reads it when
   * rebinding views and on each click.
   */
  @Bindable
  public InterstitialViewModel mViewModel;

  /**
   * Every view argument must already be found in the inflated hierarchy; _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  public FragmentInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButtonLayout btBack, AppCompatImageButton interstitialNotification,
      AppCompatImageView ivCloseView, CustomBackgroundImageView ivMainBgImage, ImageView ivProgramShow,
      AppCompatTextView notificationText, AppCompatTextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.interstitialNotification = interstitialNotification;
    this.ivCloseView = ivCloseView;
    this.ivMainBgImage = ivMainBgImage;
    this.ivProgramShow = ivProgramShow;
    this.notificationText = notificationText;
    this.tvMainTitle = tvMainTitle;
  }

  /**
   * The implementation stores the model and schedules a rebind, so view contents follow the new
   * model on the next binding pass.
   */
  public abstract void setViewModel(@Nullable InterstitialViewModel viewModel);

  @Nullable
  public InterstitialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding together; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentInterstitialBinding>inflateInternal(inflater, R.layout.fragment_interstitial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentInterstitialBinding>inflateInternal(inflater, R.layout.fragment_interstitial, null, false, component);
  }

  public static FragmentInterstitialBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInterstitialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInterstitialBinding)bind(component, view, R.layout.fragment_interstitial);
  }
}
