/*
 * A raised-looking push button, built as a FrameLayout that inflates a shadow view and a real
 * Button and offsets them vertically. Enabling sets their resting positions, and a touch listener
 * on the inner Button slides both to zero while pressed and back on release. Text and click
 * listeners go to the inner Button. Each constructor runs init, which finds the child views before
 * setEnabled touches them.
 */
package co.evrato.fancompanion.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import co.evrato.fancompanion.R;

public class OnDemandButton extends FrameLayout {


    private View shadowView;
    private Button button;

    private float translationOffset;

    public OnDemandButton(Context context) {
        super(context);
        init(context, null);
    }

    public OnDemandButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OnDemandButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {

        View view = inflate(context, R.layout.on_demand_btn_view, this);
        shadowView = view.findViewById(R.id.btn_shadow);
        button = view.findViewById(R.id.btn_view);
        // Pixel offset applied in opposite directions: the shadow rests at +offset and the button
        // at -offset. With an offset of 4 px they sit 8 px apart.
        translationOffset = context.getResources().getDimensionPixelOffset(R.dimen.button_translation_template_value);

        if (attrs != null) {
            boolean enabled = true;
            try {
                // Reads the raw android:enabled string from XML. Boolean.parseBoolean turns any
                // value other than "true" (ignoring case) into false.
                String e = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "enabled");
                if (e != null) {
                    enabled = Boolean.parseBoolean(e);
                }
            } catch (Exception ignored) {
                // stays enabled when the attribute can't be read
            }

            this.setEnabled(enabled);
        } else {
            // With no attributes this re-applies the current state, so the child translations are
            // set anyway.
            this.setEnabled(this.isEnabled());
        }


        button.setOnTouchListener(touchListener);
        setFocusable(true);
        setFocusableInTouchMode(true);

    }

    @Override
    public void setEnabled(boolean enabled) {
        // Running press animations are cancelled first so they cannot overwrite the positions set
        // below.
        shadowView.animate().cancel();
        button.animate().cancel();
        super.setEnabled(enabled);
        // When disabled, both views drop to 0, so the button looks pressed flat onto its shadow.
        shadowView.setTranslationY(enabled ? translationOffset : 0);
        button.setTranslationY(enabled ? -translationOffset : 0);
        button.setEnabled(enabled);
        button.setClickable(enabled);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The inner Button receives the touches, so the listener is attached to it rather than to
        // this layout.
        button.setOnClickListener(l);
    }

    public void setText(CharSequence text) {
        button.setText(text);
    }

    public void setText(int text) {
        button.setText(text);
    }


    private final View.OnTouchListener touchListener = new OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                button.animate().translationY(0f).setDuration(100).start();
                shadowView.animate().translationY(0f).setDuration(100).start();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                button.animate().translationY(-translationOffset).setDuration(100).start();
                shadowView.animate().translationY(translationOffset).setDuration(100).start();
            }

            // Returning false lets the Button go on handling the event, so its own click handling
            // still fires after the animation starts.
            return false;

        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public void disableOnTouchListener() {
        // Swaps in a listener that does nothing, so touches no longer animate the press and the
        // button stays at its resting offset.
        button.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
    }
}
