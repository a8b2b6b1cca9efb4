/*
 * Moves a ResultViewModel into the default winners screen. It fills the win header, prize text,
 * virtual-currency header and amount, and decides whether the results list and prize text are
 * shown. setViewModel and invalidateAll only mark bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots the bits, reads every value from the model in one pass and writes
 * them to the views. Bit 0x1 marks a replaced model and bit 0x2 a full refresh; this screen has no
 * click handling.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.ResultViewModel;

public class ViewWinnersScreenDefaultBindingImpl extends ViewWinnersScreenDefaultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline has no binding tag, so it is found by id and placed in slot 6.
        sViewsWithIds.put(R.id.guideline, 6);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2; all
     * access holds this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ViewWinnersScreenDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps seven views: slot 0 is the root layout, slots 1 to 5 are the list and text views,
        // and slot 6 is the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewWinnersScreenDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides which view gets which text: 2 is winningsTv, 3 winTv, 4
        // vcWinHeader and 5 vcWinAmount.
        super(bindingComponent, root, 0
            , (Guideline) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Tags are cleared on the six mapped views; the guideline, found by id, is left as it is.
        this.layoutDefault.setTag(null);
        this.recyclerView.setTag(null);
        this.vcWinAmount.setTag(null);
        this.vcWinHeader.setTag(null);
        this.winTv.setTag(null);
        this.winningsTv.setTag(null);
        setRootTag(root);
        // Forces the first rebind to fill every view, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone passes the 0x3 check in executeBindings, so
                // every view is rewritten.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted and any other id returns false; a value of another type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The views change later, when the scheduled rebind runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model do not rebind by
        // themselves; call setViewModel again or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps bits set during this update for the next
            // pass.
            mDirtyFlags = 0;
        }
        // With a null model these defaults stand: every text is null and showAllElements is false,
        // which hides the list and the prize text.
        boolean viewModelShowAllElements = false;
        String viewModelVirtualCurrencyAmount = null;
        ResultViewModel viewModel = mViewModel;
        int viewModelShowAllElementsViewVISIBLEViewGONE = 0;
        String viewModelHeader = null;
        String viewModelTextPrize = null;
        String viewModelVirtualCurrencyHeader = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // All reads go through the local copy, so one pass sees one model even if setViewModel
            // replaces the field meanwhile.
            if (viewModel != null) {
                // read viewModel.virtualCurrencyAmount
                viewModelVirtualCurrencyAmount = viewModel.getVirtualCurrencyAmount();
                // read viewModel.showAllElements
                viewModelShowAllElements = viewModel.getShowAllElements();
                // read viewModel.textPrize
                viewModelTextPrize = viewModel.getTextPrize();
                // read viewModel.virtualCurrencyHeader
                viewModelVirtualCurrencyHeader = viewModel.getVirtualCurrencyHeader();
                // read viewModel.header()
                viewModelHeader = viewModel.header();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowAllElements) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.showAllElements ? View.VISIBLE : View.GONE
                viewModelShowAllElementsViewVISIBLEViewGONE = ((viewModelShowAllElements) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // One value controls both the recycler and the prize text: showAllElements true gives
            // View.VISIBLE, and false gives View.GONE, which also removes their layout space.
            this.recyclerView.setVisibility(viewModelShowAllElementsViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.vcWinAmount, viewModelVirtualCurrencyAmount);
            TextViewBindingAdapter.setText(this.vcWinHeader, viewModelVirtualCurrencyHeader);
            TextViewBindingAdapter.setText(this.winTv, viewModelHeader);
            TextViewBindingAdapter.setText(this.winningsTv, viewModelTextPrize);
            this.winningsTv.setVisibility(viewModelShowAllElementsViewVISIBLEViewGONE);
        }
    }
}
