/*
 * Declares the mapped views and four bindable slots for the on-demand question layout: the view
 * model plus plain counter, question-title and remaining strings. Each slot has a getter here and
 * an abstract setter that a subclass implements. The inflate and bind overloads all use
 * R.layout.fragment_question_od, and those without a component argument use DataBindingUtil's
 * default component. Unlike FragmentQuestionBinding, the title and countdown text are set directly
 * through setters instead of being read from view-model LiveData, and there is no included layout.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.view.QuestionOnDemandLayout;
import uk.co.evrato.gslgameengine.view.QuippProgressView;
import uk.co.evrato.gslgameengine.viewmodel.QuestionOnDemandViewModel;

public abstract class FragmentQuestionOdBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout answerContainer;

    /**
     * This field is typed QuestionOnDemandLayout, not ConstraintLayout as in
     * FragmentQuestionBinding, so code shared with that binding cannot treat the two fields as the
     * same type.
     */
    @NonNull
    public final QuestionOnDemandLayout clBgQuestion;

    @NonNull
    public final RelativeLayout countdownContainer;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final TextView labelCounter;

    @NonNull
    public final TextView labelNow;

    @NonNull
    public final QuippProgressView progress;

    @NonNull
    public final AppCompatTextView questionTv;

    @NonNull
    public final TextView remainingTv;

    @NonNull
    public final TextView secondaryCountdownTv;

    @Bindable
    public QuestionOnDemandViewModel mViewModel;

    /**
     * Stays null until a value is stored; getCounter returns it as it is.
     */
    @Bindable
    public String mCounter;

    @Bindable
    public String mQuestionTitle;

    @Bindable
    public String mRemaining;

    /**
     * The views arrive already mapped and cast. No contained binding is registered because this
     * layout has no included binding.
     */
    public FragmentQuestionOdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout answerContainer, QuestionOnDemandLayout clBgQuestion,
            RelativeLayout countdownContainer, Guideline guideline, Guideline guideline2,
            TextView labelCounter, TextView labelNow, QuippProgressView progress,
            AppCompatTextView questionTv, TextView remainingTv, TextView secondaryCountdownTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerContainer = answerContainer;
        this.clBgQuestion = clBgQuestion;
        this.countdownContainer = countdownContainer;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.labelCounter = labelCounter;
        this.labelNow = labelNow;
        this.progress = progress;
        this.questionTv = questionTv;
        this.remainingTv = remainingTv;
        this.secondaryCountdownTv = secondaryCountdownTv;
    }

    /**
     * Abstract, so the concrete binding decides how a new counter reaches labelCounter; getCounter
     * only returns mCounter.
     */
    public abstract void setCounter(@Nullable String counter);

    @Nullable
    public String getCounter() {
        return mCounter;
    }

    public abstract void setQuestionTitle(@Nullable String questionTitle);

    @Nullable
    public String getQuestionTitle() {
        return mQuestionTitle;
    }

    /**
     * The remaining text is passed in as a plain string rather than observed from the view model.
     */
    public abstract void setRemaining(@Nullable String remaining);

    @Nullable
    public String getRemaining() {
        return mRemaining;
    }

    public abstract void setViewModel(@Nullable QuestionOnDemandViewModel viewModel);

    @Nullable
    public QuestionOnDemandViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentQuestionOdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQuestionOdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates fragment_question_od and casts the result; root and attachToRoot work as they
        // do for LayoutInflater.
        return (FragmentQuestionOdBinding)ViewDataBinding.<FragmentQuestionOdBinding>inflateInternal(inflater, R.layout.fragment_question_od, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentQuestionOdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentQuestionOdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and no attaching, the root view gets no layout parameters from a
        // parent until it is added to one.
        return (FragmentQuestionOdBinding)ViewDataBinding.<FragmentQuestionOdBinding>inflateInternal(inflater, R.layout.fragment_question_od, null, false, bindingComponent);
    }

    public static FragmentQuestionOdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentQuestionOdBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Maps an existing view that must be the root of fragment_question_od to its binding.
        return (FragmentQuestionOdBinding)bind(bindingComponent, view, R.layout.fragment_question_od);
    }
}
