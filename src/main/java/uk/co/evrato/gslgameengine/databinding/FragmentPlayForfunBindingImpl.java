/*
 * Binds a PlayForFunViewModel to the play-for-fun layout, showing its texts, the sponsor caption
 * and the sponsor image. The constructor casts the mapped views into the parent's fields, creates
 * the click callback and calls invalidateAll. setViewModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads every value from the view model once and pushes the values to the views.
 * Sponsor-image clicks come back through _internalCallbackOnClick, which calls onAdsClick on the
 * view model set at click time.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.adapter.ImageBindingAdapter;
import uk.co.evrato.gslgameengine.generated.callback.OnClickListener;
import uk.co.evrato.gslgameengine.view.QuippButton;
import uk.co.evrato.gslgameengine.view.QuippButtonInverted;
import uk.co.evrato.gslgameengine.viewmodel.PlayForFunViewModel;

public class FragmentPlayForfunBindingImpl extends FragmentPlayForfunBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only image_q_ff is registered by id, at index 9, so mapBindings needs a 10-slot array
        // covering indexes 0 to 9.
        sViewsWithIds.put(R.id.image_q_ff, 9);
    }

    /**
     * The LinearLayout at index 6 is not a field of the parent class, so it is held here; its
     * visibility follows isAdsEnabled.
     */
    @NonNull
    public final LinearLayout mboundView6;
    /**
     * Has source id 1, which _internalCallbackOnClick receives, but the id is not checked because
     * this is the only callback.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): viewModel.isAdsEnabled() is false
        flag 3 (0x8L): viewModel.isAdsEnabled() is true
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPlayForfunBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the views by index; the other
        // constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentPlayForfunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no LiveData or observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (QuippButtonInverted) bindings[2]
                , (QuippButton) bindings[3]
                , (ImageView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
        );
        this.buttonLobby.setTag(null);
        this.buttonPlayFf.setTag(null);
        this.labelDescFf.setTag(null);
        this.labelTitleFf.setTag(null);
        this.labelWatchFf.setTag(null);
        this.layoutForFun.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.sponsorCaption.setTag(null);
        this.sponsorImage.setTag(null);
        setRootTag(root);
        // Must be created before invalidateAll, because the first executeBindings pass (bit 0x2)
        // attaches it to sponsorImage.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing: every mask tested in executeBindings (0x3
            // and 0x2) includes 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((PlayForFunViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayForFunViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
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
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change made while views are
            // updated sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAdsIntroduction = null;
        String viewModelTextDemo = null;
        String viewModelTitleDemo = null;
        String viewModelLabelWatchDemo = null;
        String viewModelAdsImage = null;
        int viewModelIsAdsEnabledViewGONEViewVISIBLE = 0;
        PlayForFunViewModel viewModel = mViewModel;
        String viewModelButtonLobbyDemo = null;
        String viewModelButtonPlayDemo = null;
        boolean viewModelIsAdsEnabled = false;

        // 0x3 is a view model change (0x1) or a full invalidation (0x2). With a null view model,
        // every string stays null and isAdsEnabled stays false, so the texts are cleared and the
        // ad row is set to GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAdsIntroduction()
                    viewModelAdsIntroduction = viewModel.getAdsIntroduction();
                    // read viewModel.getTextDemo()
                    viewModelTextDemo = viewModel.getTextDemo();
                    // read viewModel.getTitleDemo()
                    viewModelTitleDemo = viewModel.getTitleDemo();
                    // read viewModel.getLabelWatchDemo()
                    viewModelLabelWatchDemo = viewModel.getLabelWatchDemo();
                    // read viewModel.getAdsImage()
                    viewModelAdsImage = viewModel.getAdsImage();
                    // read viewModel.isAdsEnabled()
                    viewModelIsAdsEnabled = viewModel.isAdsEnabled();
                    // read viewModel.getButtonLobbyDemo()
                    viewModelButtonLobbyDemo = viewModel.getButtonLobbyDemo();
                    // read viewModel.getButtonPlayDemo()
                    viewModelButtonPlayDemo = viewModel.getButtonPlayDemo();
                }
            // Bits 0x4 and 0x8 record which isAdsEnabled branch was taken in the local copy only;
            // nothing later in this method tests them.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsAdsEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.isAdsEnabled() ? View.VISIBLE : View.GONE
                viewModelIsAdsEnabledViewGONEViewVISIBLE = ((viewModelIsAdsEnabled) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonLobby.setText(viewModelButtonLobbyDemo);
            this.buttonPlayFf.setText(viewModelButtonPlayDemo);
            TextViewBindingAdapter.setText(this.labelDescFf, viewModelTextDemo);
            TextViewBindingAdapter.setText(this.labelTitleFf, viewModelTitleDemo);
            TextViewBindingAdapter.setText(this.labelWatchFf, viewModelLabelWatchDemo);
            this.mboundView6.setVisibility(viewModelIsAdsEnabledViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.sponsorCaption, viewModelAdsIntroduction);
            ImageBindingAdapter.setImageUrl(this.sponsorImage, viewModelAdsImage);
        }
        // Only a full invalidation attaches the listener; setViewModel alone does not need to,
        // because the click reads mViewModel when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.sponsorImage.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PlayForFunViewModel viewModel = mViewModel;

        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAdsClick();
        }
    }
}
