/*
 * Declares the binding for the on-demand result layout. It holds the six views the layout exposes
 * and the bindable GameOnDemandResultViewModel, and leaves setViewModel to an implementation. The
 * static inflate and bind methods build an instance from R.layout.fragment_game_od_result. The
 * shorter overloads fill in the default binding component, and the overloads without a parent
 * inflate the view detached.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.view.QuippButtonOnDemandStart;
import uk.co.evrato.gslgameengine.view.QuippButtonOnDemandTransparent;
import uk.co.evrato.gslgameengine.viewmodel.GameOnDemandResultViewModel;

public abstract class FragmentGameOdResultBinding extends ViewDataBinding {
  @NonNull
  public final QuippButtonOnDemandTransparent btnLobby;

  @NonNull
  public final QuippButtonOnDemandStart buttonStart;

  @NonNull
  public final TextView labelOdResult;

  @NonNull
  public final TextView labelOdTitle;

  @NonNull
  public final TextView labelOdVcWinnings;

  @NonNull
  public final ImageView logoQuippNow;

  @Bindable
  public GameOnDemandResultViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the implementation watches. The view
   * references are stored once and stay final.
   */
  public FragmentGameOdResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuippButtonOnDemandTransparent btnLobby, QuippButtonOnDemandStart buttonStart,
      TextView labelOdResult, TextView labelOdTitle, TextView labelOdVcWinnings,
      ImageView logoQuippNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLobby = btnLobby;
    this.buttonStart = buttonStart;
    this.labelOdResult = labelOdResult;
    this.labelOdTitle = labelOdTitle;
    this.labelOdVcWinnings = labelOdVcWinnings;
    this.logoQuippNow = logoQuippNow;
  }

  /**
   * The implementation stores the model and schedules a rebind, so the views change on the next
   * binding pass and not during this call.
   */
  public abstract void setViewModel(@Nullable GameOnDemandResultViewModel viewModel);

  @Nullable
  public GameOnDemandResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGameOdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameOdResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameOdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated with a null root and not attached, so the caller must
    // add the binding's root view to a container itself.
    return ViewDataBinding.<FragmentGameOdResultBinding>inflateInternal(inflater, R.layout.fragment_game_od_result, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameOdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view, and with attachToRoot true the view
    // is also added to root.
    return ViewDataBinding.<FragmentGameOdResultBinding>inflateInternal(inflater, R.layout.fragment_game_od_result, root, attachToRoot, component);
  }

  public static FragmentGameOdResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameOdResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated, using the result layout id, instead of inflating a
    // new one.
    return (FragmentGameOdResultBinding)bind(component, view, R.layout.fragment_game_od_result);
  }
}
