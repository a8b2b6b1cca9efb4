/*
 * A raised-looking button with a border, made of a shadow view and a real Button inflated into
 * this FrameLayout. Its height is forced to a fixed dimension. setEnabled sets the two views apart
 * or flat, and a touch listener animates them together to zero on press and back on release or
 * cancel. Click listeners and text are handed to the inner Button.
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

public class QuippBorderButton extends FrameLayout {


    private View shadowView;
    private Button button;

    private float translationOffset;

    public QuippBorderButton(Context context) {
        super(context);
        init(context, null);
    }

    public QuippBorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public QuippBorderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {

        // The inflated layout must provide btn_shadow and btn_view, because setEnabled below uses
        // both.
        View view = inflate(context, R.layout.quipp_button_border_view, this);
        shadowView = view.findViewById(R.id.btn_shadow);
        button = view.findViewById(R.id.btn_view);
        // The shadow rests at +offset and the button at -offset. For a 3 px offset they are 6 px
        // apart.
        translationOffset = context.getResources().getDimensionPixelOffset(R.dimen.button_translation_template_value);

        if (attrs != null) {
            boolean enabled = true;
            try {
                // Any android:enabled value other than "true" (ignoring case) is parsed as false.
                String e = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "enabled");
                if (e != null) {
                    enabled = Boolean.parseBoolean(e);
                }
            } catch (Exception ignored) {
                // stays enabled when the attribute can't be read
            }

            this.setEnabled(enabled);
        } else {
            // Re-applies the inherited state so the offsets are set even without XML attributes.
            this.setEnabled(this.isEnabled());
        }


        button.setOnTouchListener(touchListener);
        setFocusable(true);
        setFocusableInTouchMode(true);

    }

    @Override
    public void setEnabled(boolean enabled) {
        // Pending press animations are stopped so they cannot move the views after the new
        // positions are set.
        shadowView.animate().cancel();
        button.animate().cancel();
        super.setEnabled(enabled);
        // When disabled, both translations are 0 and the button shows as pressed.
        shadowView.setTranslationY(enabled ? translationOffset : 0);
        button.setTranslationY(enabled ? -translationOffset : 0);
        button.setEnabled(enabled);
        button.setClickable(enabled);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Clicks come from the inner Button, so that is where the listener goes.
        button.setOnClickListener(l);
    }

    public void setText(CharSequence text) {
        button.setText(text);
    }

    public void setText(int text) {
        button.setText(text);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the width FrameLayout measured but replaces the height with button_quipp_height,
        // whatever the parent's height spec allows.
        setMeasuredDimension(getMeasuredWidth(), getResources().getDimensionPixelSize(R.dimen.button_quipp_height));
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

            // Returning false leaves the event to the Button, so its click still fires.
            return false;
        }
    };
}
