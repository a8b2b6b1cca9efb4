/*
 * Binds a VoteViewModel to one voting option row: the option title, a formatted percentage, a line
 * limit, a maximum row height, and a click on the option layout that calls selectVoteOption on the
 * model. The line limit and row height depend on whether long answers are enabled. Setters and
 * invalidateAll only mark bits in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of those bits, clears them and writes fresh values to the views. Bit 0x1 means the view
 * model was replaced, and bit 0x2 means a full refresh, which also attaches the click listener.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.generated.callback.OnClickListener;
import uk.co.evrato.gslgameengine.view.ViewBindingAdapter;
import uk.co.evrato.gslgameengine.viewmodel.VoteViewModel;

/**
 * Serves as the target of its own click callback, so clicks on the option layout arrive in
 * _internalCallbackOnClick.
 */
public class ViewVotingOptionBindingImpl extends ViewVotingOptionBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The progress bar has no binding tag, so it is found by its id and placed in slot 4 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.percentage, 4);
    }
    /**
     * Created once in the constructor with source id 1, and attached to the option layout during a
     * full refresh.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2; every
     * read and write of it holds this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ViewVotingOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views from the inflated tree into an array whose slots the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewVotingOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slots 1 to 3 are the option layout and the two text
        // views, and slot 4 is the progress bar found by id.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        this.optionLayout.setTag(null);
        this.optionTv.setTag(null);
        this.percentTv.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks a full refresh, so the first rebind attaches the listener and fills every view
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone still passes the 0x3 checks in
                // executeBindings, so all values are rewritten and the listener is attached again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises a change for the viewModel property, then schedules executeBindings instead of
        // touching the views here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields report here; changes inside the
        // model reach the views only after setViewModel or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so bits set while views are being
            // updated survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoteViewModel viewModel = mViewModel;
        // These defaults stand when the view model is null: short-answer sizing, 0 percent and no
        // title.
        boolean viewModelIsLongAnswerEnabled = false;
        int percent = 0;
        String viewModelTitle = null;
        float longBtnHeightOPTIONLAYOUTAndroidDimenLongBtnHeight = 0;
        String stringFormatPercentPercentTvContextGetStringRString = null;
        int optionTvMaxLines = 0;

        // Flags 0x1 after setViewModel and 0x2 after invalidateAll both pass this check and cause
        // every value to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.isLongAnswerEnabled
                viewModelIsLongAnswerEnabled = viewModel.isLongAnswerEnabled();
                // read viewModel.percent
                percent = viewModel.getPercent();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsLongAnswerEnabled) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // long answers get three lines, short ones two
            optionTvMaxLines = viewModelIsLongAnswerEnabled ? 3 : 2;

            // read (viewModel.isLongAnswerEnabled) ? (optionLayout.getResources().getDimension(R.dimen.long_btn_height)) : (optionLayout.getResources().getDimension(R.dimen.btn_height))
            longBtnHeightOPTIONLAYOUTAndroidDimenLongBtnHeight = ((viewModelIsLongAnswerEnabled) ? (optionLayout.getResources().getDimension(R.dimen.long_btn_height)) : (optionLayout.getResources().getDimension(R.dimen.btn_height)));

            // read percentTv.getResources()
            Resources percentTvResources = percentTv.getResources();
            // read percentTv.getResources().getString(R.string.percent, percent)
            stringFormatPercentPercentTvContextGetStringRString = percentTvResources.getString(R.string.percent, percent);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full refresh attaches the listener; swapping the model alone keeps the
            // listener, which reads mViewModel when the click happens.
            this.optionLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The height comes from long_btn_height when long answers are enabled, and from
            // btn_height otherwise.
            ViewBindingAdapter.setLayoutMaxHeight(this.optionLayout, longBtnHeightOPTIONLAYOUTAndroidDimenLongBtnHeight);
            this.optionTv.setMaxLines(optionTvMaxLines);
            // TextViewBindingAdapter.setText leaves a view untouched when the new text matches the
            // text it already shows.
            TextViewBindingAdapter.setText(this.optionTv, viewModelTitle);
            TextViewBindingAdapter.setText(this.percentTv, stringFormatPercentPercentTvContextGetStringRString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        VoteViewModel viewModel = mViewModel;

        // mViewModel is copied to a local once, so the null check and the call use the same
        // object; a null model makes the click do nothing, and sourceId goes unchecked because
        // only callback 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectVoteOption();
        }
    }
}
