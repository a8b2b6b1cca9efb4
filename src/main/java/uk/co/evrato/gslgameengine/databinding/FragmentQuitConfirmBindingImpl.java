/*
 * Copies three strings from a QuitConfirmViewModel into the quit dialog: the reject label to
 * btnNo, the accept label to btnYes and the caption to the text view held in mboundView3.
 * setViewModel stores the model, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings reads and clears the flags under the lock and, if either bit is set, rereads all
 * three strings and writes them.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.evrato.gslgameengine.BR;

public class FragmentQuitConfirmBindingImpl extends FragmentQuitConfirmBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views exist here, so the four-slot array holds just the container in slot 0
        // and the three text views in slots 1 to 3.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView mboundView3;

    public FragmentQuitConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentQuitConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.btnNo.setTag(null);
        this.btnYes.setTag(null);
        this.layoutQuit.setTag(null);
        // The caption view is not one of the superclass's handles, so this class keeps its own
        // final reference, taken from slot 3.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable. Setting it alone makes the 0x3 mask in executeBindings
                // match, so the constructor's call fills all three texts.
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
        // Only viewModel is recognised; any other id returns false and leaves the binding
        // untouched.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.evrato.gslgameengine.viewmodel.QuitConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.evrato.gslgameengine.viewmodel.QuitConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        long dirtyFlags = 0;
        // Flags are taken and cleared together, so a setViewModel arriving mid-update still leaves
        // bit 0x1 set for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.evrato.gslgameengine.viewmodel.QuitConfirmViewModel viewModel = mViewModel;
        java.lang.String viewModelBtnQuitReject = null;
        java.lang.String viewModelCaptionQuit = null;
        java.lang.String viewModelBtnQuitAccept = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three locals stay null, so every text is set to null
                // rather than left showing old strings.
                if (viewModel != null) {
                    // read viewModel.btnQuitReject
                    viewModelBtnQuitReject = viewModel.getBtnQuitReject();
                    // read viewModel.captionQuit
                    viewModelCaptionQuit = viewModel.getCaptionQuit();
                    // read viewModel.btnQuitAccept
                    viewModelBtnQuitAccept = viewModel.getBtnQuitAccept();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNo, viewModelBtnQuitReject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnYes, viewModelBtnQuitAccept);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCaptionQuit);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
