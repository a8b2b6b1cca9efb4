/*
 * Keeps the on-demand home page views in step with a HomeOnDemandViewModel. Seven LiveData values
 * are observed in local slots 0 to 6, and each change sets one bit in mDirtyFlags. executeBindings
 * snapshots those bits, rereads only the affected values and pushes them to the matching views.
 * Bit 0x80 marks a new view model and 0x100 a full invalidate; both are part of every mask, so
 * either one reloads everything. setViewModel, invalidateAll and the change handlers only set
 * bits, and executeBindings is where views are written.
 */
package co.evrato.fancompanion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;

public class FragmentOnDemandHomePageBindingImpl extends FragmentOnDemandHomePageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar and the logo are found by id, in slots 8 and 9. The other views are
        // found through binding tags in slots 0 to 7, which is why their tags are cleared in the
        // constructor.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.iv_logo, 9);
    }
    /**
     * Slot 0, the root view, kept here because the base class has no field for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentOnDemandHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 7 found by tag, 8 and 9 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentOnDemandHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per observed LiveData. The argument order must match the base
        // constructor; for example, slot 9 becomes ivLogo and slot 8 becomes toolbar.
        super(bindingComponent, root, 7
            , (co.evrato.fancompanion.ui.QuippBorderButtonTransparent) bindings[6]
            , (co.evrato.fancompanion.ui.QuippButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Removes the tags used to locate views so they do not remain on the views afterwards.
        this.btnExitScreen.setTag(null);
        this.btnPlayOnDemand.setTag(null);
        this.ivClock.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pbLoading.setTag(null);
        this.tvCounterGame.setTag(null);
        this.tvDescriptionOnDemand.setTag(null);
        this.tvTitleOnDemand.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first bind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is included in every mask tested in executeBindings, so the next pass
                // refreshes every view even when the model is null.
                mDirtyFlags = 0x100L;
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
        // Variable id 4 is the same id passed to notifyPropertyChanged in setViewModel. Any other
        // id returns false and leaves the state unchanged.
        if (4 == variableId) {
            setViewModel((co.evrato.fancompanion.viewmodels.HomeOnDemandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.evrato.fancompanion.viewmodels.HomeOnDemandViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x80 is in every mask, so a new or null model makes the next pass reread all seven
        // LiveData and both plain strings, and re-register observers on the new model's objects.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of this binding that property 4 changed, then schedules the bind
        // instead of running it now.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls in executeBindings: 0 is the
        // counter-view visibility flag, 1 the title, 2 the counter text, 3 the description, 4 the
        // clock flag, 5 the play-button enable flag and 6 the progress-view flag. Any other slot
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onProgressVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onCounterTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onDescriptionTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onClockVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onBtnPlayEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onCounterVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets one bit, slot n to 1 << n (slot 3 sets 0x8). It returns true so the
     * library schedules a rebind; any other fieldId is ignored.
     */
    public final boolean onProgressVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ProgressVisibility, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleTextChanged(androidx.lifecycle.LiveData<java.lang.String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCounterTextChanged(androidx.lifecycle.LiveData<java.lang.String> CounterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDescriptionTextChanged(androidx.lifecycle.LiveData<java.lang.String> DescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onClockVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ClockVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBtnPlayEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> BtnPlayEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to 0x40, the highest observed bit; 0x80 and 0x100 belong to the model and to
     * invalidateAll.
     */
    public final boolean onCounterVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Boolean> CounterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Locals start as null, false or 0. Each one is overwritten in the block whose mask also
        // guards the setter that uses it, so a starting value never reaches a view on its own.
        long dirtyFlags = 0;
        int viewModelProgressVisibilityViewVISIBLEViewModelProgressVisibilityViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressVisibility = null;
        java.lang.String viewModelGameOnDemandGetTitleText = null;
        java.lang.String viewModelGameOnDemandCounterText = null;
        java.lang.String viewModelGameOnDemandPlayText = null;
        java.lang.String viewModelGameOnDemandGetDescriptionText = null;
        java.lang.String viewModelGameOnDemandGetExitText = null;
        boolean viewModelSateEnableFlagBtnPlayViewModelSateEnableFlagBtnPlayGetValue = false;
        int viewModelClockVisibilityViewVISIBLEViewModelClockVisibilityViewINVISIBLE = 0;
        int viewModelCounterVisibilityViewVISIBLEViewModelCounterVisibilityViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSateEnableFlagBtnPlay = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGameOnDemandCounterText1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGameOnDemandGetDescriptionText1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGameOnDemandGetTitleText1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelClockVisibility = null;
        java.lang.Boolean viewModelSateEnableFlagBtnPlayGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCounterVisibility = null;
        java.lang.Boolean viewModelProgressVisibilityViewGetValue = null;
        java.lang.Boolean viewModelCounterVisibilityViewGetValue = null;
        java.lang.Boolean viewModelClockVisibilityViewGetValue = null;

        // Copies and clears the flags under the lock. A change that arrives while views are being
        // written then sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so every block below uses the same instance even if mViewModel is
        // replaced during the pass.
        co.evrato.fancompanion.viewmodels.HomeOnDemandViewModel viewModel = mViewModel;
        // 0x1ff covers bits 0x1 through 0x100. When none of them is set, nothing is read here.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is one LiveData bit plus 0x80 and 0x100. For example, if only the title
            // LiveData fired, dirtyFlags is 0x2, so only 0x182 matches and only tvTitleOnDemand is
            // rewritten; after setViewModel, 0x80 matches every mask.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityFlagCounterView
                        viewModelProgressVisibility = viewModel.getVisibilityFlagCounterView();
                    }
                    // Registration moves the observer to the current LiveData, or drops it when
                    // the model is null, so slot 0 tracks the object whose value is shown.
                    updateLiveDataRegistration(0, viewModelProgressVisibility);


                    if (viewModelProgressVisibility != null) {
                        // read viewModel.visibilityFlagCounterView.getValue()
                        viewModelProgressVisibilityViewGetValue = viewModelProgressVisibility.getValue();
                    }

                    // safeUnbox turns a null value into false, so a missing flag hides
                    // tvCounterGame.
                    boolean viewModelProgressVisibilityViewGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityViewGetValue);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelProgressVisibilityViewGetValueBoolean0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // INVISIBLE keeps the counter text's layout space while it is hidden.
                    viewModelProgressVisibilityViewVISIBLEViewModelProgressVisibilityViewINVISIBLE = ((viewModelProgressVisibilityViewGetValueBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameOnDemandGetTitleText
                        viewModelGameOnDemandGetTitleText1 = viewModel.gameOnDemandGetTitleText();
                    }
                    // Slot 2 is registered the same way for the counter text, and slot 3 below for
                    // the description.
                    updateLiveDataRegistration(1, viewModelGameOnDemandGetTitleText1);


                    if (viewModelGameOnDemandGetTitleText1 != null) {
                        // read viewModel.gameOnDemandGetTitleText.getValue()
                        viewModelGameOnDemandGetTitleText = viewModelGameOnDemandGetTitleText1.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameOnDemandCounterText
                        viewModelGameOnDemandCounterText1 = viewModel.gameOnDemandCounterText();
                    }
                    updateLiveDataRegistration(2, viewModelGameOnDemandCounterText1);


                    if (viewModelGameOnDemandCounterText1 != null) {
                        // read viewModel.gameOnDemandCounterText.getValue()
                        viewModelGameOnDemandCounterText = viewModelGameOnDemandCounterText1.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameOnDemandGetDescriptionText
                        viewModelGameOnDemandGetDescriptionText1 = viewModel.gameOnDemandGetDescriptionText();
                    }
                    updateLiveDataRegistration(3, viewModelGameOnDemandGetDescriptionText1);


                    if (viewModelGameOnDemandGetDescriptionText1 != null) {
                        // read viewModel.gameOnDemandGetDescriptionText.getValue()
                        viewModelGameOnDemandGetDescriptionText = viewModelGameOnDemandGetDescriptionText1.getValue();
                    }
            }
            // The play and exit labels are plain strings, not LiveData, so they change only when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameOnDemandPlayText
                        viewModelGameOnDemandPlayText = viewModel.gameOnDemandPlayText();
                        // read viewModel.gameOnDemandGetExitText
                        viewModelGameOnDemandGetExitText = viewModel.gameOnDemandGetExitText();
                    }
            }
            // The clock follows the same pattern as slot 0: a false or null value makes ivClock
            // INVISIBLE.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityFlagClockView
                        viewModelClockVisibility = viewModel.getVisibilityFlagClockView();
                    }
                    updateLiveDataRegistration(4, viewModelClockVisibility);


                    if (viewModelClockVisibility != null) {
                        // read viewModel.visibilityFlagClockView.getValue()
                        viewModelClockVisibilityViewGetValue = viewModelClockVisibility.getValue();
                    }

                    boolean viewModelClockVisibilityViewGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClockVisibilityViewGetValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelClockVisibilityViewGetValueBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    viewModelClockVisibilityViewVISIBLEViewModelClockVisibilityViewINVISIBLE = ((viewModelClockVisibilityViewGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sateEnableFlagBtnPlay
                        viewModelSateEnableFlagBtnPlay = viewModel.getSateEnableFlagBtnPlay();
                    }
                    updateLiveDataRegistration(5, viewModelSateEnableFlagBtnPlay);


                    if (viewModelSateEnableFlagBtnPlay != null) {
                        // read viewModel.sateEnableFlagBtnPlay.getValue()
                        viewModelSateEnableFlagBtnPlayGetValue = viewModelSateEnableFlagBtnPlay.getValue();
                    }


                    // A null enable flag unboxes to false, so btnPlayOnDemand stays disabled until
                    // its LiveData holds true.
                    viewModelSateEnableFlagBtnPlayViewModelSateEnableFlagBtnPlayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSateEnableFlagBtnPlayGetValue);
            }
            // Slot 6 holds the model's progress-view flag, which drives pbLoading.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityFlagProgressView
                        viewModelCounterVisibility = viewModel.getVisibilityFlagProgressView();
                    }
                    updateLiveDataRegistration(6, viewModelCounterVisibility);


                    if (viewModelCounterVisibility != null) {
                        // read viewModel.visibilityFlagProgressView.getValue()
                        viewModelCounterVisibilityViewGetValue = viewModelCounterVisibility.getValue();
                    }

                    boolean viewModelCounterVisibilityViewGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCounterVisibilityViewGetValue);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelCounterVisibilityViewGetValueBoolean1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // GONE removes the progress bar from layout when the flag is false or null,
                    // unlike the INVISIBLE used for the clock and the counter text.
                    viewModelCounterVisibilityViewVISIBLEViewModelCounterVisibilityViewGONE = ((viewModelCounterVisibilityViewGetValueBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each setter runs only when its mask matches the snapshot, and it uses the value computed
        // above under that same mask.
        if ((dirtyFlags & 0x180L) != 0) {

            this.btnExitScreen.setText(viewModelGameOnDemandGetExitText);
            this.btnPlayOnDemand.setText(viewModelGameOnDemandPlayText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.btnPlayOnDemand.setEnabled(viewModelSateEnableFlagBtnPlayViewModelSateEnableFlagBtnPlayGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.ivClock.setVisibility(viewModelClockVisibilityViewVISIBLEViewModelClockVisibilityViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.pbLoading.setVisibility(viewModelCounterVisibilityViewVISIBLEViewModelCounterVisibilityViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The three LiveData texts go through the text adapter, while the two button labels
            // above use setText directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCounterGame, viewModelGameOnDemandCounterText);
        }
        // tvCounterGame's visibility comes from slot 0 and its text from slot 2, so each updates
        // without the other.
        if ((dirtyFlags & 0x181L) != 0) {

            this.tvCounterGame.setVisibility(viewModelProgressVisibilityViewVISIBLEViewModelProgressVisibilityViewINVISIBLE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescriptionOnDemand, viewModelGameOnDemandGetDescriptionText);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleOnDemand, viewModelGameOnDemandGetTitleText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
