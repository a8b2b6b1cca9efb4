/*
 * Declares the binding for the play-for-fun layout. It holds nine view references, among them the
 * lobby and play buttons, the title, description and watch labels, and the sponsor caption and
 * image, plus the bindable PlayForFunViewModel. setViewModel is left to an implementation. The
 * static inflate and bind methods create or attach an instance for R.layout.fragment_play_forfun,
 * and the shorter overloads supply the default binding component.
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
import uk.co.evrato.gslgameengine.view.QuippButtonInverted;
import uk.co.evrato.gslgameengine.viewmodel.PlayForFunViewModel;

public abstract class FragmentPlayForfunBinding extends ViewDataBinding {
  @NonNull
  public final QuippButtonInverted buttonLobby;

  @NonNull
  public final QuippButton buttonPlayFf;

  @NonNull
  public final ImageView imageQFf;

  @NonNull
  public final TextView labelDescFf;

  @NonNull
  public final TextView labelTitleFf;

  @NonNull
  public final TextView labelWatchFf;

  @NonNull
  public final ConstraintLayout layoutForFun;

  @NonNull
  public final TextView sponsorCaption;

  @NonNull
  public final ImageView sponsorImage;

  @Bindable
  public PlayForFunViewModel mViewModel;

  /**
   * The nine views arrive in the order the implementation casts them. They are stored as final
   * fields for the binding's lifetime.
   */
  public FragmentPlayForfunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuippButtonInverted buttonLobby, QuippButton buttonPlayFf, ImageView imageQFf,
      TextView labelDescFf, TextView labelTitleFf, TextView labelWatchFf,
      ConstraintLayout layoutForFun, TextView sponsorCaption, ImageView sponsorImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLobby = buttonLobby;
    this.buttonPlayFf = buttonPlayFf;
    this.imageQFf = imageQFf;
    this.labelDescFf = labelDescFf;
    this.labelTitleFf = labelTitleFf;
    this.labelWatchFf = labelWatchFf;
    this.layoutForFun = layoutForFun;
    this.sponsorCaption = sponsorCaption;
    this.sponsorImage = sponsorImage;
  }

  /**
   * Implementations decide how the model reaches the views. getViewModel returns whatever was last
   * stored in mViewModel, which may be null.
   */
  public abstract void setViewModel(@Nullable PlayForFunViewModel viewModel);

  @Nullable
  public PlayForFunViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayForfunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayForfunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayForfunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and is not attached, so the caller must place the root
    // view.
    return ViewDataBinding.<FragmentPlayForfunBinding>inflateInternal(inflater, R.layout.fragment_play_forfun, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPlayForfunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view, and with attachToRoot true the view
    // is also added to root.
    return ViewDataBinding.<FragmentPlayForfunBinding>inflateInternal(inflater, R.layout.fragment_play_forfun, root, attachToRoot, component);
  }

  public static FragmentPlayForfunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayForfunBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view using the play-for-fun layout id, instead of inflating a
    // new one.
    return (FragmentPlayForfunBinding)bind(component, view, R.layout.fragment_play_forfun);
  }
}
