/*
 * Keeps three lifeline image buttons in step with a LifeLineBtnMillionaireViewModel through six
 * Boolean LiveData values, two per button: one drives setEnabled and the other drives
 * StatePressedBtnBindingAdapter.setSelected. Setting the view model, calling invalidateAll, or a
 * LiveData change each sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits, re-reads only the LiveData whose masks match, and pushes the results onto
 * the buttons. After construction, every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package uk.co.evrato.gslgameengine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.evrato.gslgameengine.BR;

public class ViewBtnLifeLinesMillionaireBindingImpl extends ViewBtnLifeLinesMillionaireBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings fills all four slots from the views' binding tags rather than from a
     * list of plain view ids.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings walks root and returns a four-slot array: slot 0 is the root ConstraintLayout
     * and slots 1 to 3 are the fifty-fifty, double and audience buttons, as the casts in the next
     * constructor show.
     */
    public ViewBtnLifeLinesMillionaireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ViewBtnLifeLinesMillionaireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, matching LiveData slots 0 to 5 in
        // executeBindings and onFieldChange. The argument order must follow the superclass
        // parameters (audience, double, fifty-fifty, root), not the array order.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Once the views are captured, the binding tags they carried for mapBindings are cleared.
        this.ivAudienceLifeLine.setTag(null);
        this.ivDoubleLifeLine.setTag(null);
        this.ivFiftyOnFiftyLifeLine.setTag(null);
        this.rootBtnLifeLineMillionaire.setTag(null);
        // Ties this binding to root. invalidateAll then schedules the first full bind, so it must
        // come after every view field is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all flags with bit 7 (0x80). That bit has no LiveData of its own, but it is part of
     * every mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so the next pass
     * re-reads all six values and resets every button.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the initial -1L before the constructor's invalidateAll;
     * only executeBindings sets the flags back to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns false.
     * Passing a value of another type for viewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.evrato.gslgameengine.viewmodel.LifeLineBtnMillionaireViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 6 (0x40) is in every read mask, so a new view model makes the next pass re-fetch all six
     * LiveData and move the observers onto them. With null, every value unboxes to false, which
     * disables and deselects all three buttons. mViewModel is assigned before the rebind request
     * so the pass reads the new one.
     */
    @Override
    public void setViewModel(@Nullable uk.co.evrato.gslgameengine.viewmodel.LifeLineBtnMillionaireViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index given to updateLiveDataRegistration in executeBindings, so
     * case n must reach the handler that sets bit 1 << n: slot 0 sets 0x1 and slot 5 sets 0x20.
     * Unknown slots return false and mark nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedFiftyOnFiftyChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSateEnableIvDoubleAnswerChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSateEnableIv50or50Changed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onSelectedAudienceChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSelectedDoubleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSateEnableIvAudienceAnswerChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all. Only then is bit 0 set and true returned so
     * that a rebind follows; any other fieldId is ignored. The five handlers below follow the same
     * pattern, each with its own bit.
     */
    public final boolean onSelectedFiftyOnFiftyChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSelectedFiftyOnFiftyLifeLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSateEnableIvDoubleAnswerChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSateEnableIvDoubleAnswerLifeLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSateEnableIv50or50Changed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSateEnableIv50or50LifeLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedAudienceChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSelectedAudienceLifeLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedDoubleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSelectedDoubleLifeLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSateEnableIvAudienceAnswerChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSateEnableIvAudienceAnswerLifeLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared inside the lock before any view is touched. A change that
     * lands during this pass therefore sets a fresh bit and leads to another pass instead of being
     * lost. Each local starts as null or false and is used below only under the same mask that
     * assigned it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSelectedFiftyOnFiftyLifeLine = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedFiftyOnFiftyLifeLineGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSateEnableIvDoubleAnswerLifeLine = null;
        boolean viewModelIsSelectedDoubleLifeLineGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSateEnableIv50or50LifeLine = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSelectedDoubleLifeLine = null;
        uk.co.evrato.gslgameengine.viewmodel.LifeLineBtnMillionaireViewModel viewModel = this.mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSateEnableIvAudienceAnswerLifeLineGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedAudienceLifeLineGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSelectedAudienceLifeLine = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSateEnableIvAudienceAnswerLifeLine = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSateEnableIv50or50LifeLineGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSateEnableIvDoubleAnswerLifeLineGetValue = false;

        // 0xffL covers all eight bits, so with no dirty bit set nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is one LiveData's own bit plus 0x40 (view model) and 0x80 (invalidate
            // all); for example, 0xc1 = 0x80 | 0x40 | 0x1. updateLiveDataRegistration points
            // observer slot 0 at the current LiveData, or drops it when that is null. safeUnbox
            // turns a null LiveData or a null value into false.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.isSelectedFiftyOnFiftyLifeLine()
                    viewModelIsSelectedFiftyOnFiftyLifeLine = viewModel != null ? viewModel.isSelectedFiftyOnFiftyLifeLine() : null;
                    updateLiveDataRegistration(0, viewModelIsSelectedFiftyOnFiftyLifeLine);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelectedFiftyOnFiftyLifeLine().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedFiftyOnFiftyLifeLineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectedFiftyOnFiftyLifeLine != null ? viewModelIsSelectedFiftyOnFiftyLifeLine.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.getSateEnableIvDoubleAnswerLifeLine()
                    viewModelSateEnableIvDoubleAnswerLifeLine = viewModel != null ? viewModel.getSateEnableIvDoubleAnswerLifeLine() : null;
                    updateLiveDataRegistration(1, viewModelSateEnableIvDoubleAnswerLifeLine);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSateEnableIvDoubleAnswerLifeLine().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSateEnableIvDoubleAnswerLifeLineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSateEnableIvDoubleAnswerLifeLine != null ? viewModelSateEnableIvDoubleAnswerLifeLine.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.getSateEnableIv50or50LifeLine()
                    viewModelSateEnableIv50or50LifeLine = viewModel != null ? viewModel.getSateEnableIv50or50LifeLine() : null;
                    updateLiveDataRegistration(2, viewModelSateEnableIv50or50LifeLine);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSateEnableIv50or50LifeLine().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSateEnableIv50or50LifeLineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSateEnableIv50or50LifeLine != null ? viewModelSateEnableIv50or50LifeLine.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.isSelectedAudienceLifeLine()
                    viewModelIsSelectedAudienceLifeLine = viewModel != null ? viewModel.isSelectedAudienceLifeLine() : null;
                    updateLiveDataRegistration(3, viewModelIsSelectedAudienceLifeLine);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelectedAudienceLifeLine().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedAudienceLifeLineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectedAudienceLifeLine != null ? viewModelIsSelectedAudienceLifeLine.getValue() : null);
            }
            // Example: when isSelectedDoubleLifeLine changes, onSelectedDoubleChanged sets 0x10.
            // Here 0x10 & 0xd0 is nonzero, while 0x10 ANDed with 0xc1, 0xc2, 0xc4, 0xc8 or 0xe0 is
            // zero. So only this value is re-read, and only ivDoubleLifeLine's selected state is
            // updated below.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.isSelectedDoubleLifeLine()
                    viewModelIsSelectedDoubleLifeLine = viewModel != null ? viewModel.isSelectedDoubleLifeLine() : null;
                    updateLiveDataRegistration(4, viewModelIsSelectedDoubleLifeLine);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelectedDoubleLifeLine().getValue())
                    viewModelIsSelectedDoubleLifeLineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectedDoubleLifeLine != null ? viewModelIsSelectedDoubleLifeLine.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel.getSateEnableIvAudienceAnswerLifeLine()
                    viewModelSateEnableIvAudienceAnswerLifeLine = viewModel != null ? viewModel.getSateEnableIvAudienceAnswerLifeLine() : null;
                    updateLiveDataRegistration(5, viewModelSateEnableIvAudienceAnswerLifeLine);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSateEnableIvAudienceAnswerLifeLine().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSateEnableIvAudienceAnswerLifeLineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSateEnableIvAudienceAnswerLifeLine != null ? viewModelSateEnableIvAudienceAnswerLifeLine.getValue() : null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // Each view update is guarded by the same mask that read its value, so a button is
            // touched only when its own source, the view model or a full invalidation changed.
            this.ivAudienceLifeLine.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSateEnableIvAudienceAnswerLifeLineGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Selection state goes through StatePressedBtnBindingAdapter.setSelected instead of a
            // direct view call; enable state uses the view's own setEnabled.
            uk.co.evrato.gslgameengine.view.StatePressedBtnBindingAdapter.setSelected(this.ivAudienceLifeLine, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedAudienceLifeLineGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.ivDoubleLifeLine.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSateEnableIvDoubleAnswerLifeLineGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            uk.co.evrato.gslgameengine.view.StatePressedBtnBindingAdapter.setSelected(this.ivDoubleLifeLine, viewModelIsSelectedDoubleLifeLineGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.ivFiftyOnFiftyLifeLine.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSateEnableIv50or50LifeLineGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            uk.co.evrato.gslgameengine.view.StatePressedBtnBindingAdapter.setSelected(this.ivFiftyOnFiftyLifeLine, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedFiftyOnFiftyLifeLineGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelectedFiftyOnFiftyLifeLine()
        flag 1 (0x2L): viewModel.getSateEnableIvDoubleAnswerLifeLine()
        flag 2 (0x4L): viewModel.getSateEnableIv50or50LifeLine()
        flag 3 (0x8L): viewModel.isSelectedAudienceLifeLine()
        flag 4 (0x10L): viewModel.isSelectedDoubleLifeLine()
        flag 5 (0x20L): viewModel.getSateEnableIvAudienceAnswerLifeLine()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
