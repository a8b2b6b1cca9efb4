/*
 * Declares the typed handle for the life-lines layout. It holds final references to the image
 * buttons ivAudienceLifeLine, ivDoubleLifeLine and ivFiftyOnFiftyLifeLine and to the root
 * ConstraintLayout, plus a bindable LifeLineBtnMillionaireViewModel. Every static inflate and bind
 * overload works on R.layout.view_btn_life_lines_millionaire and falls back to
 * DataBindingUtil.getDefaultComponent() when no component is given. setViewModel is left to a
 * concrete subclass.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.LifeLineBtnMillionaireViewModel;

public abstract class ViewBtnLifeLinesMillionaireBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton ivAudienceLifeLine;

    @NonNull
    public final AppCompatImageButton ivDoubleLifeLine;

    @NonNull
    public final AppCompatImageButton ivFiftyOnFiftyLifeLine;

    @NonNull
    public final ConstraintLayout rootBtnLifeLineMillionaire;

    /**
     * Holds the model last passed to the subclass's setViewModel; getViewModel returns it, and it
     * is null before the first call.
     */
    @Bindable
    public LifeLineBtnMillionaireViewModel mViewModel;

    /**
     * The three buttons and the root arrive already cast by the subclass. _localFieldCount sizes
     * the parent's table of observed fields.
     */
    public ViewBtnLifeLinesMillionaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 AppCompatImageButton ivAudienceLifeLine, AppCompatImageButton ivDoubleLifeLine,
                                                 AppCompatImageButton ivFiftyOnFiftyLifeLine,
                                                 ConstraintLayout rootBtnLifeLineMillionaire) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudienceLifeLine = ivAudienceLifeLine;
        this.ivDoubleLifeLine = ivDoubleLifeLine;
        this.ivFiftyOnFiftyLifeLine = ivFiftyOnFiftyLifeLine;
        this.rootBtnLifeLineMillionaire = rootBtnLifeLineMillionaire;
    }

    public abstract void setViewModel(@Nullable LifeLineBtnMillionaireViewModel viewModel);

    @Nullable
    public LifeLineBtnMillionaireViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewBtnLifeLinesMillionaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBtnLifeLinesMillionaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewBtnLifeLinesMillionaireBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_btn_life_lines_millionaire, root, attachToRoot, component);
    }

    @NonNull
    public static ViewBtnLifeLinesMillionaireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBtnLifeLinesMillionaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewBtnLifeLinesMillionaireBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_btn_life_lines_millionaire, null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from this layout rather than inflating a new
     * one.
     */
    public static ViewBtnLifeLinesMillionaireBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBtnLifeLinesMillionaireBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewBtnLifeLinesMillionaireBinding) bind(component, view, R.layout.view_btn_life_lines_millionaire);
    }

}
