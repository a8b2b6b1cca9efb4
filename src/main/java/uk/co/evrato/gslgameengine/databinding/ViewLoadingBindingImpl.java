/*
 * Shows a loading message by copying the bindable loading string into the loadingTv text view. Two
 * views are found by resource id and the rest by binding tags, and all four go into fixed slots
 * for the base constructor. Bit 0x1 marks a new string from setLoading and bit 0x2 marks a full
 * invalidate; executeBindings takes and clears both under the lock, and it writes the text when
 * either is set.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;

public class ViewLoadingBindingImpl extends ViewLoadingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views with these ids fill slots 2 and 3; slots 0 and 1, the root and the text view, are
    // found through binding tags.
    sViewsWithIds.put(R.id.ll_loading_image, 2);
    sViewsWithIds.put(R.id.loading_icon, 3);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public ViewLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots in total, indexed as in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ViewLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is not argument order: the text view is slot 1 but is passed third, and the root
    // is slot 0 but is passed last.
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[1], (RelativeLayout) bindings[0]);
    this.loadingTv.setTag(null);
    this.root.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with the invalidate bit, which executeBindings treats like a new
      // string.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than BR.loading is refused with false.
    if (BR.loading == variableId) {
      setLoading((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(@Nullable String Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      // Bit 0x1 records that the string changed, kept alongside any pending 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loading);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing here is observable, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String loading = mLoading;
    // Both bits lead to the same single write, so an invalidate and a new string are handled
    // alike, null included.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.loadingTv, loading);
    }
  }
  /* flag mapping
      flag 0 (0x1L): loading
      flag 1 (0x2L): null
  flag mapping end*/
}
