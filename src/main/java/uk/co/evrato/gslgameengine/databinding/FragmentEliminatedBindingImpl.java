/*
 * Copies the title, caption and call-to-action text from EliminatedViewModel into the eliminated
 * layout. Changes are tracked as bits in mDirtyFlags: setViewModel sets 0x1 and invalidateAll sets
 * 0x2, and each then asks for a rebind. executeBindings takes and clears the mask under the lock
 * and, if either bit was set, rereads all three values. The values come from plain getters, so
 * nothing inside the model is observed. A later change in the model shows only after another
 * setViewModel or invalidateAll.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;

public class FragmentEliminatedBindingImpl extends FragmentEliminatedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // image_q has no bound expression, so it is found by id and placed in slot 4 of the array
        // that mapBindings fills.
        sViewsWithIds.put(R.id.image_q, 4);
    }

    public FragmentEliminatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used. Slot 0 is the root layout, 1 the button, 2 and 3 the two labels,
        // and 4 the id-mapped image, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentEliminatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable values are registered. For that reason
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (uk.co.evrato.gslgameengine.view.QuippButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags only served to locate the views while mapping. setRootTag then links the root
        // view back to this binding.
        this.buttonWatchEliminated.setTag(null);
        this.labelDescEliminated.setTag(null);
        this.labelTitleEliminated.setTag(null);
        this.layoutEliminated.setTag(null);
        setRootTag(root);
        // Forces a first rebind even before any model is set. With a null model, all three texts
        // are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment, not OR, so the all-ones starting value of mDirtyFlags is
                // replaced by just bit 0x2.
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

    /**
     * Returns false for any id other than BR.viewModel, so a caller can tell the variable does not
     * belong to this layout. A value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.evrato.gslgameengine.viewmodel.EliminatedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setViewModel(@Nullable uk.co.evrato.gslgameengine.viewmodel.EliminatedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a rebind still covers both reasons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.evrato.gslgameengine.viewmodel.EliminatedViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        android.text.SpannableString viewModelCaption = null;
        java.lang.String viewModelCta = null;

        // 0x3 covers both bits. For example, flags of 0x2 from invalidateAll alone still reread
        // the model, and 0x1 alone does too.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.caption
                viewModelCaption = viewModel.getCaption();
                // read viewModel.cta
                viewModelCta = viewModel.getCta();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button gets its text directly. The labels go through
            // TextViewBindingAdapter.setText, which skips the call when the new text equals the
            // current one.
            this.buttonWatchEliminated.setText(viewModelCta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDescEliminated, viewModelCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitleEliminated, viewModelTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
