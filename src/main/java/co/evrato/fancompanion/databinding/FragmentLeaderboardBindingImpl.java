/*
 * Binds the leaderboard fragment layout to a LeaderboardViewModel, pushing texts, font choices and
 * the loading state into the views held by the FragmentLeaderboardBinding base and into two
 * included layout bindings. Each change becomes a bit in mDirtyFlags, set by setViewModel, by
 * invalidateAll, or by the LiveData callbacks reached through onFieldChange, and each of these
 * asks for a rebind. executeBindings later takes and clears those bits under the instance lock,
 * re-registers each LiveData it reads, and updates only the views whose bits are set. LiveData
 * changes are observed only after setLifecycleOwner supplies an owner.
 */
package co.evrato.fancompanion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;

public class FragmentLeaderboardBindingImpl extends FragmentLeaderboardBinding  {

    /**
     * Describes the two includes nested under the root at slot 0: item_leaderboard at binding slot
     * 6 and view_loading_progress at slot 7. The array has 11 slots in total.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, mapped to slots 8, 9 and 10 of the
     * bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"item_leaderboard", "view_loading_progress"},
            new int[] {6, 7},
            new int[] {R.layout.item_leaderboard,
                R.layout.view_loading_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.evrato.fancompanion.R.id.leaderboard_switch, 8);
        sViewsWithIds.put(R.id.leaderboard_divider, 9);
        sViewsWithIds.put(co.evrato.fancompanion.R.id.leaderboard_list, 10);
    }
    /**
     * Root ConstraintLayout taken from slot 0; this class keeps it, the base class does not.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks root and returns an 11-element array in which each view or include binding
     * sits at the slot given by its tag, sIncludes or sViewsWithIds.
     */
    public FragmentLeaderboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each slot to the base constructor cast to its field's type, with 6 as the count of
     * observable local fields, matching ids 0 to 5 in onFieldChange. The closing invalidateAll
     * replaces the all-ones start value of mDirtyFlags with 0x80 and schedules the first full
     * bind.
     */
    public FragmentLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (co.evrato.fancompanion.databinding.ItemLeaderboardBinding) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (co.evrato.fancompanion.databinding.ViewLoadingProgressBinding) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // mapBindings found these views through their binding tags; clearing the tags frees the
        // tag for ordinary use.
        this.leaderboardSortTitle.setTag(null);
        this.leaderboardSwitchMoney.setTag(null);
        this.leaderboardSwitchQp.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeButton.setTag(null);
        this.usersButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        leaderboardCurrentUser.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leaderboardCurrentUser.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onCategoryChanged((androidx.lifecycle.LiveData<co.evrato.fancompanion.model.leaderboard.LeaderboardCategory>) object, fieldId);
            case 2 :
                return onItemBindingChanged((co.evrato.fancompanion.databinding.ItemLeaderboardBinding) object, fieldId);
            case 3 :
                return onUsersChanged((androidx.lifecycle.LiveData<co.evrato.fancompanion.model.leaderboard.LeaderboardUsers>) object, fieldId);
            case 4 :
                return onTimeChanged((androidx.lifecycle.LiveData<co.evrato.fancompanion.model.leaderboard.LeaderboardTime>) object, fieldId);
            case 5 :
                return onLoadingLayoutChanged((co.evrato.fancompanion.databinding.ViewLoadingProgressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below keeps the same rule. fieldId 0 means the whole observed object changed,
     * so the handler sets its own bit (here 0x1) and returns true. Any other fieldId returns false
     * and leaves the flags alone.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCategoryChanged(androidx.lifecycle.LiveData<co.evrato.fancompanion.model.leaderboard.LeaderboardCategory> CategoryValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemBindingChanged(co.evrato.fancompanion.databinding.ItemLeaderboardBinding ItemBindingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUsersChanged(androidx.lifecycle.LiveData<co.evrato.fancompanion.model.leaderboard.LeaderboardUsers> UsersValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTimeChanged(androidx.lifecycle.LiveData<co.evrato.fancompanion.model.leaderboard.LeaderboardTime> TimeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingLayoutChanged(co.evrato.fancompanion.databinding.ViewLoadingProgressBinding LoadingLayoutValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leaderboardCurrentUser.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeButtonGetValueWeeklyTextViewModelTimeButtonGetValueAllTimeText = null;
        java.lang.String ViewModelAllUsersText = null;
        java.lang.Boolean LoadingLayoutIsLoading = null;
        java.lang.String ViewModelCurrencyText = null;
        co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardViewModel viewModel = mViewModel;
        java.lang.String ViewModelVirtualCurrencyText = null;
        boolean usersIsFriends = false;
        java.lang.String viewModelUsersButtonGetValueFriendTextViewModelUsersButtonGetValueAllUsersText = null;
        co.evrato.fancompanion.model.leaderboard.LeaderboardTime TimeValue = null;
        co.evrato.fancompanion.model.leaderboard.LeaderboardUsers UsersValue = null;
        androidx.lifecycle.LiveData<co.evrato.fancompanion.model.leaderboard.LeaderboardTime> viewModelTime = null;
        java.lang.String ViewModelFriendsText = null;
        boolean categoryIsCredit = false;
        boolean timeIsWeekly = false;
        androidx.lifecycle.LiveData<co.evrato.fancompanion.model.leaderboard.LeaderboardUsers> viewModelUsers = null;
        java.lang.String ViewModelSortByText = null;
        co.evrato.fancompanion.model.leaderboard.LeaderboardCategory CategoryValue = null;
        java.lang.String ViewModelTimeButtonGetValueWeeklyText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<co.evrato.fancompanion.model.leaderboard.LeaderboardCategory> viewModelCategory = null;
        boolean categoryIsScore = false;
        java.lang.String ViewModelTimeButtonGetValueAllTimeText = null;

        // 0xdb combines the model bit 0x40, the full-refresh bit 0x80 and the LiveData bits 0x1,
        // 0x2, 0x8 and 0x10; no model value is read unless one of them is set.
        if ((dirtyFlags & 0xdbL) != 0) {


            // Registers the current model's loading LiveData under id 0 on every pass that reads
            // it, so a new model's LiveData takes over from the old one. With a null model, null
            // is registered and LoadingLayoutIsLoading stays null.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        LoadingLayoutIsLoading = viewModelLoading.getValue();
                    }
            }
            // These three texts are plain Strings that are not observed, so only bits 0x40 and
            // 0x80 refresh them.
            if ((dirtyFlags & 0xc0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currencyText
                    ViewModelCurrencyText = viewModel.getCurrencyText();
                    // read viewModel.sortByText
                    ViewModelSortByText = viewModel.getSortByText();
                    // read viewModel.virtualCurrencyText
                    ViewModelVirtualCurrencyText = viewModel.getVirtualCurrencyText();
                }
            }
            // Example: category emits CREDIT, so onCategoryChanged sets 0x2 and this block yields
            // categoryIsCredit true and categoryIsScore false; a null value or a null model leaves
            // both false.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.category
                        viewModelCategory = viewModel.getCategory();
                    }
                    updateLiveDataRegistration(1, viewModelCategory);


                    if (viewModelCategory != null) {
                        // read viewModel.category.getValue()
                        CategoryValue = viewModelCategory.getValue();
                    }


                    // read viewModel.category.getValue() == CREDIT
                    categoryIsCredit = (CategoryValue) == (co.evrato.fancompanion.model.leaderboard.LeaderboardCategory.CREDIT);
                    // read viewModel.category.getValue() == SCORE
                    categoryIsScore = (CategoryValue) == (co.evrato.fancompanion.model.leaderboard.LeaderboardCategory.SCORE);
            }
            // Example: users emits FRIENDS, which sets 0x8. usersIsFriends becomes true and local
            // bit 0x800 selects friendsText. Any other value, null included, sets 0x400 and
            // selects allUsersText. Bits 0x100 to 0x800 live only in the local copy and never
            // reach mDirtyFlags.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null ? viewModel.users : null
                    viewModelUsers = ((viewModel != null) ? viewModel.getUsers() : null);
                    updateLiveDataRegistration(3, viewModelUsers);


                    if (viewModelUsers != null) {
                        // read viewModel.users.getValue()
                        UsersValue = viewModelUsers.getValue();
                    }


                    // read viewModel.users.getValue() == FRIENDS
                    usersIsFriends = (UsersValue) == (co.evrato.fancompanion.model.leaderboard.LeaderboardUsers.FRIENDS);
                    // Always true inside this block, so exactly one of 0x800 and 0x400 is set.
                    if ((dirtyFlags & 0xc8L) != 0) {
                        if (usersIsFriends) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
            }
            // Same choice for time: WEEKLY sets local bit 0x200 for weeklyText, and anything else,
            // null included, sets 0x100 for allTimeText.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel != null ? viewModel.time : null
                    viewModelTime = ((viewModel != null) ? viewModel.getTime() : null);
                    updateLiveDataRegistration(4, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.getValue()
                        TimeValue = viewModelTime.getValue();
                    }


                    // read viewModel.time.getValue() == WEEKLY
                    timeIsWeekly = (TimeValue) == (co.evrato.fancompanion.model.leaderboard.LeaderboardTime.WEEKLY);
                    if ((dirtyFlags & 0xd0L) != 0) {
                        if (timeIsWeekly) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }
        }
        // Only the text named by the chosen bit is fetched; the other label stays null, and the
        // ternaries below never pick it.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.friendsText
                    ViewModelFriendsText = viewModel.getFriendsText();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.allUsersText
                    ViewModelAllUsersText = viewModel.getAllUsersText();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.weeklyText
                    ViewModelTimeButtonGetValueWeeklyText = viewModel.getWeeklyText();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.allTimeText
                    ViewModelTimeButtonGetValueAllTimeText = viewModel.getAllTimeText();
                }
        }
        // With a null model the fetched text is null too, so timeButton is given null text.
        if ((dirtyFlags & 0xd0L) != 0) {

                // read viewModel.time.getValue() == WEEKLY ? viewModel.weeklyText : viewModel.allTimeText
                viewModelTimeButtonGetValueWeeklyTextViewModelTimeButtonGetValueAllTimeText = ((timeIsWeekly)) ? (ViewModelTimeButtonGetValueWeeklyText) : (ViewModelTimeButtonGetValueAllTimeText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel.users.getValue() == FRIENDS ? viewModel.friendsText : viewModel.allUsersText
                viewModelUsersButtonGetValueFriendTextViewModelUsersButtonGetValueAllUsersText = ((usersIsFriends)) ? (ViewModelFriendsText) : (ViewModelAllUsersText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leaderboardSortTitle, ViewModelSortByText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leaderboardSwitchMoney, ViewModelCurrencyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leaderboardSwitchQp, ViewModelVirtualCurrencyText);
        }
        // leaderboardSwitchMoney receives whether category is SCORE and leaderboardSwitchQp
        // whether it is CREDIT, so at most one of the two gets true.
        if ((dirtyFlags & 0xc2L) != 0) {

            co.evrato.fancompanion.ui.friends.FriendsBindingAdapters.customFont(this.leaderboardSwitchMoney, categoryIsScore);
            co.evrato.fancompanion.ui.friends.FriendsBindingAdapters.customFont(this.leaderboardSwitchQp, categoryIsCredit);
        }
        // May pass null when there is no model or the LiveData holds no value.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.loadingLayout.setIsLoading(LoadingLayoutIsLoading);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeButton, viewModelTimeButtonGetValueWeeklyTextViewModelTimeButtonGetValueAllTimeText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usersButton, viewModelUsersButtonGetValueFriendTextViewModelUsersButtonGetValueAllUsersText);
        }
        // The includes are executed on every pass whatever the bits are, so their own pending
        // changes are applied straight after this layout's.
        executeBindingsOn(leaderboardCurrentUser);
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.category
        flag 2 (0x4L): leaderboardCurrentUser
        flag 3 (0x8L): viewModel.users
        flag 4 (0x10L): viewModel.time
        flag 5 (0x20L): loadingLayout
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.allTimeText
        flag 9 (0x200L): viewModel.weeklyText
        flag 10 (0x400L): viewModel.allUsersText
        flag 11 (0x800L): viewModel.friendsText
    flag mapping end*/
}
