/*
 * Concrete binding for the game-on-demand activity layout. It picks the root ConstraintLayout and
 * the container out of the inflated tree and keeps a single dirty bit. It binds nothing from the
 * view model: setViewModel only stores the reference, and executeBindings only clears the pending
 * flags.
 */
package co.evrato.fancompanion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.ui.game.viewmodel.GameOnDemandViewModelForProd;

public class ActivityGameOnDemandBindingImpl extends ActivityGameOnDemandBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only container gets an id-based slot, at index 1. Index 0 is the root, which gives the
        // two slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityGameOnDemandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityGameOnDemandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, so onFieldChange never has a change to react to.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root; setRootTag then marks the root as
        // owned by this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only dirty bit. It replaces the all-ones start value, and
                // hasPendingBindings stays true until executeBindings runs.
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
        // Variable id 4 is the viewModel variable. Any other id returns false, so the caller knows
        // it was not applied.
        if (4 == variableId) {
            setViewModel((GameOnDemandViewModelForProd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GameOnDemandViewModelForProd ViewModel) {
        // Stores the model only: no dirty bit is set, no rebind is requested, and executeBindings
        // reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view takes a value from the model.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
