/*
 * Binds the millionaire answer layout to an AnswerViewModel: title and votes text plus a two- or
 * three-line limit on the answer text. It observes no LiveData, so there are only two dirty bits:
 * 0x1, set by setViewModel, and 0x2, set by invalidateAll. executeBindings refreshes all three
 * bound properties whenever either bit is set.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.AnswerViewModel;

public class ViewAnswerMillionaireBindingImpl extends ViewAnswerMillionaireBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The progress bar, typeAnswerLetter text and bottom guideline have no bindings, so they are
     * found by id into slots 3, 4 and 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.percentage, 3);
        sViewsWithIds.put(R.id.type_answer_letter, 4);
        sViewsWithIds.put(R.id.guideline_bottom, 5);
    }

    public long mDirtyFlags = -1L;

    public ViewAnswerMillionaireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ViewAnswerMillionaireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are passed because nothing observable is registered. Slot 0 is the
        // root, 1 the answer text and 2 the votes text.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Only the views located through binding tags are cleared here; the three views found by
        // id are not touched.
        this.answerTv.setTag(null);
        this.rootView.setTag(null);
        this.votesTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AnswerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnswerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        // Copying and clearing under the lock lets a setViewModel call made during the pass raise
        // a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLongAnswerEnabled = false;
        int answerTvViewModelIsLongAnswerEnabledAnswerTvAndroidIntegerMaxLines3Answer22 = 0;
        uk.co.evrato.gslgameengine.viewmodel.AnswerViewModel viewModel = mViewModel;
        java.lang.String viewModelGetVotes = null;
        java.lang.String viewModelGetTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves the flag false and both strings null, which gives two lines
                // and null text.
                if (viewModel != null) {
                    // read viewModel.longAnswerEnabled
                    viewModelIsLongAnswerEnabled = viewModel.isLongAnswerEnabled();
                    // read viewModel.getVotes()
                    viewModelGetVotes = viewModel.getVotes();
                    // read viewModel.getTitle()
                    viewModelGetTitle = viewModel.getTitle();
                }
            // This repeat of the outer mask test always holds here. Example: isLongAnswerEnabled
            // true gives 3 max lines, and false gives 2.
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsLongAnswerEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }


                        // read viewModel.longAnswerEnabled ? 3 : 2
                        answerTvViewModelIsLongAnswerEnabledAnswerTvAndroidIntegerMaxLines3Answer22 = ((viewModelIsLongAnswerEnabled) ? 3 : 2);
            }
        }

        // The same 0x3 mask gates both computing and applying, so the three properties always
        // change together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.answerTv.setMaxLines(answerTvViewModelIsLongAnswerEnabledAnswerTvAndroidIntegerMaxLines3Answer22);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerTv, viewModelGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.votesTv, viewModelGetVotes);
        }
    }

}
