/*
 * Binds an answer row's views to an AnswerViewModel. The answer text, votes text, row height and
 * line limit come from the model, and the credit text comes from a LiveData<String> that the
 * binding observes. setViewModel, onVirtualCurrencyChanged and invalidateAll each record a change
 * as a bit in mDirtyFlags (0x2 model replaced, 0x1 LiveData changed, 0x4 everything) and request a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * inputs are flagged.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.AnswerViewModel;

public class ViewAnswerBindingImpl extends ViewAnswerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The ProgressBar has no binding expression, so mapBindings finds it by id and stores it in
     * slot 5 of the six-slot bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.percentage, 5);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ViewAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slots from mapBindings are 0 root, 1 answer container, 2 answer text, 3 credit text, 4 votes
     * text and 5 progress bar. The 1 passed to super is the count of observed fields: the single
     * LiveData registered under id 0.
     */
    public ViewAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.answerLayout.setTag(null);
        this.answerTv.setTag(null);
        this.rootView.setTag(null);
        this.virtualCredit.setTag(null);
        this.votesTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVirtualCurrencyChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Reached through onFieldChange for local field 0. Only a whole-value change (BR._all) sets
     * bit 0x1 and returns true; other field ids return false and schedule nothing.
     */
    public final boolean onVirtualCurrencyChanged(LiveData<String> VirtualCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives mid-pass therefore
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float answerLayoutAnswerHeight2 = 0f;
        boolean viewModelIsLongAnswerEnabled = false;
        androidx.lifecycle.LiveData<String> viewModelVirtualCurrency = null;
        java.lang.String viewModelVirtualCurrencyGetValue = null;
        int answerTvViewModelIsLongAnswerEnabledAnswerTvAndroidIntegerMaxLines3Answer22 = 0;
        uk.co.evrato.gslgameengine.viewmodel.AnswerViewModel viewModel = mViewModel;
        java.lang.String viewModelGetTitle = null;
        java.lang.String viewModelGetVotes = null;

        // Example: a LiveData emission alone leaves 0x1. That skips the 0x6 block and refreshes
        // only the credit text.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null model the long-answer flag stays false and title and votes stay
                // null, so the row gets the normal height, two lines and null text.
                if (viewModel != null) {
                    // read viewModel.longAnswerEnabled
                    viewModelIsLongAnswerEnabled = viewModel.isLongAnswerEnabled();
                    // read viewModel.getTitle()
                    viewModelGetTitle = viewModel.getTitle();
                    // read viewModel.getVotes()
                    viewModelGetVotes = viewModel.getVotes();
                }
                // Long answers get R.dimen.long_btn_height and at most 3 lines; otherwise
                // R.dimen.btn_height and 2 lines. The height is read as a pixel float from the
                // container's resources.
                if(viewModelIsLongAnswerEnabled) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }


                        // read answerLayout.getResources().getDimension((viewModelIsLongAnswerEnabled) ? R.dimen.long_btn_height : R.dimen.btn_height)
                        answerLayoutAnswerHeight2 = answerLayout.getResources().getDimension((viewModelIsLongAnswerEnabled) ? R.dimen.long_btn_height : R.dimen.btn_height);

                        // read viewModel.longAnswerEnabled ? 3 : 2
                        answerTvViewModelIsLongAnswerEnabledAnswerTvAndroidIntegerMaxLines3Answer22 = ((viewModelIsLongAnswerEnabled) ? 3 : 2);
            }

            // The LiveData is re-read on every flagged pass. updateLiveDataRegistration(0, ...)
            // moves the observer to whichever instance the model now returns, or drops it when
            // that is null.
            if (viewModel != null) {
                // read viewModel.getVirtualCurrency()
                viewModelVirtualCurrency = viewModel.getVirtualCurrency();
            }
            updateLiveDataRegistration(0, viewModelVirtualCurrency);

            if (viewModelVirtualCurrency != null) {
                // read viewModel.getVirtualCurrency().getValue()
                viewModelVirtualCurrencyGetValue = viewModelVirtualCurrency.getValue();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            uk.co.evrato.gslgameengine.view.ViewBindingAdapter.setLayoutMaxHeight(this.answerLayout, answerLayoutAnswerHeight2);
            this.answerTv.setMaxLines(answerTvViewModelIsLongAnswerEnabledAnswerTvAndroidIntegerMaxLines3Answer22);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerTv, viewModelGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.votesTv, viewModelGetVotes);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.virtualCredit, viewModelVirtualCurrencyGetValue);
        }
    }

}
