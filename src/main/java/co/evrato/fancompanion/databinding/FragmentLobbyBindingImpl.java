/*
 * Holds the lobby screen's views in one object. A fixed table gives each layout id a slot, the
 * library fills a 33-slot array from the inflated tree, and the constructor casts each slot into
 * the matching base-class field. No values are observed and no view is written, so a bind pass
 * here only clears the dirty bit that invalidateAll sets. setVariable and setViewModel just store
 * the lobby model.
 */
package co.evrato.fancompanion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;

public class FragmentLobbyBindingImpl extends FragmentLobbyBinding {

    /**
     * No layouts are included, so mapBindings receives null here and finds the views through the
     * id table below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 through 32 of the bindings array. Slot 0 is the root view,
        // which is not in this table, so the array needs 33 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lobby_bg, 1);
        sViewsWithIds.put(R.id.bg_live_show_enable, 2);
        sViewsWithIds.put(R.id.child_container, 3);
        sViewsWithIds.put(R.id.top_bg, 4);
        sViewsWithIds.put(R.id.logo_quipp, 5);
        sViewsWithIds.put(R.id.lobby_pager, 6);
        sViewsWithIds.put(R.id.pager_indicator, 7);
        sViewsWithIds.put(co.evrato.fancompanion.R.id.lobby_friends, 8);
        sViewsWithIds.put(co.evrato.fancompanion.R.id.lobby_now, 9);
        sViewsWithIds.put(co.evrato.fancompanion.R.id.lobby_friends_notification, 10);
        sViewsWithIds.put(R.id.cg_top_images_in_header, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.account_summary_background, 13);
        sViewsWithIds.put(R.id.v_line_top, 14);
        sViewsWithIds.put(R.id.arrow_top, 15);
        sViewsWithIds.put(co.evrato.fancompanion.R.id.avatar_image, 16);
        sViewsWithIds.put(R.id.tv_rank_user, 17);
        sViewsWithIds.put(R.id.your_balance_icon_before, 18);
        sViewsWithIds.put(R.id.your_balance_value, 19);
        sViewsWithIds.put(R.id.your_balance_icon_after, 20);
        sViewsWithIds.put(R.id.username_label, 21);
        sViewsWithIds.put(R.id.reward_btn, 22);
        sViewsWithIds.put(R.id.reward_message, 23);
        sViewsWithIds.put(R.id.reward_animation_view, 24);
        sViewsWithIds.put(R.id.vc_label, 25);
        sViewsWithIds.put(R.id.v_line_bottom, 26);
        sViewsWithIds.put(R.id.rv_table_info_user, 27);
        sViewsWithIds.put(R.id.inner_child_container, 28);
        sViewsWithIds.put(R.id.reward_animated_text_label, 29);
        sViewsWithIds.put(R.id.lobby_notification_layout, 30);
        sViewsWithIds.put(R.id.notification_text, 31);
        sViewsWithIds.put(R.id.empty_view_for_nav_system_bar, 32);
    }

    /**
     * Scans the view tree once, filling a 33-element array according to the id table, then hands
     * that array to the second constructor.
     */
    public FragmentLobbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no LiveData or observable field is tracked. The
     * casts must follow the base constructor's parameter order: slot 13 comes first, while slot 0,
     * the CoordinatorLayout, sits near the end.
     */
    public FragmentLobbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.evrato.fancompanion.ui.CustomBackgroundImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[32]
            , (android.widget.FrameLayout) bindings[28]
            , (co.evrato.fancompanion.ui.CustomBackgroundImageView) bindings[1]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageButton) bindings[9]
            , (co.evrato.fancompanion.ui.misc.ExtendedViewPager) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator) bindings[7]
            , (co.evrato.fancompanion.ui.animation.AnimatedCurrencyView) bindings[29]
            , (co.evrato.fancompanion.ui.RewardAnimationView) bindings[24]
            , (co.evrato.fancompanion.ui.RewardButton) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.ImageView) bindings[4]
            , (co.evrato.fancompanion.ui.CustomTextViewComponent) bindings[17]
            , (co.evrato.fancompanion.ui.CustomTextViewComponent) bindings[21]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[14]
            , (co.evrato.fancompanion.ui.CustomTextViewComponent) bindings[25]
            , (co.evrato.fancompanion.ui.CustomTextViewComponent) bindings[20]
            , (co.evrato.fancompanion.ui.CustomTextViewComponent) bindings[18]
            , (co.evrato.fancompanion.ui.CustomTextViewComponent) bindings[19]
            );
        // Clears the root's tag so the tag used while mapping does not stay on the view, then
        // marks the root with this binding so it can be found again from that view.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules a bind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock in every method here.
        synchronized(this) {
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

    /**
     * Variable id 4 is the only one accepted. Any other id returns false so the caller knows
     * nothing was applied, and an object of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((co.evrato.fancompanion.viewmodels.lobby.LobbyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.evrato.fancompanion.viewmodels.lobby.LobbyViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Returns false because no fields are registered, so no change notification can lead to a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
