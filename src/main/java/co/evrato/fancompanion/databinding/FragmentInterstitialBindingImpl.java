/*
 * Keeps the interstitial layout in step with its InterstitialViewModel through a bit mask of
 * pending work. Setting the model raises bit 0x1 and a full invalidation raises 0x2; either one
 * schedules a rebind. executeBindings then copies and clears the mask under a lock. When either
 * bit is set, it reads the title, notification text, image string and dark flag from the model and
 * pushes them into the views. Click listeners are attached only when 0x2 is set. Both click
 * callbacks read mViewModel at click time and call openMainScreen.
 */
package co.evrato.fancompanion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.evrato.fancompanion.R;

public class FragmentInterstitialBindingImpl extends FragmentInterstitialBinding implements co.evrato.fancompanion.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds the views bound to no expression, so the lookup places them by id in slots 6 and
        // 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_main_bg_image, 6);
        sViewsWithIds.put(R.id.interstitial_notification, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentInterstitialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the layout's views and stores them in an eight-slot array, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentInterstitialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout, and slots 1 to 5 hold the views that carry
        // expressions; passing 0 for the local field count means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (co.evrato.fancompanion.ui.CustomButtonLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (co.evrato.fancompanion.ui.CustomBackgroundImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that located these views during mapping, so the tag fields are left free
        // for other code.
        this.btBack.setTag(null);
        this.ivCloseView.setTag(null);
        this.ivProgramShow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationText.setTag(null);
        this.tvMainTitle.setTag(null);
        // Tags the root with this binding so that a later bind call on the same view can find it
        // again.
        setRootTag(root);
        // listeners
        mCallback1 = new co.evrato.fancompanion.generated.callback.OnClickListener(this, 2);
        mCallback2 = new co.evrato.fancompanion.generated.callback.OnClickListener(this, 1);
        // Sets the mask to exactly 0x2, replacing the all-ones start value, so the first pass
        // binds both the model values and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; dropping 0x1 loses nothing, because the value block
                // tests mask 0x3 and still runs for 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        // Asks for a binding pass instead of running executeBindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted; any other id returns false so the
        // caller knows the variable was not set.
        if (4 == variableId) {
            setViewModel((co.evrato.fancompanion.viewmodels.interstitial.InterstitialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.evrato.fancompanion.viewmodels.interstitial.InterstitialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in the model bit so that a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 4, the same id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock; a setViewModel call that lands after this
            // point raises a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMainTitleText = null;
        java.lang.String viewModelTextNotification = null;
        boolean viewModelColorBackground = false;
        int viewModelColorBackgroundViewModelIvCloseViewAndroidColorBlackViewModelIvCloseViewAndroidColorWhite = 0;
        java.lang.String viewModelImageProgramShow = null;
        int viewModelColorBackgroundNotificationTextAndroidColorBlackNotificationTextAndroidColorWhite = 0;
        int viewModelColorBackgroundNotificationTextAndroidColorBlackNotificationTextAndroidColorWhiteTvMainTitleAndroidColorWhiteViewModelTvMainTitleAndroidColorBlack = 0;
        // Reads the field once, so the whole pass uses one model even if the field is replaced
        // partway.
        co.evrato.fancompanion.viewmodels.interstitial.InterstitialViewModel viewModel = mViewModel;

        // Bit 0x1 or 0x2 means the model or everything changed, so every value is read again.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the three strings stay null and the dark flag stays false, so the
            // texts are cleared and the colors fall to the light branch.
            if (viewModel != null) {
                // read viewModel.mainTitleText()
                viewModelMainTitleText = viewModel.mainTitleText();
                // read viewModel.textNotification()
                viewModelTextNotification = viewModel.textNotification();
                // read viewModel.getImageProgramShow()
                viewModelImageProgramShow = viewModel.getImageProgramShow();
                // read viewModel.isColorDark()
                viewModelColorBackground = viewModel.isColorDark();
            }
            // Drives the three colors that follow. When isColorDark is true, the close icon tint
            // and both text colors are black. When it is false or there is no model, all three are
            // white.
            boolean viewModelColorBackgroundIsDark = false;
            viewModelColorBackgroundIsDark = androidx.databinding.ViewDataBinding.safeUnbox(viewModelColorBackground);


            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelColorBackgroundIsDark) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                }
            }

                    // read viewModel.isColorDark() ? @android:color/black : @android:color/white
                    viewModelColorBackgroundViewModelIvCloseViewAndroidColorBlackViewModelIvCloseViewAndroidColorWhite = viewModelColorBackgroundIsDark ? getColorFromResource(ivCloseView, android.R.color.black) : getColorFromResource(ivCloseView, android.R.color.white);
                    // read viewModel.isColorDark() ? @android:color/black : @android:color/white
                    viewModelColorBackgroundNotificationTextAndroidColorBlackNotificationTextAndroidColorWhiteTvMainTitleAndroidColorWhiteViewModelTvMainTitleAndroidColorBlack = viewModelColorBackgroundIsDark ? getColorFromResource(tvMainTitle, android.R.color.black) : getColorFromResource(tvMainTitle, android.R.color.white);
                    // read viewModel.isColorDark() ? @android:color/black : @android:color/white
                    viewModelColorBackgroundNotificationTextAndroidColorBlackNotificationTextAndroidColorWhite = viewModelColorBackgroundIsDark ? getColorFromResource(notificationText, android.R.color.black) : getColorFromResource(notificationText, android.R.color.white);
        }
        // Runs only on full invalidation; the listeners need no update when the model changes,
        // because they read mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btBack.setOnClickListener(mCallback1);
            this.ivCloseView.setOnClickListener(mCallback2);
        }
        // Applies the values read above whenever they were recomputed, nulls included.
        if ((dirtyFlags & 0x3L) != 0) {
            // image tint lists are only available from API 21
            if(getBuildSdkInt() >= 21) {

                // Turns one color into a state list, so the tint is the same in every view state.
                this.ivCloseView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelColorBackgroundViewModelIvCloseViewAndroidColorBlackViewModelIvCloseViewAndroidColorWhite));
            }
            // Passes the model's program-show image string to the project's adapter, which gets
            // null when there is no model.
            co.evrato.fancompanion.ui.apadters.BindingImageAdapter.loadImageUrl(this.ivProgramShow, viewModelImageProgramShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationText, viewModelTextNotification);
            this.notificationText.setTextColor(viewModelColorBackgroundNotificationTextAndroidColorBlackNotificationTextAndroidColorWhite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainTitle, viewModelMainTitleText);
            this.tvMainTitle.setTextColor(viewModelColorBackgroundNotificationTextAndroidColorBlackNotificationTextAndroidColorWhiteTvMainTitleAndroidColorWhiteViewModelTvMainTitleAndroidColorBlack);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from ivCloseView and 2 from btBack, following the ids given in the
        // constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                co.evrato.fancompanion.viewmodels.interstitial.InterstitialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives while no model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Closing the view leads to the main screen.
                    viewModel.openMainScreen();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                co.evrato.fancompanion.viewmodels.interstitial.InterstitialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The back button leads to the same main screen as the close view.
                    viewModel.openMainScreen();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
