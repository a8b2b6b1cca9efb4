/*
 * Connects the confirmation dialog's views to a FriendsViewModel. setViewModel and the observed
 * isRemoveUserDialogShown LiveData each raise a dirty flag, and executeBindings turns the flags
 * into button texts, the remove icon's visibility and, on a full rebind, click listeners. Clicks
 * return through _internalCallbackOnClick with a source id for each button. Close and cancel call
 * cancelDialog, and yes calls removeFriend or addFriend depending on the LiveData's current value.
 * The same boolean drives the yes text and the icon: true shows the remove form, and false or
 * unset shows the add form.
 */
package co.evrato.fancompanion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;

public class ViewConfirmationBindingImpl extends ViewConfirmationBinding implements co.evrato.fancompanion.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.confirmation_title, 5);
        sViewsWithIds.put(R.id.confirmation_avatar, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView removeFriendIcon;
    // listeners
    @Nullable
    public final View.OnClickListener yesClickListener;
    @Nullable
    public final View.OnClickListener closeClickListener;
    @Nullable
    public final View.OnClickListener cancelClickListener;

    public ViewConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the isRemoveUserDialogShown LiveData, which
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        this.confirmationCancel.setTag(null);
        this.confirmationClose.setTag(null);
        this.confirmationLayout.setTag(null);
        this.confirmationYes.setTag(null);
        // removeFriendIcon is a field of this class only, not of the base class, and it is taken
        // from slot 2.
        this.removeFriendIcon = (android.widget.ImageView) bindings[2];
        this.removeFriendIcon.setTag(null);
        setRootTag(root);
        // listeners
        yesClickListener = new co.evrato.fancompanion.generated.callback.OnClickListener(this, 3);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 for
        // close, 2 for cancel, 3 for yes.
        closeClickListener = new co.evrato.fancompanion.generated.callback.OnClickListener(this, 1);
        cancelClickListener = new co.evrato.fancompanion.generated.callback.OnClickListener(this, 2);
        // invalidateAll comes after the listeners are created, because the full rebind it
        // schedules is the one that attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
        // Id 4 is the view model, and any other id is rejected with false.
        if (4 == variableId) {
            setViewModel((co.evrato.fancompanion.viewmodels.friends.FriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.evrato.fancompanion.viewmodels.friends.FriendsViewModel ViewModel) {
        // A new view model raises 0x2, which makes executeBindings fetch the LiveData from the new
        // model and move the observer registration onto it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only watched field, so any other slot returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onRemoveDialogShownChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals that the LiveData's value changed as a whole; the method raises 0x1 and
     * returns true, which tells the base class that a rebind is needed.
     */
    public final boolean onRemoveDialogShownChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRemoveDialogShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Masks used below: 0x7 for anything that affects the LiveData-driven values, 0x6 for a
        // new view model or a full rebind, and 0x4 for a full rebind only.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.evrato.fancompanion.viewmodels.friends.FriendsViewModel viewModel = mViewModel;
        java.lang.String viewModelCancelText = null;
        java.lang.String viewModelYesRemoveText = null;
        int viewModelIsRemoveUserDialogShownViewModelIsRemoveUserDialogShownGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelYesAddText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRemoveUserDialogShown = null;
        java.lang.Boolean viewModelIsRemoveUserDialogShownGetValue = null;
        java.lang.String viewModelIsRemoveUserDialogShownGetValueViewModelYesRemoveTextViewModelYesAddText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRemoveUserDialogShownGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isRemoveUserDialogShown
                    viewModelIsRemoveUserDialogShown = viewModel.isRemoveUserDialogShown();
                }
                // Points slot 0 at the LiveData just fetched, so later value changes arrive
                // through onRemoveDialogShownChanged; because this runs on every 0x7 pass,
                // observation follows whichever view model is current.
                updateLiveDataRegistration(0, viewModelIsRemoveUserDialogShown);


                if (viewModelIsRemoveUserDialogShown != null) {
                    // read viewModel.isRemoveUserDialogShown.getValue()
                    viewModelIsRemoveUserDialogShownGetValue = viewModelIsRemoveUserDialogShown.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRemoveUserDialogShown.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsRemoveUserDialogShownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRemoveUserDialogShownGetValue);
            // safeUnbox turns a null value into false. Example: true sets 0x10 and 0x40, so
            // yesRemoveText is read and the icon becomes VISIBLE; false or null sets 0x8 and 0x20,
            // so yesAddText is read and the icon is GONE.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRemoveUserDialogShownGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRemoveUserDialogShown.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsRemoveUserDialogShownViewModelIsRemoveUserDialogShownGetValueViewVISIBLEViewGONE = ((!androidxDatabindingViewDataBindingSafeUnboxViewModelIsRemoveUserDialogShownGetValue) ? (View.GONE) : (View.VISIBLE));
            // The cancel text does not depend on the LiveData, so it is re-read only for a new
            // view model or a full rebind, not when only the LiveData changed.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cancelText
                    viewModelCancelText = viewModel.getCancelText();
                }
            }
        }
        // Only the yes text for the branch chosen above is fetched; the other string stays null
        // and is never shown.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.yesRemoveText
                    viewModelYesRemoveText = viewModel.getYesRemoveText();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.yesAddText
                    viewModelYesAddText = viewModel.getYesAddText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.isRemoveUserDialogShown.getValue() ? viewModel.yesRemoveText : viewModel.yesAddText
                viewModelIsRemoveUserDialogShownGetValueViewModelYesRemoveTextViewModelYesAddText = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsRemoveUserDialogShownGetValue) ? (viewModelYesRemoveText) : (viewModelYesAddText));
        }
        // The listeners never change, so they are attached only on a full rebind, which the
        // constructor's invalidateAll schedules.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmationCancel.setOnClickListener(cancelClickListener);
            this.confirmationClose.setOnClickListener(closeClickListener);
            this.confirmationYes.setOnClickListener(yesClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmationCancel, viewModelCancelText);
        }
        // A LiveData change alone (0x1) updates just these two views.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmationYes, viewModelIsRemoveUserDialogShownGetValueViewModelYesRemoveTextViewModelYesAddText);
            this.removeFriendIcon.setVisibility(viewModelIsRemoveUserDialogShownViewModelIsRemoveUserDialogShownGetValueViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRemoveUserDialogShownGetValue = false;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                co.evrato.fancompanion.viewmodels.friends.FriendsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.cancelDialog();
                }
                break;
            }
            // Cancel behaves exactly like close in case 1: both only call cancelDialog.
            case 2: {
                // localize variables for thread safety
                // viewModel
                co.evrato.fancompanion.viewmodels.friends.FriendsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.cancelDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                co.evrato.fancompanion.viewmodels.friends.FriendsViewModel viewModel = mViewModel;
                // viewModelIsRemoveUserDialogShown
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRemoveUserDialogShown = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.isRemoveUserDialogShown != null
                boolean viewModelIsRemoveUserDialogShownJavaLangObjectNull = false;
                // viewModel.isRemoveUserDialogShown.getValue()
                java.lang.Boolean viewModelIsRemoveUserDialogShownGetValue = null;



                // The yes action is decided from the LiveData's value at click time, not from the
                // text last bound to the button.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelIsRemoveUserDialogShown = viewModel.isRemoveUserDialogShown();

                    viewModelIsRemoveUserDialogShownJavaLangObjectNull = (viewModelIsRemoveUserDialogShown) != (null);
                    // If the view model returns a null LiveData, the click does nothing.
                    if (viewModelIsRemoveUserDialogShownJavaLangObjectNull) {


                        viewModelIsRemoveUserDialogShownGetValue = viewModelIsRemoveUserDialogShown.getValue();

                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsRemoveUserDialogShownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRemoveUserDialogShownGetValue);

                        // True calls removeFriend; false, or a null value that unboxes to false,
                        // calls addFriend.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRemoveUserDialogShownGetValue) {
                            {
                                viewModel.removeFriend();
                            }
                        } else {
                            viewModel.addFriend();
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    // 0x1: isRemoveUserDialogShown changed, 0x2: viewModel changed, 0x4: rebind everything; higher bits record the branches taken in executeBindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
