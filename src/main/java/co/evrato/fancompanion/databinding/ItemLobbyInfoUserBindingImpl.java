/*
 * Binds one lobby info row to a LobbyDataModel: setDataItem stores the item and raises a dirty
 * flag, and executeBindings later copies the item's texts, color and type-based visibilities onto
 * the views. The item's type picks the layout. LOBBY_EXTRA_LIVES shows the extra-lives group and
 * hides the balance text. LOBBY_RANK shows the rank icon. Any other type shows the balance and
 * removes the rank icon. mDirtyFlags is the state shared by the setters and executeBindings, and
 * it is read and written under the instance lock; no observable fields are tracked, so a changed
 * item shows only after setDataItem is called again.
 */
package co.evrato.fancompanion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;

public class ItemLobbyInfoUserBindingImpl extends ItemLobbyInfoUserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_extra_lives, 7);
        sViewsWithIds.put(R.id.iv_show_info_about, 8);
        sViewsWithIds.put(R.id.v_bottom_view, 9);
        sViewsWithIds.put(R.id.v_clickable, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout userLayout;

    public ItemLobbyInfoUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the size of the bindings array, one slot for each index 0 to 10 that the other
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemLobbyInfoUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding observes no LiveData or observable objects, which
        // is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Views that carry expressions have their tags cleared once captured; the id-only views in
        // slots 7 to 10 are left as they are.
        this.grExtraLive.setTag(null);
        this.ivRankUser.setTag(null);
        this.userLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.userLayout.setTag(null);
        this.tvExtraLives.setTag(null);
        this.tvShowInfoAbout.setTag(null);
        this.tvUserBalance.setTag(null);
        this.tvUserBalanceTitle.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first full bind,
        // so the views show item data only after that bind runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        if (9 == variableId) {
            setDataItem((co.evrato.fancompanion.lvis.lobby.LobbyDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataItem(@Nullable co.evrato.fancompanion.lvis.lobby.LobbyDataModel DataItem) {
        // executeBindings reads the field when it runs, so several setDataItem calls before one
        // rebind show only the last item.
        this.mDataItem = DataItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9 and then asks for a rebind; the views change when
        // executeBindings runs, not during this call.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during the bind
        // raises a fresh flag and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.evrato.fancompanion.lvis.lobby.LobbyDataModel dataItem = mDataItem;
        java.lang.String textLobby2TitleButton = null;
        int visibilityGrExtraLiveAndroidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyExtraLives = 0;
        int intColorGetRootGetContextDataItemColor = 0;
        int visibilityTvUserBalanceAndroidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyExtraLives = 0;
        java.lang.String dataItemBalance = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyExtraLives = false;
        int dataItemColor = 0;
        int visibilityIvRankUserAndroidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyRank = 0;
        java.lang.String textLobby2Title = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyRank = false;
        co.evrato.fancompanion.ui.apadters.LobbyType dataItemType = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the texts stay null and the type stays null, which is unequal
                // to both enum constants, so the row falls back to the balance layout.
                if (dataItem != null) {
                    // read dataItem.type
                    dataItemType = dataItem.getType();
                    // read dataItem.textLobby2TitleButton
                    textLobby2TitleButton = dataItem.getTextLobby2TitleButton();
                    // read dataItem.balance
                    dataItemBalance = dataItem.getBalance();
                    // read dataItem.color
                    dataItemColor = dataItem.getColor();
                    // read dataItem.textLobby2Title
                    textLobby2Title = dataItem.getTextLobby2Title();
                }


                // read dataItem.type == LobbyType.LOBBY_EXTRA_LIVES
                androidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyExtraLives = (dataItemType) == (co.evrato.fancompanion.ui.apadters.LobbyType.LOBBY_EXTRA_LIVES);
                // read dataItem.type == LobbyType.LOBBY_RANK
                androidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyRank = (dataItemType) == (co.evrato.fancompanion.ui.apadters.LobbyType.LOBBY_RANK);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyExtraLives) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyRank) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(GetDataItemTypeLobbyTypeLobbyExtraLives) ? View.VISIBLE : View.INVISIBLE
                visibilityGrExtraLiveAndroidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyExtraLives = ((androidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyExtraLives) ? (View.VISIBLE) : (View.INVISIBLE));
                // read ContextCompat.getColor(getRoot().getContext(), dataItem.color)
                intColorGetRootGetContextDataItemColor = ContextCompat.getColor(getRoot().getContext(),dataItemColor);
                // read androidx.databinding.ViewDataBinding.safeUnbox(GetDataItemTypeLobbyTypeLobbyExtraLives) ? View.INVISIBLE : View.VISIBLE
                visibilityTvUserBalanceAndroidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyExtraLives = ((androidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyExtraLives) ? (View.INVISIBLE) : (View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(GetDataItemTypeLobbyTypeLobbyRank) ? View.VISIBLE : View.GONE
                visibilityIvRankUserAndroidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyRank = ((androidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyRank) ? (android.view.View.VISIBLE) : (View.GONE));
        }
        // Example: a LOBBY_EXTRA_LIVES item gives the group VISIBLE, tvUserBalance INVISIBLE and
        // the rank icon GONE; a LOBBY_RANK item gives the group INVISIBLE, the balance VISIBLE and
        // the rank icon VISIBLE. INVISIBLE keeps the view's space in the ConstraintLayout, while
        // GONE removes it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.grExtraLive.setVisibility(visibilityGrExtraLiveAndroidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyExtraLives);
            this.ivRankUser.setVisibility(visibilityIvRankUserAndroidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyRank);
            // The balance string goes to both tvExtraLives and tvUserBalance, so the two always
            // hold the same value; the visibilities above decide which of them the user sees.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtraLives, dataItemBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowInfoAbout, textLobby2TitleButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserBalance, dataItemBalance);
            // The item's color is used as a color resource id and resolved against the root's
            // context, so it has to name a color resource, not a packed ARGB value.
            this.tvUserBalance.setTextColor(intColorGetRootGetContextDataItemColor);
            this.tvUserBalance.setVisibility(visibilityTvUserBalanceAndroidxDatabindingViewDataBindingSafeUnboxGetDataItemTypeLobbyTypeLobbyExtraLives);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserBalanceTitle, textLobby2Title);
        }
    }
    // dirty flag
    // 0x1: dataItem changed, 0x2: rebind everything; higher bits record the branches taken in executeBindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
