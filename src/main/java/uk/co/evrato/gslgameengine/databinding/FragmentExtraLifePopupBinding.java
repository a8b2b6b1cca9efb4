/*
 * Holds typed references to the extra-life popup's views and to the bound ExtraLifePopupViewModel,
 * plus static factories for R.layout.fragment_extra_life_popup. The overloads without a component
 * pass the default binding component to those that take one. Those either inflate through
 * inflateInternal or wrap an existing view through bind. Subclasses implement setViewModel and
 * decide how the model's values and click handling reach the views.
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
import uk.co.evrato.gslgameengine.view.QuippProgressButton;
import uk.co.evrato.gslgameengine.viewmodel.ExtraLifePopupViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentExtraLifePopupBinding extends ViewDataBinding {

  @NonNull
  public final QuippProgressButton btnPopupOk;

  /**
   * The root of the layout. It is the view returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout extraLiveLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Only reachable through this field; the concrete binding writes no text into it.
   */
  @NonNull
  public final TextView tvPlusLive;

  @NonNull
  public final TextView tvPopupInfo;

  @NonNull
  public final TextView tvPopupLives;

  @NonNull
  public final TextView tvPopupTitle;

  /**
   * Read by getViewModel, by the rebind and by the OK button's click handler. A direct assignment
   * marks nothing dirty and triggers no rebind.
   */
  @Bindable
  public ExtraLifePopupViewModel mViewModel;

  public FragmentExtraLifePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuippProgressButton btnPopupOk, ConstraintLayout extraLiveLayout,
      ImageView imageView, TextView tvPlusLive, TextView tvPopupInfo, TextView tvPopupLives,
      TextView tvPopupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPopupOk = btnPopupOk;
    this.extraLiveLayout = extraLiveLayout;
    this.imageView = imageView;
    this.tvPlusLive = tvPlusLive;
    this.tvPopupInfo = tvPopupInfo;
    this.tvPopupLives = tvPopupLives;
    this.tvPopupTitle = tvPopupTitle;
  }

  /**
   * The concrete binding stores the model, marks it dirty and requests a rebind. A null model
   * leaves the texts null and makes clicks on the OK button do nothing.
   */
  public abstract void setViewModel(@Nullable ExtraLifePopupViewModel viewModel);

  @Nullable
  public ExtraLifePopupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The root and attachToRoot arguments behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentExtraLifePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExtraLifePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExtraLifePopupBinding>inflateInternal(inflater, R.layout.fragment_extra_life_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentExtraLifePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExtraLifePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExtraLifePopupBinding>inflateInternal(inflater, R.layout.fragment_extra_life_popup, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_extra_life_popup instead of inflating a new one.
   */
  public static FragmentExtraLifePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentExtraLifePopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExtraLifePopupBinding)bind(component, view, R.layout.fragment_extra_life_popup);
  }
}
