/*
 * A share button built like the other pressable buttons: a face view rests lifted above a shadow
 * view by translationOffset while enabled. Pressing the face animates both to zero and release or
 * cancel animates them back, giving a push-in effect. setEnabled stops those animations and sets
 * the resting positions directly, with no disabled overlay here. Clicks set on this view are
 * forwarded to the face, and setText fills its single label.
 */
package co.evrato.fancompanion.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.evrato.fancompanion.R;

public class QuippShareButton extends FrameLayout
{
	public View shadowView;
	public FrameLayout buttonView;
	public TextView textView;

	public float translationOffset = 0;

	public QuippShareButton(Context context)
	{
		super(context);

		initView(context, null);
	}

	public QuippShareButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initView(context, attrs);
	}

	public QuippShareButton(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		initView(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The measured width is kept, while the height is always the fixed button dimension,
		// ignoring the height spec.
		setMeasuredDimension(getMeasuredWidth(), getResources().getDimensionPixelSize(R.dimen.button_quipp_height));
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		// Stops any press animation so it cannot overwrite the translations applied below once it
		// continues.
		this.shadowView.animate().cancel();
		this.buttonView.animate().cancel();

		super.setEnabled(enabled);

		// Enabled: shadow at +offset and face at -offset, e.g. +6 and -6 px for a 6 px offset;
		// disabled: both at 0.
		shadowView.setTranslationY(enabled ? translationOffset : 0);
		buttonView.setTranslationY(enabled ? -translationOffset : 0);
		buttonView.setEnabled(enabled);
		buttonView.setClickable(enabled);
	}

	public final void initView(Context context, AttributeSet attrs)
	{
		View mainView = inflate(context, R.layout.quipp_button_share_view, this);
		shadowView = mainView.findViewById(R.id.btn_shadow);
		buttonView = (FrameLayout) mainView.findViewById(R.id.btn_view);
		textView = (TextView) mainView.findViewById(R.id.text_view);

		translationOffset = (int) context.getResources().getDimensionPixelOffset(R.dimen.button_translation_template_value);

		if (attrs != null)
		{
			@SuppressWarnings("TryWithIdenticalCatches")
			boolean enabled = true;

			try
			{
				// parseBoolean returns true only for the text "true" ignoring case; a null value
				// leaves the default true, and so does any exception.
				String enabledValue = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "enabled");

				if (enabledValue != null)
				{
					enabled = Boolean.parseBoolean(enabledValue);
				}
			}
			catch (Exception e)
			{
				enabled = true;
			}

			setEnabled(enabled);
		}
		else
		{
			// Reapplies the current state so the resting translations are set for buttons created
			// in code.
			setEnabled(isEnabled());
		}

		buttonView.setOnTouchListener(touchListener);

		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public final OnTouchListener touchListener = new OnTouchListener()
	{
		@Override
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View view, MotionEvent event)
		{
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				//noinspection UnnecessaryLocalVariable
				float targetShadowPosition = 0;

				buttonView.animate().translationY(targetShadowPosition).setDuration(100).start();
				shadowView.animate().translationY(targetShadowPosition).setDuration(100).start();
			}
			else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			{
				float targetBtnPosition =  - translationOffset;

				buttonView.animate().translationY(targetBtnPosition).setDuration(100).start();
				shadowView.animate().translationY(translationOffset).setDuration(100).start();
			}

			// False keeps the face's own touch handling, so its click listener is still called.
			return false;
		}
	};

	@Override
	public void setOnClickListener(OnClickListener listener)
	{
		buttonView.setOnClickListener(listener);
	}

	public void setText(int stringResId)
	{
		this.textView.setText(stringResId);
	}

	public void setText(CharSequence text)
	{
		this.textView.setText(text);
	}
}
