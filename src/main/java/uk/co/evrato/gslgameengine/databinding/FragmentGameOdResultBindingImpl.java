/*
 * Binds the on-demand result screen to a GameOnDemandResultViewModel. It writes the title, result
 * and winnings texts and the two button captions, enables the start button from a LiveData flag,
 * and routes lobby and start clicks to the view model. Bits in mDirtyFlags record what changed:
 * 0x1 for the LiveData, 0x2 for a new view model and 0x4 for a full invalidate. executeBindings
 * takes those bits under the lock. Only the LiveData in slot 0 is observed, so the texts are
 * re-read only when the model is replaced or everything is invalidated.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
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
import uk.co.evrato.gslgameengine.generated.callback.OnClickListener;
import uk.co.evrato.gslgameengine.view.QuippButtonOnDemandStart;
import uk.co.evrato.gslgameengine.view.QuippButtonOnDemandTransparent;
import uk.co.evrato.gslgameengine.viewmodel.GameOnDemandResultViewModel;

public class FragmentGameOdResultBindingImpl extends FragmentGameOdResultBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only the logo has an id without a binding expression. It takes slot 6, after the root in
        // slot 0 and the five bound views in slots 1 to 5.
        viewsWithIds.put(R.id.logo_quipp_now, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // variables
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public FragmentGameOdResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    public FragmentGameOdResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single LiveData slot registered in
        // executeBindings. Slot 4 is the result label and slot 3 the title, which is the reverse
        // of their parameter order.
        super(bindingComponent, root, 1
            , (QuippButtonOnDemandTransparent) bindings[1]
            , (QuippButtonOnDemandStart) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            );
        this.btnLobby.setTag(null);
        this.buttonStart.setTag(null);
        this.labelOdResult.setTag(null);
        this.labelOdTitle.setTag(null);
        this.labelOdVcWinnings.setTag(null);
        // The root ConstraintLayout is kept only here, because the abstract binding has no field
        // for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // This leaves only bit 0x4 set, and that bit is inside every mask tested in
        // executeBindings, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not ORed, which replaces the all-ones starting
                // value. Bit 0x4 alone already covers every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((GameOnDemandResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // This is false for any id other than BR.viewModel, so the caller can tell the
            // variable is not in this layout.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GameOnDemandResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every text and the play flag. With a null model
            // the texts become null and the start button is disabled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGetSateEnableFlagBtnPlay((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGetSateEnableFlagBtnPlay(LiveData<Boolean> ViewModelGetSateEnableFlagBtnPlayValue, int fieldId) {
        // Only BR._all sets bit 0x1. This bit refreshes the start button's enabled state but not
        // the texts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during the view
        // updates stays dirty for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelGameOnDemandCtaQuit = null;
        String ViewModelGameOnDemandLabel = null;
        String ViewModelGameOnDemandCredits = null;
        boolean ViewModelGetSateEnableFlagBtnPlayValue = false;
        GameOnDemandResultViewModel ViewModel = mViewModel;
        LiveData<Boolean> ViewModelGetSateEnableFlagBtnPlay = null;
        String ViewModelGameOnDemandCtaRestart = null;
        Spanned ViewModelGameOnDemandTitle = null;

        // The play flag is read for any dirty bit, even 0x1 alone, but the text getters run only
        // under 0x6. For example, when only the LiveData fires, dirtyFlags is 0x1. The 0x6 block
        // below is skipped, so the texts on screen are kept and only setEnabled runs.
        if ((dirtyFlags & 0x7L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.getSateEnableFlagBtnPlay
                            ViewModelGetSateEnableFlagBtnPlay = ViewModel.getGetSateEnableFlagBtnPlay();
                        }
                        // This re-registers slot 0 so that later flag changes call onFieldChange.
                        // With no model it registers null.
                        updateLiveDataRegistration(0, ViewModelGetSateEnableFlagBtnPlay);

                        // read ViewModel.getSateEnableFlagBtnPlay.getValue()
                        ViewModelGetSateEnableFlagBtnPlayValue = ViewDataBinding.safeUnbox(ViewModelGetSateEnableFlagBtnPlay != null
                                ? ViewModelGetSateEnableFlagBtnPlay.getValue() : null);
                if ((dirtyFlags & 0x6L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.getGameOnDemandCredits()
                            ViewModelGameOnDemandCredits = ViewModel.getGameOnDemandCredits();
                            // read ViewModel.getGameOnDemandCtaQuit()
                            ViewModelGameOnDemandCtaQuit = ViewModel.getGameOnDemandCtaQuit();
                            // read ViewModel.getGameOnDemandLabel()
                            ViewModelGameOnDemandLabel = ViewModel.getGameOnDemandLabel();
                            // read ViewModel.getGameOnDemandTitle()
                            ViewModelGameOnDemandTitle = ViewModel.getGameOnDemandTitle();
                            // read ViewModel.getGameOnDemandCtaRestart()
                            ViewModelGameOnDemandCtaRestart = ViewModel.getGameOnDemandCtaRestart();
                        }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Both listeners are fixed objects, so they are attached only on a full invalidate.
            this.btnLobby.setOnClickListener(mCallback1);
            this.buttonStart.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnLobby.setText(ViewModelGameOnDemandCtaQuit);
            this.buttonStart.setText(ViewModelGameOnDemandCtaRestart);
            TextViewBindingAdapter.setText(this.labelOdResult, ViewModelGameOnDemandLabel);
            // The title is a Spanned, so any styling it carries reaches the TextView.
            TextViewBindingAdapter.setText(this.labelOdTitle, ViewModelGameOnDemandTitle);
            TextViewBindingAdapter.setText(this.labelOdVcWinnings, ViewModelGameOnDemandCredits);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null LiveData or a null value unboxes to false, which disables the start button.
            this.buttonStart.setEnabled(ViewModelGetSateEnableFlagBtnPlayValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mViewModel once into a local, so the null check and the call see the
        // same object. With no model, the click is ignored. An unknown id matches no case and does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                GameOnDemandResultViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClickRestart();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                GameOnDemandResultViewModel ViewModel = mViewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.onClickClose();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSateEnableFlagBtnPlay
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
