/*
 * Keeps a shadow and a button in step with one set of per-state styles. The state is chosen from
 * this frame's enabled and selected flags and from touches on the inner button. Parameters given
 * to either setter feed applyState, which picks a state and hands it to apply. apply pushes that
 * state to both children, records it as current, and may resize the button through the injected
 * resource manager. Nothing is styled until parameters are set.
 */
package co.evrato.fancompanion.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import co.evrato.fancompanion.RMApplication;
import co.evrato.fancompanion.util.AndroidResourceManager;

import javax.inject.Inject;

/**
 * Raised button built from a resource family: a CustomShadow under a CustomMaterialButton, both
 * styled from one CustomMaterialButtonParameters. Disabled shows the disabled state, pressed or
 * selected the selected state, otherwise the normal state. Clicks go to the inner button.
 */
public class CustomButtonLayout extends FrameLayout {

    /**
     * Assigned by the app component inside init; apply reads it on every state change to size the
     * button.
     */
    @Inject
    public AndroidResourceManager androidResourceManager;

    private CustomShadow shadow;
    private CustomMaterialButton button;
    private CustomMaterialButtonParameters parameters;

    public CustomButtonLayout(Context context) {
        super(context);
        init(context, null);
    }

    public CustomButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context, AttributeSet attrs) {
        // Injection runs before the children exist and before any parameters can be set, so
        // androidResourceManager is ready when apply first runs.
        RMApplication.Companion.get().factory().initAppComponent().inject(this);
        shadow = new CustomShadow(context);
        button = new CustomMaterialButton(context);
        button.setAllCaps(false);
        button.setMaxLines(1);
        button.setEllipsize(TextUtils.TruncateAt.END);
        // The shadow is added first so it is drawn beneath the button; it fills the frame while
        // the button wraps its content at the top.
        addView(shadow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (attrs != null) {
            // A text given as a resource wins over a literal; getAttributeResourceValue returns
            // the 0 default when android:text is a plain string, so that case falls through to the
            // literal.
            int textRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            CharSequence text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
            if (textRes != 0) {
                button.setText(textRes);
            } else if (text != null) {
                button.setText(text);
            }
        }
        // Pressing shows the selected styles at once, and on release or cancel the frame's own
        // selected flag decides again. Returning false leaves the touch to the button, so its
        // click listener still fires.
        button.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                applyState(true);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                applyState(isSelected());
            }
            return false;
        });
    }

    public void setCustomMaterialButtonParameters(CustomMaterialButtonParameters parameters) {
        this.parameters = parameters;
        applyState(isSelected());
    }

    /**
     * Shows the given state at once; later enable, select and press changes pick the state again.
     */
    public void setCustomMaterialButtonParameters(CustomMaterialButtonParameters parameters,
                                                  CustomMaterialButtonParameters.ButtonStates initialState) {
        this.parameters = parameters;
        apply(initialState);
    }

    /**
     * The state shown now, or null before parameters are set.
     */
    public CustomMaterialButtonParameters.ButtonStates getCurrentState() {
        return current;
    }

    private CustomMaterialButtonParameters.ButtonStates current;

    /**
     * A disabled layout that is also selected still shows the disabled styles, because the enabled
     * check comes first.
     */
    private void applyState(boolean selected) {
        if (parameters == null) {
            return;
        }
        if (!isEnabled()) {
            apply(parameters.getDisabled());
        } else if (selected) {
            apply(parameters.getSelected());
        } else {
            apply(parameters.getNormal());
        }
    }

    private void apply(CustomMaterialButtonParameters.ButtonStates state) {
        current = state;
        button.applyState(state);
        shadow.applyState(state);
        // A null height leaves the button's current height, which starts as WRAP_CONTENT from
        // init.
        Integer height = androidResourceManager.getCustomDimensPixelSize(
                state.getButtonHeight().getFirst(), state.getButtonHeight().getSecond());
        if (height != null) {
            LayoutParams params = (LayoutParams) button.getLayoutParams();
            params.height = height;
            button.setLayoutParams(params);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The button is null until init runs after the super constructor, so a call made earlier
        // only sets this frame's flag.
        if (button != null) {
            button.setEnabled(enabled);
            applyState(isSelected());
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The passed flag is used directly; before parameters are set this changes nothing but the
        // flag.
        applyState(selected);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Listeners receive the inner button, not this layout, as their view argument.
        button.setOnClickListener(listener);
    }

    public void setText(CharSequence text) {
        button.setText(text);
    }

    public void setText(int text) {
        button.setText(text);
    }

    public CharSequence getText() {
        return button.getText();
    }

    public CustomMaterialButton getButton() {
        return button;
    }
}
