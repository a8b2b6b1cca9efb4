/*
 * Declares typed handles for the quit-confirmation layout's two buttons and container, plus the
 * bound QuitConfirmViewModel. Static factories either inflate R.layout.fragment_quit_confirm or
 * attach to a view already inflated from it. The concrete subclass supplies setViewModel and the
 * work of copying the model's strings into the views.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.QuitConfirmViewModel;

public abstract class FragmentQuitConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ConstraintLayout layoutQuit;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel; it stays null until a model
   * is bound.
   */
  @Bindable
  public QuitConfirmViewModel mViewModel;

  /**
   * The handles are assigned once here and are final, so they point at the same views for the
   * binding's whole life.
   */
  public FragmentQuitConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNo, TextView btnYes, ConstraintLayout layoutQuit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.layoutQuit = layoutQuit;
  }

  public abstract void setViewModel(@Nullable QuitConfirmViewModel viewModel);

  @Nullable
  public QuitConfirmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component, which is null unless the app registered one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuitConfirmBinding>inflateInternal(inflater, R.layout.fragment_quit_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQuitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuitConfirmBinding>inflateInternal(inflater, R.layout.fragment_quit_confirm, null, false, component);
  }

  public static FragmentQuitConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuitConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_quit_confirm, because the library
    // picks the binding class by that layout id.
    return (FragmentQuitConfirmBinding)bind(component, view, R.layout.fragment_quit_confirm);
  }
}
