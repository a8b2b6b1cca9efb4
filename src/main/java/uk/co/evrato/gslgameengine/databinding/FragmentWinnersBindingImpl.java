/*
 * Drives the winners screen from a ResultViewModel. On each bind it reads two booleans and turns
 * each into VISIBLE or GONE for one included view. It hands the same view model to both included
 * bindings, then runs their bindings within the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to the two children, and changes the children report arrive
 * through onFieldChange as dirty bits. The mask is shared under the instance lock by the setter,
 * those callbacks and executeBindings, which takes and clears it before touching views.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.viewmodel.ResultViewModel;

public class FragmentWinnersBindingImpl extends FragmentWinnersBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: index 0 is the FrameLayout root, whose two includes go into slots 1 and 2,
        // matched by layout name.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_winners_screen_default", "view_winners_screen_millionaire"},
            new int[] {1, 2},
            new int[] {uk.co.evrato.gslgameengine.R.layout.view_winners_screen_default, uk.co.evrato.gslgameengine.R.layout.view_winners_screen_millionaire});
        // No views are looked up by id alone, so the array holds only the root and the two
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * Bits: 0x1 millionaire child changed, 0x2 default child changed, 0x4 view model replaced, 0x8
     * full refresh. The initial -1 marks everything pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentWinnersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentWinnersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the included bindings, which onFieldChange knows as slot 0
        // (millionaire) and slot 1 (default).
        super(bindingComponent, root, 2
            , (uk.co.evrato.gslgameengine.databinding.ViewWinnersScreenDefaultBinding) bindings[1]
            , (uk.co.evrato.gslgameengine.databinding.ViewWinnersScreenMillionaireBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full refresh redraws their content and not just
        // their visibility.
        viewWinnersDefault.invalidateAll();
        viewWinnersMillionaire.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so a caller waiting for a settled screen also waits
        // for the included layouts.
        if (viewWinnersDefault.hasPendingBindings()) {
            return true;
        }
        if (viewWinnersMillionaire.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // 0x4 falls inside the 0xc mask, so the next pass rereads both visibility flags and
            // passes the view model down again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so anything they observe follows this screen's
        // lifecycle.
        viewWinnersDefault.setLifecycleOwner(lifecycleOwner);
        viewWinnersMillionaire.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewWinnersMillionaire((uk.co.evrato.gslgameengine.databinding.ViewWinnersScreenMillionaireBinding) object, fieldId);
            case 1 :
                return onChangeViewWinnersDefault((uk.co.evrato.gslgameengine.databinding.ViewWinnersScreenDefaultBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewWinnersMillionaire(uk.co.evrato.gslgameengine.databinding.ViewWinnersScreenMillionaireBinding ViewWinnersMillionaire, int fieldId) {
        // Records a millionaire-child change in 0x1. The children's bindings are run by
        // executeBindingsOn at the end of every pass whether or not this bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewWinnersDefault(uk.co.evrato.gslgameengine.databinding.ViewWinnersScreenDefaultBinding ViewWinnersDefault, int fieldId) {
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
        boolean viewModelVisibilityViewMillionaire = false;
        boolean viewModelVisibilityViewDefault = false;
        uk.co.evrato.gslgameengine.viewmodel.ResultViewModel viewModel = mViewModel;
        int viewModelVisibilityViewMillionaireViewVISIBLEViewGONE = 0;
        int viewModelVisibilityViewDefaultViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xcL) != 0) {


                // With a null view model both booleans stay false, so both included views are set
                // to GONE.
                if (viewModel != null) {
                    // read viewModel.visibilityViewMillionaire
                    viewModelVisibilityViewMillionaire = viewModel.getVisibilityViewMillionaire();
                    // read viewModel.visibilityViewDefault
                    viewModelVisibilityViewDefault = viewModel.getVisibilityViewDefault();
                }
            // Bits 0x10 to 0x80 record which branch of each ternary was taken. They are set only
            // on the local copy, so they never reach mDirtyFlags.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelVisibilityViewMillionaire) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // For example, visibilityViewMillionaire true and visibilityViewDefault false set 0x80
            // and 0x10, making the millionaire view VISIBLE and the default view GONE.
            if((dirtyFlags & 0xcL) != 0) {
                if(viewModelVisibilityViewDefault) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.visibilityViewMillionaire ? View.VISIBLE : View.GONE
                viewModelVisibilityViewMillionaireViewVISIBLEViewGONE = ((viewModelVisibilityViewMillionaire) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.visibilityViewDefault ? View.VISIBLE : View.GONE
                viewModelVisibilityViewDefaultViewVISIBLEViewGONE = ((viewModelVisibilityViewDefault) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Visibility is set on each child's root view, and each child receives the same
            // ResultViewModel to fill its own content.
            this.viewWinnersDefault.getRoot().setVisibility(viewModelVisibilityViewDefaultViewVISIBLEViewGONE);
            this.viewWinnersDefault.setViewModel(viewModel);
            this.viewWinnersMillionaire.getRoot().setVisibility(viewModelVisibilityViewMillionaireViewVISIBLEViewGONE);
            this.viewWinnersMillionaire.setViewModel(viewModel);
        }
        // These calls run on every pass, even when no bit in 0xc was set, so pending child work is
        // carried out together with this layout's.
        executeBindingsOn(viewWinnersDefault);
        executeBindingsOn(viewWinnersMillionaire);
    }
    /* flag mapping
        flag 0 (0x1L): viewWinnersMillionaire
        flag 1 (0x2L): viewWinnersDefault
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.visibilityViewDefault ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.visibilityViewDefault ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.visibilityViewMillionaire ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.visibilityViewMillionaire ? View.VISIBLE : View.GONE
    flag mapping end*/
}
