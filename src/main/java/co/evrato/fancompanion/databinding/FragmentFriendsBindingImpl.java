/*
 * Binds a FriendsViewModel to the friends screen. Bits in mDirtyFlags record which inputs changed,
 * and executeBindings reads only the affected LiveData values and pushes them into the views.
 * LiveData changes arrive through onFieldChange, which maps each observer slot to its dirty bit,
 * while setViewModel and invalidateAll set bits that force inputs to be re-read. The included
 * confirmation binding shares the view model and lifecycle owner, takes its visibility from the
 * add and remove dialog flags, and has its own bindings run at the end of each pass.
 */
package co.evrato.fancompanion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.evrato.fancompanion.R;
import co.evrato.fancompanion.ui.friends.FriendsBindingAdapters;
import co.evrato.fancompanion.viewmodels.friends.FriendsViewModel;

public class FragmentFriendsBindingImpl extends FragmentFriendsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in all. The root at index 0 contains one included layout,
        // view_confirmation, whose binding goes into slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_confirmation"},
            new int[] {10},
            new int[] {R.layout.view_confirmation});
        sViewsWithIds = new SparseIntArray();
        // friends_background has an id but no bound expressions, so it is only looked up and
        // stored in slot 11.
        sViewsWithIds.put(R.id.friends_background, 11);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ContentLoadingProgressBar mboundView6;

    public FragmentFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 12-slot array from the inflated tree; the other constructor then
        // hands the slots out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observer slots, 0 to 7, match the cases in onFieldChange: six Boolean LiveData,
        // one String LiveData and the confirmation binding.
        super(bindingComponent, root, 8
            , (ViewConfirmationBinding) bindings[10]
            , (TextView) bindings[4]
            , (View) bindings[11]
            , (TextView) bindings[1]
            , (ImageButton) bindings[2]
            , (RecyclerView) bindings[9]
            , (EditText) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            );
        // Clears the tags mapBindings used to find each bound view once that view is stored.
        this.friendsAdd.setTag(null);
        this.friendsDescription.setTag(null);
        this.friendsLeaderboard.setTag(null);
        this.friendsRecyclerView.setTag(null);
        this.friendsSearch.setTag(null);
        this.friendsSearchError.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ContentLoadingProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.noFriendsCenterImage.setTag(null);
        this.noFriendsTitle.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit set, so the first executeBindings reads every input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the invalidate bit. Every input mask tested in executeBindings includes
                // it, so a full pass re-reads all values.
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated too, because its pending state is checked and its
        // bindings are run from this binding.
        confirmationView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported while the included confirmation binding has unexecuted changes,
        // even when this binding's own flags are clear.
        if (confirmationView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the viewModel variable and is also the id used in notifyPropertyChanged; any
        // other id returns false.
        if (4 == variableId) {
            setViewModel((FriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FriendsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 makes executeBindings fetch every LiveData again from the new model.
            // updateLiveDataRegistration then moves each observer slot onto the new object.
            mDirtyFlags |= 0x100L;
        }
        // Notifies property listeners of the viewModel change before scheduling the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding can observe its own LiveData with the same owner.
        confirmationView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ids passed to updateLiveDataRegistration in executeBindings. Each
        // handler sets its dirty bit and returns true so a rebind follows; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSearchingUser((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeErrorSearchingUser((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeRemoveUserDialogShown((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeConfirmationView((ViewConfirmationBinding) object, fieldId);
            case 5 :
                return onChangeAddUserDialogShown((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeFriendsAvailable((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeErrorTextSearch((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeConfirmationView(ViewConfirmationBinding ConfirmationView, int fieldId) {
        // Field id 0 is the whole-object change reported for an observed value; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsLoading(LiveData<Boolean> IsLoading, int fieldId) {
        // A new isLoading value sets 0x1. That bit is in the loading, friends-available and
        // empty-state masks, so all three are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorSearchingUser(LiveData<Boolean> ErrorSearchingUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorTextSearch(LiveData<String> ErrorTextSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAddUserDialogShown(LiveData<Boolean> AddUserDialogShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchingUser(LiveData<Boolean> SearchingUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRemoveUserDialogShown(LiveData<Boolean> RemoveUserDialogShown, int fieldId) {
        // Sets 0x8. It falls inside the 0x328 dialog mask, but the remove flag itself is read only
        // while the add dialog is not shown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFriendsAvailable(LiveData<Boolean> FriendsAvailable, int fieldId) {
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
        // Copies and clears the flags under the lock, so changes that arrive during the pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendsViewModel viewModel = mViewModel;
        boolean searchingUser;
        boolean addUserDialogShown;
        boolean noFriends;
        int searchErrorVisibility;
        String descriptionTextFriends;
        String hintTextSearch;
        LiveData<Boolean> viewModelIsLoading;
        boolean friendsAvailable;
        String descriptionTextNoFriends;
        Boolean loadingValue;
        boolean notLoading;
        String addTextLowercase;
        boolean loading;
        String errorTextSearch;
        // 0x3ef covers every input bit except 0x10. A change reported only by the confirmation
        // binding updates no views here and only runs the included binding at the end.
        if ((dirtyFlags & 0x3efL) != 0) {
            long loadingFlags = dirtyFlags & 0x301L;
            if (loadingFlags != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                // Registering slot 0 with whatever LiveData the current model returns moves the
                // observer to it; a null model leaves the slot with nothing to observe.
                updateLiveDataRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    loadingValue = viewModelIsLoading.getValue();
                } else {
                    loadingValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // reads as not loading.
                loading = ViewDataBinding.safeUnbox(loadingValue);
                if (loadingFlags != 0) {
                    if (loading) {
                        // 0x800 and 0x400 record which branch the loading value took, and they are
                        // set on the local copy only.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                notLoading = !loading;
            } else {
                notLoading = false;
                loading = false;
                viewModelIsLoading = null;
                loadingValue = null;
            }
            // The four text getters are plain values, not observed, so they are refreshed only
            // when the model is set or everything is invalidated. With no model all four stay
            // null.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                descriptionTextFriends = viewModel.getDescriptionTextFriends();
                descriptionTextNoFriends = viewModel.getDescriptionTextNoFriends();
                addTextLowercase = viewModel.getAddTextLowercase();
                hintTextSearch = viewModel.getHintTextSearch();
            } else {
                descriptionTextFriends = null;
                descriptionTextNoFriends = null;
                addTextLowercase = null;
                hintTextSearch = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Boolean> viewModelIsSearchingUser;
                if (viewModel != null) {
                    viewModelIsSearchingUser = viewModel.isSearchingUser();
                } else {
                    viewModelIsSearchingUser = null;
                }
                updateLiveDataRegistration(1, viewModelIsSearchingUser);
                searchingUser = ViewDataBinding.safeUnbox(viewModelIsSearchingUser != null ? viewModelIsSearchingUser.getValue() : null);
            } else {
                searchingUser = false;
            }
            long errorSearchingFlags = dirtyFlags & 0x304L;
            if (errorSearchingFlags != 0) {
                LiveData<Boolean> viewModelIsErrorSearchingUser;
                if (viewModel != null) {
                    viewModelIsErrorSearchingUser = viewModel.isErrorSearchingUser();
                } else {
                    viewModelIsErrorSearchingUser = null;
                }
                updateLiveDataRegistration(2, viewModelIsErrorSearchingUser);
                boolean errorSearchingUser = ViewDataBinding.safeUnbox(viewModelIsErrorSearchingUser != null
                        ? viewModelIsErrorSearchingUser.getValue() : null);
                if (errorSearchingFlags != 0) {
                    // Branch bits for the search error: 0x20000 when an error is reported, 0x10000
                    // otherwise.
                    dirtyFlags |= errorSearchingUser ? 0x20000L : 0x10000L;
                }
                // Without an error the message view is GONE rather than INVISIBLE, so it gives up
                // its layout space.
                if (!errorSearchingUser) {
                    searchErrorVisibility = View.GONE;
                } else {
                    searchErrorVisibility = View.VISIBLE;
                }
            } else {
                searchErrorVisibility = 0;
            }
            // 0x328 also includes the remove dialog bit 0x8, because both dialogs decide the
            // confirmation view's visibility.
            long addUserDialogFlags = dirtyFlags & 0x328L;
            if (addUserDialogFlags != 0) {
                LiveData<Boolean> viewModelIsAddUserDialogShown;
                if (viewModel != null) {
                    viewModelIsAddUserDialogShown = viewModel.isAddUserDialogShown();
                } else {
                    viewModelIsAddUserDialogShown = null;
                }
                updateLiveDataRegistration(5, viewModelIsAddUserDialogShown);
                addUserDialogShown = ViewDataBinding.safeUnbox(viewModelIsAddUserDialogShown != null ? viewModelIsAddUserDialogShown.getValue() : null);
                if (addUserDialogFlags != 0) {
                    if (addUserDialogShown) {
                        // 0x80000 means the add dialog is shown. 0x40000 means it is not, and only
                        // then is the remove dialog flag read further down.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                addUserDialogShown = false;
            }
            // 0x341 includes the loading bit 0x1, because the empty state depends on both
            // friendsAvailable and loading.
            long friendsAvailableFlags = dirtyFlags & 0x341L;
            if (friendsAvailableFlags != 0) {
                LiveData<Boolean> viewModelIsFriendsAvailable;
                if (viewModel != null) {
                    viewModelIsFriendsAvailable = viewModel.isFriendsAvailable();
                } else {
                    viewModelIsFriendsAvailable = null;
                }
                updateLiveDataRegistration(6, viewModelIsFriendsAvailable);
                friendsAvailable = ViewDataBinding.safeUnbox(viewModelIsFriendsAvailable != null ? viewModelIsFriendsAvailable.getValue() : null);
                noFriends = !friendsAvailable;
                if (friendsAvailableFlags != 0) {
                    // 0x2000 marks an empty friends list, the only case where the loading value is
                    // needed again below.
                    if (noFriends) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                friendsAvailable = false;
                noFriends = false;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<String> viewModelErrorTextSearch;
                if (viewModel != null) {
                    viewModelErrorTextSearch = viewModel.getErrorTextSearch();
                } else {
                    viewModelErrorTextSearch = null;
                }
                updateLiveDataRegistration(7, viewModelErrorTextSearch);
                if (viewModelErrorTextSearch != null) {
                    errorTextSearch = viewModelErrorTextSearch.getValue();
                } else {
                    errorTextSearch = null;
                }
            } else {
                errorTextSearch = null;
            }
        } else {
            addTextLowercase = null;
            descriptionTextFriends = null;
            hintTextSearch = null;
            descriptionTextNoFriends = null;
            errorTextSearch = null;
            viewModelIsLoading = null;
            loadingValue = null;
            notLoading = false;
            addUserDialogShown = false;
            noFriends = false;
            friendsAvailable = false;
            searchingUser = false;
            loading = false;
            searchErrorVisibility = 0;
        }
        // loading state is only needed to decide whether the empty state is shown
        boolean notLoadingNoFriends;
        if ((dirtyFlags & 0x2000L) != 0) {
            // Fetches the loading LiveData again from the model, or reuses the earlier read when
            // there is no model, and keeps slot 0 registered to it.
            LiveData<Boolean> isLoadingData = viewModel != null ? viewModel.isLoading() : viewModelIsLoading;
            updateLiveDataRegistration(0, isLoadingData);
            loading = ViewDataBinding.safeUnbox(isLoadingData != null ? isLoadingData.getValue() : loadingValue);
            if ((dirtyFlags & 0x301L) != 0) {
                dirtyFlags |= loading ? 0x800L : 0x400L;
            }
            notLoadingNoFriends = !loading;
        } else {
            notLoadingNoFriends = false;
        }
        boolean confirmationShown;
        // Read only when the add dialog is hidden. While the add dialog is visible, slot 3 keeps
        // its previous registration and confirmationShown starts as false.
        if ((dirtyFlags & 0x40000L) != 0) {
            LiveData<Boolean> viewModelIsRemoveUserDialogShown;
            if (viewModel != null) {
                viewModelIsRemoveUserDialogShown = viewModel.isRemoveUserDialogShown();
            } else {
                viewModelIsRemoveUserDialogShown = null;
            }
            updateLiveDataRegistration(3, viewModelIsRemoveUserDialogShown);
            confirmationShown = ViewDataBinding.safeUnbox(viewModelIsRemoveUserDialogShown != null ? viewModelIsRemoveUserDialogShown.getValue() : null);
        } else {
            confirmationShown = false;
        }
        boolean showNoFriends;
        if ((dirtyFlags & 0x341L) != 0) {
            // Amounts to noFriends and not loading. Example: friendsAvailable false with isLoading
            // true gives noFriends true, notLoadingNoFriends false, so showNoFriends is false.
            // When loading turns false, bit 0x1 re-runs this check and the empty state appears.
            showNoFriends = !noFriends ? false : notLoadingNoFriends;
        } else {
            showNoFriends = false;
        }
        long confirmationFlags = dirtyFlags & 0x328L;
        int confirmationVisibility;
        if (confirmationFlags != 0) {
            // Either dialog shows the confirmation view. Example: add false sets 0x40000, remove
            // is read as true, confirmationShown is true and the view becomes VISIBLE. With add
            // true the remove flag is not consulted.
            if (addUserDialogShown) {
                confirmationShown = true;
            }
            if (confirmationFlags != 0) {
                dirtyFlags |= confirmationShown ? 0x8000L : 0x4000L;
            }
            confirmationVisibility = confirmationShown ? View.VISIBLE : View.GONE;
        } else {
            confirmationVisibility = 0;
        }
        if ((dirtyFlags & 0x328L) != 0) {
            this.confirmationView.getRoot().setVisibility(confirmationVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The included binding gets the same model whenever this binding's model is set or
            // everything is invalidated.
            this.confirmationView.setViewModel(viewModel);
            TextViewBindingAdapter.setText(this.friendsAdd, addTextLowercase);
            TextViewBindingAdapter.setText(this.friendsDescription, descriptionTextFriends);
            this.friendsSearch.setHint(hintTextSearch);
            TextViewBindingAdapter.setText(this.noFriendsTitle, descriptionTextNoFriends);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // friendsAdd follows searchingUser; the adapter receives the raw flag.
            FriendsBindingAdapters.setVisibility(this.friendsAdd, searchingUser);
        }
        // 0x340 leaves out the loading bit, so a loading change alone does not touch the
        // leaderboard button or the list.
        if ((dirtyFlags & 0x340L) != 0) {
            FriendsBindingAdapters.setVisibility(this.friendsLeaderboard, friendsAvailable);
            FriendsBindingAdapters.setVisibility(this.friendsRecyclerView, friendsAvailable);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // While loading, the search field is disabled and mboundView6, the
            // ContentLoadingProgressBar, is driven by the same flag.
            this.friendsSearch.setEnabled(notLoading);
            FriendsBindingAdapters.setVisibility(this.mboundView6, loading);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The error text and its visibility use separate masks, so a change to the error flag
            // does not rewrite the text, and a text change leaves the visibility as it is.
            TextViewBindingAdapter.setText(this.friendsSearchError, errorTextSearch);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.friendsSearchError.setVisibility(searchErrorVisibility);
        }
        if ((dirtyFlags & 0x341L) != 0) {
            // The empty-state image and title share showNoFriends, so they always appear and
            // disappear together.
            FriendsBindingAdapters.setVisibility(this.noFriendsCenterImage, showNoFriends);
            FriendsBindingAdapters.setVisibility(this.noFriendsTitle, showNoFriends);
        }
        // Runs the included binding's pending bindings within this pass, after its model and
        // visibility were set above.
        ViewDataBinding.executeBindingsOn(confirmationView);
    }
    /**
     * Bits 0x1 to 0x80 mark the observer slots (loading, searching, search error, remove dialog,
     * confirmation binding, add dialog, friends available, error text), 0x100 the view model and
     * 0x200 a full invalidation. Higher bits are set only on the local copy in executeBindings.
     * The all-ones start is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
