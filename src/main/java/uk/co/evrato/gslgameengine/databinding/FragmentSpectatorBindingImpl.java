/*
 * Binds the spectator layout to a SpectatorViewModel. setViewModel and invalidateAll only set bits
 * in a dirty mask and request a rebind. executeBindings later reads the title, caption and
 * call-to-action strings and writes them into two labels and a button. The mask, guarded by the
 * instance lock, is the only state shared between those calls. No observable fields are tracked,
 * so a change inside the view model reaches the screen only after setViewModel or invalidateAll is
 * called again.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.SpectatorViewModel;

public class FragmentSpectatorBindingImpl extends FragmentSpectatorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view is looked up by id alone; mapBindings puts it in slot 4, which the
        // constructor below casts to ImageView.
        sViewsWithIds.put(R.id.image_q, 4);
    }

    /**
     * Bit 0x1 means the view model was replaced and 0x2 means a full refresh. Starting at -1 (all
     * bits set) keeps hasPendingBindings true until the constructor's invalidateAll narrows the
     * mask.
     */
    public long mDirtyFlags = -1L;

    public FragmentSpectatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a five-slot array from the root view; the constructor below casts views from
        // indexes 0 to 4 of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSpectatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to listen to, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (uk.co.evrato.gslgameengine.view.QuippButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags the lookup relied on now that the views are held in fields.
        this.cta.setTag(null);
        this.labelCaption.setTag(null);
        this.labelTitle.setTag(null);
        this.layoutGuest.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial -1 with just the refresh bit,
                // which executeBindings still catches through its 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted; any other id returns false so the caller knows
        // nothing was bound.
        if (BR.viewModel == variableId) {
            setViewModel((SpectatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpectatorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set before the rebind request so the pass it triggers sees the change.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the mask under the lock means a setter that runs while views are
            // updated leaves fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCaptionSpectator = null;
        java.lang.String viewModelCtaSpectator = null;
        uk.co.evrato.gslgameengine.viewmodel.SpectatorViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleSpectator = null;

        // 0x3 covers both the view-model bit and the refresh bit. With a null view model all three
        // strings stay null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.captionSpectator
                    viewModelCaptionSpectator = viewModel.getCaptionSpectator();
                    // read viewModel.ctaSpectator
                    viewModelCtaSpectator = viewModel.getCtaSpectator();
                    // read viewModel.titleSpectator
                    viewModelTitleSpectator = viewModel.getTitleSpectator();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null string from a missing view model is passed through as well, blanking the
            // button text.
            this.cta.setText(viewModelCtaSpectator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelCaption, viewModelCaptionSpectator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, viewModelTitleSpectator);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
