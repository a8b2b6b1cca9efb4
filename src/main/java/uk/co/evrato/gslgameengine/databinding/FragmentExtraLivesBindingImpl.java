/*
 * Pushes an extra-lives count string and the text of an ExtraLivesViewModel into the extra-lives
 * fragment layout. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits under the object lock and updates only the
 * views whose inputs changed. The constructor takes the views from a bindings array indexed by
 * slot. It ends with invalidateAll so that the first pass writes every view.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.ExtraLivesViewModel;

public class FragmentExtraLivesBindingImpl extends FragmentExtraLivesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions take slots 6 to 8, after slots 0 to 5,
        // which hold the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.heart_el, 7);
        sViewsWithIds.put(R.id.label_deduct_el, 8);
    }

    @NonNull
    public final TextView extraLivesText;

    public FragmentExtraLivesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total slot count, so the bindings array runs from index 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentExtraLivesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (uk.co.evrato.gslgameengine.view.QuippProgressButton) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the tags removes the markers that were used to find these bound views while the
        // bindings were mapped.
        this.buttonUseEl.setTag(null);
        this.labelDescEl.setTag(null);
        this.labelTitleEl.setTag(null);
        this.labelWatchEl.setTag(null);
        this.layoutExtraLives.setTag(null);
        this.extraLivesText = (android.widget.TextView) bindings[2];
        this.extraLivesText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, because both masks in executeBindings (0x6 and 0x5)
                // contain 0x4, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due, including the starting all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two known ids. An unknown id changes nothing and returns
        // false, and a value of the wrong type fails with ClassCastException.
        if (BR.extraLives == variableId) {
            setExtraLives((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ExtraLivesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExtraLives(@Nullable String ExtraLives) {
        this.mExtraLives = ExtraLives;
        synchronized(this) {
            // The OR keeps any bit already pending from the other setter or from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.extraLives);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ExtraLivesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // The flags are copied and zeroed together under the lock, so a setter that runs
            // during this pass marks bits for the next pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String extraLives = mExtraLives;
        ExtraLivesViewModel viewModel = mViewModel;
        java.lang.String viewModelButtonCta1 = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelButtonCta2 = null;

        // 0x6 means viewModel (0x2) or invalidate-all (0x4). If the view model is null, the four
        // strings stay null and the views get null text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.buttonCta1
                viewModelButtonCta1 = viewModel.getButtonCta1();
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.buttonCta2
                viewModelButtonCta2 = viewModel.getButtonCta2();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonUseEl.setText(viewModelButtonCta1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDescEl, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitleEl, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelWatchEl, viewModelButtonCta2);
        }
        // 0x5 means extraLives (0x1) or invalidate-all (0x4). Setting only the view model (0x2)
        // gives 0x2 & 0x5 = 0, so this label is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraLivesText, extraLives);
        }
    }
    // dirty flags: 0x1L extraLives, 0x2L viewModel, 0x4L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
