/*
 * Binds the on-demand game screen to a GameOnDemandViewModel. It shows or hides the background
 * image and loads it from a url, fills the vc and earned-count labels from LiveData, and sends
 * close-button clicks to the view model. A change arrives either through setViewModel or through
 * onFieldChange when an observed LiveData fires, and each sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object's lock and re-reads
 * only the view model parts whose bits are set. The three LiveData slots it registers, 0 to 2,
 * match the local field count of 3 passed to the superclass.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.adapter.ImageBindingAdapter;
import uk.co.evrato.gslgameengine.generated.callback.OnClickListener;
import uk.co.evrato.gslgameengine.viewmodel.GameOnDemandViewModel;

public class FragmentGameOdBindingImpl extends FragmentGameOdBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The three containers have ids but no binding expressions, so they get slots 5 to 7 of the
     * bindings array. The root and the four bound views fill slots 0 to 4.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.question_od_container, 5);
        viewsWithIds.put(R.id.result_od_container, 6);
        viewsWithIds.put(R.id.top_container, 7);
    }
    // variables
    @Nullable
    public final View.OnClickListener mCallback2;

    public FragmentGameOdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 8 slots, one for each view index cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    public FragmentGameOdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives one slot to each LiveData watched through
        // updateLiveDataRegistration. Each view is cast from its array slot, so slot 4 is the
        // earned-count label and slot 3 is the vc label.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[3]
            );
        // The bound views' tags are cleared once the views are held as fields.
        this.backgroundImage.setTag(null);
        this.closeButton.setTag(null);
        this.ivEarnedQp.setTag(null);
        this.rootView.setTag(null);
        this.vcLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // This starts with only bit 0x10, so the first binding pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not ORed. Bit 0x10 is part of every mask tested in
                // executeBindings, so on its own it forces each view to be rebound, and earlier
                // bits are not needed. It also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit means a rebind is pending, whether it came from a LiveData change, a
            // new view model or a full invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((GameOnDemandViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GameOnDemandViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read every view model property. With a null model
            // each read is skipped, so the labels get null text, setImageUrl gets null, and the
            // image becomes VISIBLE because a null flag unboxes to false.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the background flag,
        // 1 is vc and 2 is the earned count. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleBackgroundImage((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVc((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeEarnedCountQp((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisibleBackgroundImage(LiveData<Boolean> ViewModelGetVisibleBackgroundImageValue, int fieldId) {
        // Only fieldId BR._all marks slot 0 dirty, with bit 0x1. Any other field id returns false
        // and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVc(LiveData<String> ViewModelGetVcValue, int fieldId) {
        // Same rule for slot 1, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEarnedCountQp(LiveData<String> ViewModelGetEarnedCountQpValue, int fieldId) {
        // Same rule for slot 2, which sets bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A change that arrives while the views are
        // being set then lands in mDirtyFlags for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelVisibleBackgroundImageValue = false;
        LiveData<String> ViewModelGetEarnedCountQp = null;
        LiveData<Boolean> ViewModelVisibleBackgroundImage = null;
        int ViewModelBackgroundImageVisibility = 0;
        LiveData<String> ViewModelGetVc = null;
        String ViewModelGetVcValue = null;
        GameOnDemandViewModel ViewModel = mViewModel;
        String ViewModelGetEarnedCountQpValue = null;
        String ViewModelBackgroundImage = null;

        // 0x1f covers all five input bits. Each inner mask pairs one LiveData bit with the view
        // model bit 0x8 and the invalidate bit 0x10. For example, if only vc changed, dirtyFlags
        // is 0x2, so only the 0x1a block reads anything and only vcLabel is set below.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.visibleBackgroundImage
                            ViewModelVisibleBackgroundImage = ViewModel.isVisibleBackgroundImage();
                        }
                        // This re-registers slot 0 with the current LiveData so that later value
                        // changes reach onFieldChange. With no model it registers null.
                        updateLiveDataRegistration(0, ViewModelVisibleBackgroundImage);

                        // read ViewModel.visibleBackgroundImage.getValue()
                        ViewModelVisibleBackgroundImageValue = ViewDataBinding.safeUnbox(ViewModelVisibleBackgroundImage != null
                                ? ViewModelVisibleBackgroundImage.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(ViewModelVisibleBackgroundImageValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // a true value makes the background image INVISIBLE
                    ViewModelBackgroundImageVisibility = ViewModelVisibleBackgroundImageValue ? View.INVISIBLE : View.VISIBLE;
            }
                // vc is read when bit 0x2, 0x8 or 0x10 is set. Its slot 1 registration is
                // refreshed before the value is taken.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.vc
                            ViewModelGetVc = ViewModel.getVc();
                        }
                        updateLiveDataRegistration(1, ViewModelGetVc);

                        if (ViewModelGetVc != null) {
                            // read ViewModel.vc.getValue()
                            ViewModelGetVcValue = ViewModelGetVc.getValue();
                        }
                }
                // backgroundImage is a plain value, not LiveData. It is re-read only when the view
                // model or a full invalidate is dirty, and a LiveData change never re-reads it.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.backgroundImage
                            ViewModelBackgroundImage = ViewModel.getBackgroundImage();
                        }
                }
                // The earned count follows the same pattern in slot 2, under mask 0x1c.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.earnedCountQp
                            ViewModelGetEarnedCountQp = ViewModel.getEarnedCountQp();
                        }
                        updateLiveDataRegistration(2, ViewModelGetEarnedCountQp);

                        if (ViewModelGetEarnedCountQp != null) {
                            // read ViewModel.earnedCountQp.getValue()
                            ViewModelGetEarnedCountQpValue = ViewModelGetEarnedCountQp.getValue();
                        }
                }
        }
        // Visibility is set only when one of its input bits is dirty, so a change to vc alone
        // leaves the image as it is.
        if ((dirtyFlags & 0x19L) != 0) {
            this.backgroundImage.setVisibility(ViewModelBackgroundImageVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ImageBindingAdapter.setImageUrl(this.backgroundImage, ViewModelBackgroundImage);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidate.
            this.closeButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.ivEarnedQp, ViewModelGetEarnedCountQpValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.vcLabel, ViewModelGetVcValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        GameOnDemandViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;

        // sourceId is not checked because this binding creates only one listener. mViewModel is
        // read once into a local, so the null check and the call see the same object. A click with
        // no view model does nothing.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.onCloseClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibleBackgroundImage
        flag 1 (0x2L): viewModel.vc
        flag 2 (0x4L): viewModel.earnedCountQp
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.visibleBackgroundImage is false
        flag 6 (0x40L): viewModel.visibleBackgroundImage is true
    flag mapping end*/
}
