/*
 * Wraps an inflated button and its shadow view in a FrameLayout to draw a raised button that sinks
 * when pressed. initView inflates the layout, reads the offset from a dimension resource and
 * applies android:enabled through setEnabled. While enabled, setEnabled places the button above
 * and the shadow below their rest positions; while disabled, it flattens both. The touch listener
 * animates between those positions during a press, and click listeners and text are forwarded to
 * the inner button.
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

public class InterstitialButton extends FrameLayout {

    public Button button;
    public View shadowView;

    public float translationOffset;

    // Assigned without an initializer so a listener set during the base constructor is kept.
    private OnClickListener pendingClickListener;

    /**
     * Returns false so the event still reaches the button's own handling and clicks keep firing.
     * It only animates both views over 100 ms: to 0 on press, and back to their offsets on release
     * or cancel.
     */
    public final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                button.animate().translationY(0).setDuration(100)
                        .start();
                shadowView.animate().translationY(0).setDuration(100)
                        .start();
            } else if (event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_CANCEL) {
                button.animate().translationY(-translationOffset)
                        .setDuration(100)
                        .start();
                shadowView.animate().translationY(translationOffset)
                        .setDuration(100)
                        .start();
            }
            return false;
        }
    };

    public InterstitialButton(Context context) {
        super(context);
        initView(context, null);
    }

    public InterstitialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public InterstitialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attributeSet) {
        View btnView = inflate(context, R.layout.interstitial_btn_view, this);

        shadowView = btnView.findViewById(R.id.btn_shadow);
        button = btnView.findViewById(R.id.btn_view);

        translationOffset = context.getResources()
                .getDimensionPixelOffset(R.dimen.button_translation_template_value);

        boolean enabled = true;
        if(attributeSet != null) {
            try {
                String value = attributeSet.getAttributeValue("http://schemas.android.com/apk/res/android", "enabled");
                // A missing attribute, or a value Boolean.parseBoolean reads as true, keeps the
                // button enabled. Any other value, such as "false", disables it, and an exception
                // while reading leaves it enabled.
                if (value == null || Boolean.parseBoolean(value)) {
                    enabled = true;
                } else {
                    enabled = false;
                }
            } catch (Exception ignored) {
            }
            setEnabled(enabled);
        } else {
            // Reapplies the current state so the translations from setEnabled are set even without
            // attributes.
            setEnabled(this.isEnabled());
        }

        button.setOnTouchListener(touchListener);
        if (pendingClickListener != null) {
            button.setOnClickListener(pendingClickListener);
            pendingClickListener = null;
        }

        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void disableOnTouchListener() {
        button.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Cancelling running animations first stops a press animation from overwriting the
        // positions set below.
        shadowView.animate().cancel();
        button.animate().cancel();

        super.setEnabled(enabled);

        shadowView.setTranslationY(enabled ? translationOffset : 0);
        button.setTranslationY(enabled ? -translationOffset : 0);
        button.setEnabled(enabled);
        button.setClickable(enabled);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Until initView has inflated the button there is nothing to forward to. The listener is
        // kept instead, and initView attaches it to the button and then clears it.
        if (button == null) {
            pendingClickListener = listener;
            return;
        }
        button.setOnClickListener(listener);
    }

    public void setText(CharSequence text) {
        button.setText(text);
    }

    public void setText(int resId) {
        button.setText(resId);
    }
}
