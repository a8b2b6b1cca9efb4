/*
 * Concrete binding for a leaderboard row: it maps the layout's views into a six-slot array, tracks
 * changes in mDirtyFlags, and writes the profile's name and score into the name and winnings
 * labels. Bit 0x1 marks a new profile and 0x2 a full refresh from invalidateAll, and
 * executeBindings updates the labels when either bit is set. The rank label, avatar and divider
 * are exposed as fields but receive no values here.
 */
package co.evrato.fancompanion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.model.leaderboard.LeaderboardProfileDto;

import co.evrato.fancompanion.R;

public class ItemLeaderboardBindingImpl extends ItemLeaderboardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have no binding expressions and are found by id, taking array slots 3, 4 and
        // 5.
        sViewsWithIds.put(R.id.rank_label, 3);
        sViewsWithIds.put(R.id.avatar_image, 4);
        sViewsWithIds.put(co.evrato.fancompanion.R.id.leaderboard_divider_default, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLeaderboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 for the root layout, 1 for the name label, 2 for the winnings
        // label, and 3 to 5 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two labels with expressions were located by their binding tags, which are cleared
        // after mapping.
        this.nameLabel.setTag(null);
        this.winningsLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass writes both labels even when no
                // profile is set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10, the id setProfile notifies, is accepted. Any other id returns false, and a
        // value of another type throws ClassCastException.
        if (10 == variableId) {
            setProfile((co.evrato.fancompanion.model.leaderboard.LeaderboardProfileDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable LeaderboardProfileDto Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // Using OR keeps a pending full-refresh bit, so a profile set right after construction
            // still gets a complete first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Taking and clearing the flags under the lock lets a setProfile call made during the
            // pass schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.evrato.fancompanion.model.leaderboard.LeaderboardProfileDto profile = mProfile;
        java.lang.String profileName = null;
        java.lang.String profileScore = null;
        java.lang.String profileName1 = null;
        java.lang.String profileScore1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null profile both strings stay null, so the labels receive null text.
                if (profile != null) {
                    // read profile.name
                    profileName = profile.getName();
                    // read profile.score
                    profileScore = profile.getScore();
                }


                // read profile.name
                profileName1 = profileName;
                // read profile.score
                profileScore1 = profileScore;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setProfile(p) sets 0x1, and 0x1 & 0x3 is 1, so the name and winnings labels
            // take p.getName() and p.getScore().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, profileName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.winningsLabel, profileScore1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
