/*
 * Concrete binding for the friend row: it locates the layout's views once, records changed values
 * as bits in mDirtyFlags, and copies only the affected values into the views during
 * executeBindings. The bits are 0x1 for accept, 0x2 for friend, 0x4 for decline and 0x8 for a full
 * refresh set by invalidateAll. Each setter ORs in its bit, notifies its property id and requests
 * a rebind. executeBindings takes and clears the flags under the object's lock, then tests each
 * group of views against a mask that joins its value's bit with 0x8. The friend record feeds the
 * title, the status text, the notification icon and the status adapters in FriendsBindingAdapters.
 */
package co.evrato.fancompanion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;

public class ItemFriendBindingImpl extends ItemFriendBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are reached by id rather than by binding tag, each with its slot in the
        // bindings array: avatar at 9 and edit at 10. Neither one is written in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.friend_avatar, 9);
        sViewsWithIds.put(R.id.friend_edit, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: 0 for the root ConstraintLayout and 1 to 10 for the child views
        // mapped by tag or by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero tracked local fields because no bound value is observable, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Views that carry binding expressions are found through their layout tags, and those tags
        // are reset to null once mapped. The avatar and edit views were found by id, so their tags
        // are not touched here.
        this.friendAccept.setTag(null);
        this.friendDecline.setTag(null);
        this.friendNotification.setTag(null);
        this.friendStatus.setTag(null);
        this.friendStatusButtons.setTag(null);
        this.friendStatusDivider.setTag(null);
        this.friendStatusImage.setTag(null);
        this.friendTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks in executeBindings (0xa, 0xc and 0x9), so every
                // group of views is rewritten.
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
        // Ids 13, 12 and 11 match the ids the setters notify. Any other id returns false, and a
        // value of the wrong type throws ClassCastException.
        if (13 == variableId) {
            setAccept((String) variable);
        }
        else if (12 == variableId) {
            setFriend((co.evrato.fancompanion.model.friends.FriendDto) variable);
        }
        else if (11 == variableId) {
            setDecline((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccept(@Nullable String Accept) {
        this.mAccept = Accept;
        synchronized(this) {
            // Using OR keeps the bits set by other setters, so all values set before the next pass
            // are applied together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setFriend(@Nullable co.evrato.fancompanion.model.friends.FriendDto Friend) {
        this.mFriend = Friend;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setDecline(@Nullable String Decline) {
        this.mDecline = Decline;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accept = mAccept;
        co.evrato.fancompanion.model.friends.FriendDto friend = mFriend;
        java.lang.String decline = mDecline;
        java.lang.String friendName = null;
        java.lang.String friendStatusDetails = null;
        boolean friendNotified = false;
        co.evrato.fancompanion.model.friends.FriendshipStatus friendStatus = null;
        java.lang.String friendName1 = null;
        java.lang.String friendStatusDetails1 = null;
        co.evrato.fancompanion.model.friends.FriendshipStatus friendStatus1 = null;

        // 0xa is friend (0x2) or full refresh (0x8). With a null friend, the name, details and
        // status stay null and notified stays false.
        if ((dirtyFlags & 0xaL) != 0) {



                if (friend != null) {
                    // read friend.name
                    friendName = friend.getName();
                    // read friend.notified
                    friendNotified = friend.getNotified();
                    // read friend.status
                    friendStatus = friend.getStatus();
                    // read friend.details
                    friendStatusDetails = friend.getDetails();
                }



                    friendName1 = friendName;
                    friendStatusDetails1 = friendStatusDetails;
                    friendStatus1 = friendStatus;
            if((dirtyFlags & 0xaL) != 0) {
                if(friendNotified) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The notification icon shows only when the friend is flagged as notified; with no
            // friend it is GONE.
            this.friendNotification.setVisibility(((friendNotified) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendStatus, friendStatusDetails1);
            co.evrato.fancompanion.ui.friends.FriendsBindingAdapters.setInviteVisibility(this.friendStatusButtons, friendStatus1);
            co.evrato.fancompanion.ui.friends.FriendsBindingAdapters.statusVisibility(this.friendStatusDivider, friendStatus1);
            co.evrato.fancompanion.ui.friends.FriendsBindingAdapters.statusImageResource(this.friendStatusImage, friendStatus1);
            // The same status adapter sets visibility for both the divider and the status image.
            co.evrato.fancompanion.ui.friends.FriendsBindingAdapters.statusVisibility(this.friendStatusImage, friendStatus1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendTitle, friendName1);
        }
        // Example: after only setDecline, dirtyFlags is 0x4. Both 0x4 & 0xa and 0x4 & 0x9 are 0,
        // so only the decline button text is rewritten here.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendDecline, decline);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendAccept, accept);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
