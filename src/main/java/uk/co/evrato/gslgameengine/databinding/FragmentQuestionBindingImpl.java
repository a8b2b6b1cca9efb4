/*
 * Binds QuestionViewModel to the question layout, observing its remaining-time and question-title
 * LiveData and reading its display mode once per rebind. Changes reach onFieldChange, which maps
 * the local field id to a dirty bit. setViewModel and invalidateAll set their own dirty bits.
 * executeBindings takes the bits, re-registers both LiveData observers for the current view model,
 * reads their values and updates only the views whose inputs changed. It then runs the included
 * lifelines binding in the same pass. invalidateAll, the pending check and the lifecycle owner are
 * all forwarded to the included binding so both stay in step.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects;
import uk.co.evrato.gslgameengine.view.CustomLinearLayout;
import uk.co.evrato.gslgameengine.view.QuippProgressView;
import uk.co.evrato.gslgameengine.viewmodel.QuestionViewModel;

public class FragmentQuestionBindingImpl extends FragmentQuestionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Size 10 matches the mapped array; the included lifelines layout sits at slot 5 inside
        // the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"view_btn_life_lines_millionaire"},
                new int[]{5},
                new int[]{R.layout.view_btn_life_lines_millionaire});
        sViewsWithIds = new SparseIntArray();
        // The guidelines and containers are found by id only, at slots 6 to 9.
        sViewsWithIds.put(R.id.guideline_bottom_answer, 6);
        sViewsWithIds.put(R.id.guideline_top_answer, 7);
        sViewsWithIds.put(R.id.answer_container, 8);
        sViewsWithIds.put(R.id.countdown_container, 9);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.remaining
        flag 1 (0x2L): includeBtnLifeLineMillionaire
        flag 2 (0x4L): viewModel.questionTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are the remaining LiveData (id 0), the included binding (id 1) and
        // the question-title LiveData (id 2); these ids must match the onFieldChange switch and
        // the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
                , (CustomLinearLayout) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[9]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (ViewBtnLifeLinesMillionaireBinding) bindings[5]
                , (QuippProgressView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.clBgQuestion.setTag(null);
        this.progress.setTag(null);
        this.questionTv.setTag(null);
        this.remainingTv.setTag(null);
        this.secondaryCountdownTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask tested in executeBindings (0x1d, 0x19, 0x18, 0x1c), so a
            // full invalidation refreshes every view.
            mDirtyFlags = 0x10L;
        }
        includeBtnLifeLineMillionaire.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings runs it through
        // executeBindingsOn.
        if (includeBtnLifeLineMillionaire.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((QuestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is also in every mask, so a new view model refreshes every view and re-registers
            // both observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBtnLifeLineMillionaire.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 is only registered with the remaining LiveData, so the unchecked cast
                // matches what was registered.
                return onChangeRemaining((LiveData<String>) object, fieldId);
            case 1:
                return onChangeIncludeBtnLifeLineMillionaire((ViewBtnLifeLinesMillionaireBinding) object, fieldId);
            case 2:
                return onChangeQuestionTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRemaining(LiveData<String> RemainingValue, int fieldId) {
        // LiveData changes are reported with BR._all. Any other field id returns false, which
        // means no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeBtnLifeLineMillionaire(ViewBtnLifeLinesMillionaireBinding IncludeBtnLifeLineMillionaire, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQuestionTitle(LiveData<String> QuestionTitleValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelRemainingValue = null;
        LiveData<String> viewModelRemaining = null;
        LiveData<String> viewModelQuestionTitle = null;
        DisplayModeProjects viewModelDisplayMode = null;
        String viewModelQuestionTitleValue = null;
        QuestionViewModel viewModel = mViewModel;

        // 0x1d is remaining (0x1), title (0x4), view model (0x8) and full invalidation (0x10); 0x2
        // is left out because an included-binding change needs no reads here.
        if ((dirtyFlags & 0x1dL) != 0) {

            // Example: the remaining LiveData emits, so the flags are 0x1. Only this block and the
            // 0x19 writes below run; the title and the display mode are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getRemaining()
                        viewModelRemaining = viewModel.getRemaining();
                    }
                    // Registering again on every pass moves the observer to the current view
                    // model's LiveData; a null value drops the old observer.
                    updateLiveDataRegistration(0, viewModelRemaining);

                // getValue can be null before the first value is set, and the text views are then
                // given null.
                if (viewModelRemaining != null) {
                    // read viewModel.getRemaining().getValue()
                    viewModelRemainingValue = viewModelRemaining.getValue();
                }
            }
            // The display mode is a plain getter that is not observed, so only a new view model or
            // a full invalidation (0x18) refreshes it.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDisplayMode()
                        viewModelDisplayMode = viewModel.getDisplayMode();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getQuestionTitle()
                        viewModelQuestionTitle = viewModel.getQuestionTitle();
                    }
                    updateLiveDataRegistration(2, viewModelQuestionTitle);

                if (viewModelQuestionTitle != null) {
                    // read viewModel.getQuestionTitle().getValue()
                    viewModelQuestionTitleValue = viewModelQuestionTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.progress.setDisplayMode(viewModelDisplayMode);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.questionTv, viewModelQuestionTitleValue);
        }
        // Both countdown texts always show the same remaining value.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.remainingTv, viewModelRemainingValue);
            TextViewBindingAdapter.setText(this.secondaryCountdownTv, viewModelRemainingValue);
        }
        // Runs on every pass whatever the flags are, so changes in the included binding are
        // applied together with this layout's changes.
        executeBindingsOn(includeBtnLifeLineMillionaire);
    }
}
