/*
 * Shows one winner's avatar and name from a WinnerDataViewModel bound as the item variable.
 * setItem, or setVariable with BR.item, stores the model and sets dirty bit 0x1, while
 * invalidateAll sets 0x2. Either bit makes executeBindings read the avatar and name and push them
 * into the image view and the text view. Dirty-flag access is always under the instance lock.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.adapter.ImageBindingAdapter;
import uk.co.evrato.gslgameengine.viewmodel.WinnerDataViewModel;

public class ViewItemWinnerBindingImpl extends ViewItemWinnerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView2;

    public ViewItemWinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 of the array is the avatar image and slot 2 is the name text, matching the setters in
     * executeBindings. Slot 0 is the root ConstraintLayout.
     */
    public ViewItemWinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.ivAvatarWinner.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.item (1) is accepted, and any other id returns false. A value that is not a
        // WinnerDataViewModel fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((WinnerDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable WinnerDataViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A setItem that arrives during the
        // rebind therefore sets a fresh bit that the next pass picks up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvatar = null;
        WinnerDataViewModel item = mItem;
        java.lang.String itemName = null;

        // The mask 0x3 covers both bits. For example, the constructor leaves 0x2, setItem makes it
        // 0x3, and the first pass binds. A later setItem gives 0x1, which still passes this test.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both values stay null, so the avatar adapter and the text view
                // are handed null rather than keeping the previous winner.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.setImageUrl(this.ivAvatarWinner, itemAvatar);
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
