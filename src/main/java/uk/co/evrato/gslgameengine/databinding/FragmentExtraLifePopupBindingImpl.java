/*
 * Fills the extra-life popup from ExtraLifePopupViewModel and routes the OK button's clicks back
 * to it. The header and call-to-action are plain getters, read again only when the model is
 * replaced or everything is invalidated. The reward caption and lives count are LiveData that the
 * binding registers as local fields 0 and 1. Their change notifications reach onFieldChange, which
 * sets the matching dirty bit. executeBindings takes the bits under the lock and, for each group
 * of views, rereads and rewrites only when the group's mask overlaps those bits. The click
 * listener is created once in the constructor and handed to the button only on a full invalidate.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;

public class FragmentExtraLifePopupBindingImpl extends FragmentExtraLifePopupBinding implements uk.co.evrato.gslgameengine.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have no bound expression, so they are placed by id into slots 5 and 6
        // after the five expression-bearing elements.
        sViewsWithIds.put(R.id.tv_plus_live, 5);
        sViewsWithIds.put(R.id.imageView, 6);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentExtraLifePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are used. Slots 0 to 4 are the root, the three bound labels and the button,
        // and slots 5 and 6 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentExtraLifePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each LiveData. The indices 0 and 1 match both the
        // updateLiveDataRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (uk.co.evrato.gslgameengine.view.QuippProgressButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnPopupOk.setTag(null);
        this.extraLiveLayout.setTag(null);
        this.tvPopupInfo.setTag(null);
        this.tvPopupLives.setTag(null);
        this.tvPopupTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new uk.co.evrato.gslgameengine.generated.callback.OnClickListener(this, 1);
        // The listener above carries source id 1, which comes back as sourceId in
        // _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but 0x8 lies inside every mask tested in executeBindings (0xc,
                // 0xd, 0xe and 0x8), so all views and the click listener are refreshed.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.evrato.gslgameengine.viewmodel.ExtraLifePopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any other slot is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeExtraLifeRewardCaption((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLivesCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeExtraLifeRewardCaption(androidx.lifecycle.LiveData<java.lang.String> viewModelExtraLifeRewardCaption, int fieldId) {
        // LiveData changes arrive with BR._all. Returning true marks the binding for a rebind,
        // while any other fieldId leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLivesCount(androidx.lifecycle.LiveData<java.lang.String> viewModelLivesCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable uk.co.evrato.gslgameengine.viewmodel.ExtraLifePopupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside masks 0xc, 0xd and 0xe, so a new model refreshes all three text
            // groups but not the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.evrato.gslgameengine.viewmodel.ExtraLifePopupViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelExtraLifeRewardCaption = null;
        java.lang.String viewModelExtraLifeRewardCaptionGetValue = null;
        java.lang.String viewModelLivesCountGetValue = null;
        java.lang.String viewModelExtraLifeRewardCta = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLivesCount = null;
        java.lang.String viewModelExtraLifeRewardHeader = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means the model was replaced or everything was invalidated. The header and
            // call-to-action are not LiveData, so a LiveData bit alone never rereads them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extraLifeRewardCta
                        viewModelExtraLifeRewardCta = viewModel.getExtraLifeRewardCta();
                        // read viewModel.extraLifeRewardHeader
                        viewModelExtraLifeRewardHeader = viewModel.getExtraLifeRewardHeader();
                    }
            }
            // 0xd adds the caption's own bit. For example, when only the caption posts a value,
            // the flags are 0x1: 0x1 & 0xd is nonzero but 0x1 & 0xc and 0x1 & 0xe are zero, so
            // only tvPopupInfo is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extraLifeRewardCaption
                        viewModelExtraLifeRewardCaption = viewModel.getExtraLifeRewardCaption();
                    }
                    // Called even when the model or its LiveData is null, so whatever was
                    // registered in slot 0 is replaced by the current value.
                    updateLiveDataRegistration(0, viewModelExtraLifeRewardCaption);


                    // A LiveData that has no value yet returns null from getValue, which clears
                    // tvPopupInfo.
                    if (viewModelExtraLifeRewardCaption != null) {
                        // read viewModel.extraLifeRewardCaption.getValue()
                        viewModelExtraLifeRewardCaptionGetValue = viewModelExtraLifeRewardCaption.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.livesCount
                        viewModelLivesCount = viewModel.getLivesCount();
                    }
                    // Same as slot 0, here for the lives count in slot 1.
                    updateLiveDataRegistration(1, viewModelLivesCount);


                    if (viewModelLivesCount != null) {
                        // read viewModel.livesCount.getValue()
                        viewModelLivesCountGetValue = viewModelLivesCount.getValue();
                    }
            }
        }
        // mCallback1 never changes after construction, so it is attached only on a full invalidate
        // and not on every model or LiveData change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnPopupOk.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnPopupOk.setText(viewModelExtraLifeRewardCta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopupTitle, viewModelExtraLifeRewardHeader);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopupInfo, viewModelExtraLifeRewardCaptionGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopupLives, viewModelLivesCountGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local, so the null check and the call use the same model.
        // With no model, a click does nothing.
        uk.co.evrato.gslgameengine.viewmodel.ExtraLifePopupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.userSelectedCta();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.extraLifeRewardCaption
        flag 1 (0x2L): viewModel.livesCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
