/*
 * Declares the typed handle for the millionaire answer layout. It holds final references to the
 * answer text, bottom guideline, progress bar, root, typeAnswerLetter text and votes text, plus
 * the bindable AnswerViewModel that a concrete subclass fills through setViewModel. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_answer_millionaire, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.AnswerViewModel;

public abstract class ViewAnswerMillionaireBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView answerTv;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final ProgressBar percentage;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView typeAnswerLetter;

    @NonNull
    public final TextView votesTv;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it is null until a
     * model is set.
     */
    @Bindable
    public AnswerViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already cast from the subclass's bindings array.
     */
    public ViewAnswerMillionaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           AppCompatTextView answerTv, Guideline guidelineBottom, ProgressBar percentage,
                                           ConstraintLayout rootView, AppCompatTextView typeAnswerLetter,
                                           TextView votesTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerTv = answerTv;
        this.guidelineBottom = guidelineBottom;
        this.percentage = percentage;
        this.rootView = rootView;
        this.typeAnswerLetter = typeAnswerLetter;
        this.votesTv = votesTv;
    }

    public abstract void setViewModel(@Nullable AnswerViewModel viewModel);

    @Nullable
    public AnswerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewAnswerMillionaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAnswerMillionaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewAnswerMillionaireBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_answer_millionaire, root, attachToRoot, component);
    }

    @NonNull
    public static ViewAnswerMillionaireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAnswerMillionaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewAnswerMillionaireBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_answer_millionaire, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout. The cast assumes that the binding found for
     * the view is of this type.
     */
    public static ViewAnswerMillionaireBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAnswerMillionaireBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewAnswerMillionaireBinding) bind(component, view, R.layout.view_answer_millionaire);
    }

}
