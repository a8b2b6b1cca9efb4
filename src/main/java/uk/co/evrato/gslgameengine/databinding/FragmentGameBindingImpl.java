/*
 * Drives the game fragment's views from a GameViewModel. The model supplies three LiveData strings
 * (vc, viewers and lives) and three plain strings (ad title, play-for-fun label and sponsor logo
 * URL). setViewModel, the LiveData change handlers and invalidateAll set bits in mDirtyFlags to
 * record which inputs changed. executeBindings reads and clears those bits under the lock,
 * re-registers each LiveData it reads again, and updates only the views tied to the set bits. The
 * included loading binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed along with this one.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.viewmodel.GameViewModel;

public class FragmentGameBindingImpl extends FragmentGameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 28 slots. Slots 0 to 6 hold the bound views (slot 0 is the root), slot 7 holds
        // the included loading layout, and slots 8 to 27 hold views that are only referenced.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The view_loading layout is included under the root view at index 0 and fills slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"view_loading"},
            new int[] {7},
            new int[] {uk.co.evrato.gslgameengine.R.layout.view_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.game_container, 8);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.bg_view_only_audio_enable, 9);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.tv_audio_stream_enable, 10);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.iv_audio_equalizer, 11);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.container_for_audio_panel, 12);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.tv_label_switch_state, 13);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.iv_microfone, 14);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.switch_indicator_sound, 15);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.question_container, 16);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.top_panel, 17);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.image_viewers, 18);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.image_lives, 19);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.btn_quit, 20);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.progress_height, 21);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.winners_container, 22);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.constraint_layout, 23);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.dummy_view, 24);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.frame, 25);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.bottom_play_for_fun_label, 26);
        sViewsWithIds.put(uk.co.evrato.gslgameengine.R.id.top_container, 27);
    }

    public FragmentGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 28-slot array that the next
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public FragmentGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observed-field slots match the four cases of onFieldChange: 0 is vc, 1 is
        // includeLoading, 2 is viewers and 3 is lives.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (uk.co.evrato.gslgameengine.databinding.ViewLoadingBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[22]
            );
        // Only the seven bound views, slots 0 to 6, have their tags cleared. The other views were
        // found by their ids.
        this.adTitle.setTag(null);
        this.imageSponsor.setTag(null);
        this.labelDemo.setTag(null);
        this.livesLabel.setTag(null);
        this.rootView.setTag(null);
        this.vcLabel.setTag(null);
        this.viewersLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings checks (0x3d, 0x31, 0x34, 0x38
                // and 0x30), so one pass rewrites every label and registers all three LiveData
                // again.
                mDirtyFlags = 0x20L;
        }
        // The nested binding is invalidated as well, because this object's flags do not cover its
        // state.
        includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the nested binding counts as pending here too.
        if (includeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model is the only variable. The three LiveData values are read from it, never
        // set directly.
        if (BR.viewModel == variableId) {
            setViewModel((GameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 on its own also reaches every view, because each inner mask includes it (for
            // example 0x10 & 0x31 = 0x10). The pass that follows re-registers the LiveData of the
            // new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData values in bindings are observed through a lifecycle owner, so the nested
        // binding is given the same owner as this one.
        includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used when the field was registered. A true return means
        // the change was recorded and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onVcChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onIncludeLoadingChanged((uk.co.evrato.gslgameengine.databinding.ViewLoadingBinding) object, fieldId);
            case 2 :
                return onViewersChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onLivesChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onVcChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelVc, int fieldId) {
        // Only BR._all marks vc dirty. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeLoadingChanged(uk.co.evrato.gslgameengine.databinding.ViewLoadingBinding IncludeLoading, int fieldId) {
        // Bit 0x2 is in none of the masks in executeBindings (0x3d excludes it), so this change
        // only leads to executeBindingsOn(includeLoading) at the end of the pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewersChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelViewers, int fieldId) {
        // Bit 0x4 falls only within mask 0x34, so this change updates viewersLabel alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLivesChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelLives, int fieldId) {
        // Bit 0x8 falls only within mask 0x38, so this change updates livesLabel alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes marked during this pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAdTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVc = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelViewers = null;
        java.lang.String viewModelPlayforfunLabel = null;
        java.lang.String viewModelVcGetValue = null;
        java.lang.String viewModelViewersGetValue = null;
        java.lang.String viewModelLivesGetValue = null;
        java.lang.String viewModelSponsorLogoUrl = null;
        uk.co.evrato.gslgameengine.viewmodel.GameViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLives = null;

        // 0x3d is the union of the four inner masks. It skips every model read when only 0x2, the
        // loading binding, is dirty.
        if ((dirtyFlags & 0x3dL) != 0) {
            // For example, a vc change sets 0x1. Then 0x1 & 0x31 is non-zero, so vc is read again,
            // while 0x1 & 0x34, 0x1 & 0x38 and 0x1 & 0x30 are all zero.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.vc
                    viewModelVc = viewModel.getVc();
                }
                // Slot 0 pairs with case 0 of onFieldChange. When the view model is null, null is
                // passed, which drops the earlier registration.
                updateLiveDataRegistration(0, viewModelVc);
                // getValue returns null until a value has been set, and the label then gets null
                // text.
                if (viewModelVc != null) {
                    // read viewModel.vc.getValue()
                    viewModelVcGetValue = viewModelVc.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewers
                    viewModelViewers = viewModel.getViewers();
                }
                // Slot 2 pairs with onViewersChanged, in the same way as vc.
                updateLiveDataRegistration(2, viewModelViewers);
                if (viewModelViewers != null) {
                    // read viewModel.viewers.getValue()
                    viewModelViewersGetValue = viewModelViewers.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lives
                    viewModelLives = viewModel.getLives();
                }
                // Slot 3 pairs with onLivesChanged. When lives is null, livesLabel gets null text.
                updateLiveDataRegistration(3, viewModelLives);
                if (viewModelLives != null) {
                    // read viewModel.lives.getValue()
                    viewModelLivesGetValue = viewModelLives.getValue();
                }
            }
            // These three values are plain strings with no observer, so they refresh only when the
            // view model is set or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adTitle
                    viewModelAdTitle = viewModel.getAdTitle();
                    // read viewModel.playforfunLabel
                    viewModelPlayforfunLabel = viewModel.getPlayforfunLabel();
                    // read viewModel.sponsorLogoUrl
                    viewModelSponsorLogoUrl = viewModel.getSponsorLogoUrl();
                }
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adTitle, viewModelAdTitle);
            // The sponsor image is set from its URL string through the app's ImageBindingAdapter.
            uk.co.evrato.gslgameengine.adapter.ImageBindingAdapter.setImageUrl(this.imageSponsor, viewModelSponsorLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelDemo, viewModelPlayforfunLabel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.livesLabel, viewModelLivesGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vcLabel, viewModelVcGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewersLabel, viewModelViewersGetValue);
        }
        // Runs any pending work of the nested loading binding in the same pass, after this
        // binding's own views.
        executeBindingsOn(includeLoading);
    }
    /* dirty flags
        0x1L: viewModel.vc
        0x2L: includeLoading
        0x4L: viewModel.viewers
        0x8L: viewModel.lives
        0x10L: viewModel
        0x20L: invalidate all
    */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
