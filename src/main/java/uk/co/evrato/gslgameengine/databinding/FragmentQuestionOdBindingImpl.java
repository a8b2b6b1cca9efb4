/*
 * Pushes a question title, a remaining-time string, a counter string and a
 * QuestionOnDemandViewModel's display mode into the question-on-demand layout. Each setter stores
 * its value, ORs one bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then swaps the flags for zero and refreshes only the views whose bits are set.
 * The constructor maps the inflated tree into an eleven-slot array, passes the views to the
 * superclass and calls invalidateAll, so the first pass fills every view even if no setter has
 * run.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;

public class FragmentQuestionOdBindingImpl extends FragmentQuestionOdBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of views that take no binding expression, each mapped to the bindings slot that
        // mapBindings fills for it. The constructor reads these slots back, for example slot 8 as
        // the answer container and slots 6 and 7 as the guidelines.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.answer_container, 8);
        sViewsWithIds.put(R.id.countdown_container, 9);
        sViewsWithIds.put(R.id.label_now, 10);
    }

    public FragmentQuestionOdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 5 hold the views the bindings write to, whose tags the constructor
        // clears, and 6 to 10 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentQuestionOdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (uk.co.evrato.gslgameengine.view.QuestionOnDemandLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (uk.co.evrato.gslgameengine.view.QuippProgressView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.clBgQuestion.setTag(null);
        this.labelCounter.setTag(null);
        this.progress.setTag(null);
        this.questionTv.setTag(null);
        this.remainingTv.setTag(null);
        this.secondaryCountdownTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag with no variable. Every mask in executeBindings includes it, so
                // this single assignment is enough to make every branch run on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell this layout has no such variable. A
        // value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.questionTitle == variableId) {
            setQuestionTitle((java.lang.String) variable);
        }
        else if (BR.remaining == variableId) {
            setRemaining((java.lang.String) variable);
        }
        else if (BR.counter == variableId) {
            setCounter((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.evrato.gslgameengine.viewmodel.QuestionOnDemandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionTitle(@Nullable java.lang.String QuestionTitle) {
        this.mQuestionTitle = QuestionTitle;
        synchronized(this) {
            // The bit is set inside the same monitor that executeBindings uses to read and clear
            // the flags, so a change made during a rebind is not erased by that rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.questionTitle);
        super.requestRebind();
    }
    @Override
    public void setRemaining(@Nullable java.lang.String Remaining) {
        this.mRemaining = Remaining;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.remaining);
        super.requestRebind();
    }
    @Override
    public void setCounter(@Nullable java.lang.String Counter) {
        this.mCounter = Counter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.counter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable uk.co.evrato.gslgameengine.viewmodel.QuestionOnDemandViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter that runs while the views below
        // update leaves a new bit behind and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionTitle = mQuestionTitle;
        java.lang.String remaining = mRemaining;
        java.lang.String counter = mCounter;
        uk.co.evrato.gslgameengine.viewmodel.QuestionOnDemandViewModel viewModel = mViewModel;
        uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects viewModelDisplayMode = null;

        // Mask 0x18 is viewModel or full invalidation. With a null view model the display mode
        // stays null, and that null is still handed to the progress view.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayMode
                    viewModelDisplayMode = viewModel.getDisplayMode();
                }
        }
        // Example: after only setCounter the flags are 0x4, so 0x4 & 0x14 is nonzero and this
        // branch runs, while the 0x18, 0x11 and 0x12 branches are skipped.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelCounter, counter);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.progress.setDisplayMode(viewModelDisplayMode);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTv, questionTitle);
        }
        // One remaining string feeds both remainingTv and secondaryCountdownTv, so they always
        // change together.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTv, remaining);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryCountdownTv, remaining);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionTitle
        flag 1 (0x2L): remaining
        flag 2 (0x4L): counter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
