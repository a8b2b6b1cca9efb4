/*
 * Binds an OnDemandOptionViewModel to an answer option: title and votes go to plain text views,
 * and virtualCredit shows the current value of the model's virtual-currency LiveData. Bit 0x1
 * marks a change in that LiveData, 0x2 a new view model and 0x4 a full invalidate. Slot 0 watches
 * the LiveData, so each value it emits sets 0x1 through onFieldChange and only the credit text is
 * rewritten. A new view model or an invalidate rewrites all three texts and re-registers the
 * watched LiveData.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.viewmodel.OnDemandOptionViewModel;

public class ViewOptionOnDemandBindingImpl extends ViewOptionOnDemandBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These two views are found by id in slots 4 and 5; the four text views and the root come from
    // tags.
    sViewsWithIds.put(R.id.percentage, 4);
    sViewsWithIds.put(R.id.answer_layout, 5);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public ViewOptionOnDemandBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, matching the casts in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ViewOptionOnDemandBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves the single observer slot used for the virtual-currency
    // LiveData.
    super(bindingComponent, root, 1, (LinearLayout) bindings[5], (AppCompatTextView) bindings[1], (ProgressBar) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
    this.answerTv.setTag(null);
    this.rootView.setTag(null);
    this.virtualCredit.setTag(null);
    this.votesTv.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the invalidate bit, one above the two data bits.
      mDirtyFlags = 0x4L; 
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
    if (BR.viewModel == variableId) {
      setViewModel((OnDemandOptionViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OnDemandOptionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 for a new view model, which makes executeBindings re-read every field.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only watched field; other slots return false.
    switch (localFieldId) {
      case 0:
      return onVirtualCurrencyChanged((LiveData<String>) object, fieldId);
    }
    return false;
  }

  public final boolean onVirtualCurrencyChanged(LiveData<String> VirtualCurrency, int fieldId) {
    switch (fieldId) {
      // BR._all is the only id handled, so any emission marks the currency dirty; other ids return
      // false.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
    java.lang.String viewModelVotes = null;
    java.lang.String viewModelTitle = null;
    OnDemandOptionViewModel viewModel = mViewModel;
    java.lang.String viewModelVirtualCurrencyGetValue = null;
    LiveData<String> viewModelVirtualCurrency = null;

    // Of the three bits, any one means some text must be recomputed.
    if ((dirtyFlags & 0x7L) != 0) {


      if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.virtualCurrency
          viewModelVirtualCurrency = viewModel.getVirtualCurrency();
        }
        // Registering before reading moves the observer to the current LiveData, or drops it when
        // the view model or the LiveData is null, so emissions from an old model stop.
        updateLiveDataRegistration(0, viewModelVirtualCurrency);


        if (viewModelVirtualCurrency != null) {
          // read viewModel.virtualCurrency.getValue()
          viewModelVirtualCurrencyGetValue = viewModelVirtualCurrency.getValue();
        }
      }
      // Title and votes depend only on the view model, so a currency-only change (0x1) skips them.
      if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          // read viewModel.votes
          viewModelVotes = viewModel.getVotes();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.answerTv, viewModelTitle);
      TextViewBindingAdapter.setText(this.votesTv, viewModelVotes);
    }
    // When the LiveData emits, dirtyFlags is 0x1: 0x1 & 0x6 is 0, so title and votes stay, and 0x1
    // & 0x7 is nonzero, so the credit text updates.
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.virtualCredit, viewModelVirtualCurrencyGetValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.virtualCurrency
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
