/*
 * Declares the view fields and the view-model slot for the question layout, plus the static entry
 * points that create a binding for it. The inflate overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that call inflateInternal with
 * R.layout.fragment_question. bind does the same for a view that is already inflated. The
 * constructor receives already-mapped views and stores them in final fields. setViewModel is
 * abstract, so a subclass decides how a new view model reaches the views, and getViewModel returns
 * whatever is in mViewModel.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import uk.co.evrato.gslgameengine.view.CustomLinearLayout;
import uk.co.evrato.gslgameengine.view.QuippProgressView;
import uk.co.evrato.gslgameengine.viewmodel.QuestionViewModel;

public abstract class FragmentQuestionBinding extends ViewDataBinding {
    @NonNull
    public final CustomLinearLayout answerContainer;

    @NonNull
    public final ConstraintLayout clBgQuestion;

    @NonNull
    public final RelativeLayout countdownContainer;

    @NonNull
    public final Guideline guidelineBottomAnswer;

    @NonNull
    public final Guideline guidelineTopAnswer;

    /**
     * Holds the binding of the included lifelines layout rather than a plain view, so its bindings
     * run together with this one.
     */
    @NonNull
    public final ViewBtnLifeLinesMillionaireBinding includeBtnLifeLineMillionaire;

    @NonNull
    public final QuippProgressView progress;

    @NonNull
    public final AppCompatTextView questionTv;

    @NonNull
    public final TextView remainingTv;

    @NonNull
    public final TextView secondaryCountdownTv;

    @Bindable
    public QuestionViewModel mViewModel;

    public FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomLinearLayout answerContainer, ConstraintLayout clBgQuestion,
            RelativeLayout countdownContainer, Guideline guidelineBottomAnswer,
            Guideline guidelineTopAnswer, ViewBtnLifeLinesMillionaireBinding includeBtnLifeLineMillionaire,
            QuippProgressView progress, AppCompatTextView questionTv, TextView remainingTv,
            TextView secondaryCountdownTv) {
        // _localFieldCount sets how many observed fields the superclass keeps listener slots for;
        // the question subclass passes 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.answerContainer = answerContainer;
        this.clBgQuestion = clBgQuestion;
        this.countdownContainer = countdownContainer;
        this.guidelineBottomAnswer = guidelineBottomAnswer;
        this.guidelineTopAnswer = guidelineTopAnswer;
        this.includeBtnLifeLineMillionaire = includeBtnLifeLineMillionaire;
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding instead of being scheduled on their own.
        setContainedBinding(this.includeBtnLifeLineMillionaire);
        this.progress = progress;
        this.questionTv = questionTv;
        this.remainingTv = remainingTv;
        this.secondaryCountdownTv = secondaryCountdownTv;
    }

    public abstract void setViewModel(@Nullable QuestionViewModel viewModel);

    @Nullable
    public QuestionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass attachToRoot as false when a fragment or adapter adds the view itself; root still
        // supplies the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding for its root; the cast is
        // needed because the call is typed by the generic parameter.
        return (FragmentQuestionBinding)ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and no attaching, the root view gets no layout parameters from a
        // parent until it is added to one.
        return (FragmentQuestionBinding)ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, null, false, bindingComponent);
    }

    public static FragmentQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentQuestionBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Maps an existing view that must be the root of the fragment_question layout to its
        // binding.
        return (FragmentQuestionBinding)bind(bindingComponent, view, R.layout.fragment_question);
    }
}
