/*
 * Keeps the voting screen's poll label, question text and countdown text in step with a
 * VotingViewModel. The question and countdown come from LiveData that executeBindings registers
 * under local field ids 0 (remaining seconds) and 1 (poll title). When either one emits,
 * onFieldChange routes to a handler that sets that value's dirty bit, so the next pass rereads
 * only what changed. setViewModel and invalidateAll set their own bits. All paths meet in
 * executeBindings, which takes and clears the mask under the instance lock before reading values
 * and writing text.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.VotingViewModel;

public class FragmentVoteBindingImpl extends FragmentVoteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views are looked up by id but carry no bound expressions; slots 4 to 8 follow
        // the root at 0 and the three bound text views at 1 to 3.
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.answer_container, 6);
        sViewsWithIds.put(R.id.countdown_container, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }

    /**
     * Bits: 0x1 remaining seconds changed, 0x2 poll title changed, 0x4 view model replaced, 0x8
     * full refresh. The initial -1 marks everything pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentVoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves listener slots for the two LiveData sources that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (uk.co.evrato.gslgameengine.view.CustomLinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (uk.co.evrato.gslgameengine.view.WhiteQView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.clBgQuestion.setTag(null);
        this.pollLabel.setTag(null);
        this.questionTv.setTag(null);
        this.remainingTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full refresh because every mask tested in
                // executeBindings (0xc, 0xd, 0xe, 0xf) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VotingViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VotingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 sits inside 0xc, 0xd and 0xe, so a new view model rereads all three values and
            // registers its own LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so cases 0 and 1
        // must stay in step with those calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeRemainingSeconds((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePollTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRemainingSeconds(androidx.lifecycle.LiveData<java.lang.String> ViewModelRemainingSeconds, int fieldId) {
        // Only BR._all marks a change; any other fieldId leaves the mask alone and returns false,
        // so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePollTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelPollTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPollLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPollTitle = null;
        uk.co.evrato.gslgameengine.viewmodel.VotingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRemainingSeconds = null;
        java.lang.String viewModelPollTitleGetValue = null;
        java.lang.String viewModelRemainingSecondsGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The poll label is a plain string, so it is reread only on a new view model or a full
            // refresh, never on a LiveData event.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pollLabel
                    viewModelPollLabel = viewModel.getPollLabel();
                }
            }
            // For example, a countdown tick sets only 0x1. Then 0x1 & 0xc is 0 and the label is
            // skipped, while 0xd matches and only the remaining time is reread.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.remainingSeconds
                    viewModelRemainingSeconds = viewModel.getRemainingSeconds();
                }
                // Registration runs even when the view model is null. Registering null on slot 0
                // removes the old observer, so LiveData from a replaced view model stops
                // triggering rebinds.
                updateLiveDataRegistration(0, viewModelRemainingSeconds);

                // A LiveData with no value yet yields null, which clears remainingTv.
                if (viewModelRemainingSeconds != null) {
                    // read viewModel.remainingSeconds.getValue()
                    viewModelRemainingSecondsGetValue = viewModelRemainingSeconds.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pollTitle
                    viewModelPollTitle = viewModel.getPollTitle();
                }
                // Slot 1 for the poll title follows the same pattern; onChangePollTitle turns its
                // events into bit 0x2.
                updateLiveDataRegistration(1, viewModelPollTitle);

                if (viewModelPollTitle != null) {
                    // read viewModel.pollTitle.getValue()
                    viewModelPollTitleGetValue = viewModelPollTitle.getValue();
                }
            }
        }
        // Each write uses the same mask as its read. Writing outside that mask would put the null
        // default over text that was not reread.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pollLabel, viewModelPollLabel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTv, viewModelPollTitleGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTv, viewModelRemainingSecondsGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.remainingSeconds
        flag 1 (0x2L): viewModel.pollTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
