/*
 * Moves a ResultViewModel into the millionaire winners screen. It sets the call-to-action button
 * text, the prize text and the visibility of the results list, and routes a tap on the button to
 * onBackToLobby on the model. setViewModel and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears the bits and writes fresh values.
 * Bit 0x1 marks a replaced model, and bit 0x2 a full refresh that also attaches the click
 * listener.
 */
package uk.co.evrato.gslgameengine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.evrato.gslgameengine.BR;
import uk.co.evrato.gslgameengine.R;
import uk.co.evrato.gslgameengine.generated.callback.OnClickListener;
import uk.co.evrato.gslgameengine.view.ThemeButton;
import uk.co.evrato.gslgameengine.viewmodel.ResultViewModel;

/**
 * Serves as the target of its own click callback, so a tap on the button arrives in
 * _internalCallbackOnClick.
 */
public class ViewWinnersScreenMillionaireBindingImpl extends ViewWinnersScreenMillionaireBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo, second guideline and legal text have no binding tag, so they are found by id
        // into slots 4 to 6; nothing in executeBindings writes to them.
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.legal_tv, 6);
    }
    /**
     * Created once with source id 1 and attached to the button during a full refresh.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x2; every access
     * holds this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ViewWinnersScreenMillionaireBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps seven views: slot 0 is the root layout, 1 the recycler, 2 the prize text, 3 the
        // button, and 4 to 6 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewWinnersScreenMillionaireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ThemeButton) bindings[3]
            , (Guideline) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        // Only the four mapped views without an id entry have their tags cleared.
        this.cta.setTag(null);
        this.layoutMillionaire.setTag(null);
        this.recyclerMillionaire.setTag(null);
        this.winningsTvMillionaire.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Ensures the first rebind attaches the listener and fills the views even without a view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone passes both the 0x2 and 0x3 checks, so the
                // listener and all values are applied again.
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
        // Accepts only BR.viewModel; other ids return false, and a value of another type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises the property change and schedules executeBindings instead of updating the views
        // at once.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside the model appear only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step keeps bits set mid-update for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowAllElementsViewVISIBLEViewGONE = 0;
        String viewModelTextPrize = null;
        String viewModelTextCTA = null;
        ResultViewModel viewModel = mViewModel;
        boolean viewModelShowAllElements = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the button and prize texts are null and showAllElements is false,
            // so the recycler becomes View.GONE.
            if (viewModel != null) {
                // read viewModel.textCTA()
                viewModelTextCTA = viewModel.textCTA();
                // read viewModel.showAllElements
                viewModelShowAllElements = viewModel.getShowAllElements();
                // read viewModel.textPrize
                viewModelTextPrize = viewModel.getTextPrize();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowAllElements) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.showAllElements ? View.VISIBLE : View.GONE
                viewModelShowAllElementsViewVISIBLEViewGONE = ((viewModelShowAllElements) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full refresh; a later model swap keeps the same listener, because
            // the click reads mViewModel at the moment it happens.
            this.cta.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The button text is set directly on the button, while the prize text goes through
            // TextViewBindingAdapter.
            this.cta.setText(viewModelTextCTA);
            // Only the recycler follows showAllElements here; true gives View.VISIBLE and false
            // gives View.GONE, and the prize text's visibility is not bound.
            this.recyclerMillionaire.setVisibility(viewModelShowAllElementsViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.winningsTvMillionaire, viewModelTextPrize);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ResultViewModel viewModel = mViewModel;

        // mViewModel is copied to a local once, so the check and the call use the same object; a
        // null model makes the tap do nothing, and sourceId goes unchecked because only callback 1
        // exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBackToLobby();
        }
    }
}
