/*
 * A pressable button built from an inflated layout: a raised face (buttonView) sits above a shadow
 * view, and while enabled the two are moved apart by translationOffset, the face upward and the
 * shadow downward. A touch on the face animates both to zero so the face looks pushed in, and
 * lifting or cancelling the touch animates them back. setEnabled cancels those animations, sets
 * the resting positions directly and toggles a disabled overlay. Click listeners given to this
 * view go to the face, and setLives and setPriceLabel fill its two labels. All child fields are
 * null until initView has run.
 */
package co.evrato.fancompanion.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.evrato.fancompanion.R;

public class QuippLiveForCreditButton extends FrameLayout
{
	public View shadowView;
	public ConstraintLayout buttonView;
	public View disableView;
	public TextView livesLabel;
	public ImageView heartIcon;
	public TextView priceLabel;

	/**
	 * Pixel distance taken from a dimension resource in initView; the face rests at minus this
	 * value and the shadow at plus it.
	 */
	public float translationOffset = 0;

	public QuippLiveForCreditButton(Context context)
	{
		super(context);

		initView(context, null);
	}

	public QuippLiveForCreditButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initView(context, attrs);
	}

	public QuippLiveForCreditButton(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		initView(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Width comes from FrameLayout's normal measurement, but the height is always the fixed
		// button dimension, whatever height spec the parent passed.
		setMeasuredDimension(getMeasuredWidth(), getResources().getDimensionPixelSize(R.dimen.button_quipp_height));
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		// A running press animation would keep writing translationY after the values below are
		// set, so all four animators are stopped first.
		this.shadowView.animate().cancel();
		this.buttonView.animate().cancel();
		this.heartIcon.animate().cancel();
		this.livesLabel.animate().cancel();

		super.setEnabled(enabled);

		// With an offset of 6 px, enabled gives shadow +6 and face -6, a 12 px gap; disabled puts
		// both at 0 so the button looks flat.
		shadowView.setTranslationY(enabled ? translationOffset : 0);
		buttonView.setTranslationY(enabled ? -translationOffset : 0);
		buttonView.setEnabled(enabled);
		buttonView.setClickable(enabled);
		disableView.setVisibility(enabled ? GONE : VISIBLE);
	}

	public final void initView(Context context, AttributeSet attrs)
	{
		// Inflating with this as root attaches the layout as children and returns this view, so
		// each lookup searches the button's own subtree.
		View mainView = inflate(context, R.layout.quipp_live_for_credit, this);
		shadowView = mainView.findViewById(R.id.btn_shadow);
		buttonView = (ConstraintLayout) mainView.findViewById(R.id.btn_view);
		livesLabel = (TextView) mainView.findViewById(R.id.lives_for_credits);
		heartIcon = (ImageView) mainView.findViewById(R.id.ic_heart);
		priceLabel = (TextView) mainView.findViewById(R.id.price_label);
		disableView = mainView.findViewById(R.id.disable_view);

		translationOffset = (int) context.getResources().getDimensionPixelOffset(R.dimen.button_translation_template_value);

		if (attrs != null)
		{
			@SuppressWarnings("TryWithIdenticalCatches")
			boolean enabled = true;

			try
			{
				// Only the raw android:enabled text is read; Boolean.parseBoolean yields true just
				// for "true" in any case, so any other non-null text disables the button.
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

			// setEnabled runs even when the value is unchanged, because it is what places the
			// face, shadow and overlay at their resting positions.
			setEnabled(enabled);
		}
		else
		{
			setEnabled(isEnabled());
		}

		// The listener sits on the face; since the face is disabled along with this view, the
		// framework does not call it while disabled.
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
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				//noinspection UnnecessaryLocalVariable
				float targetShadowPosition = 0;

				buttonView.animate().translationY(targetShadowPosition).setDuration(100).start();
				shadowView.animate().translationY(targetShadowPosition).setDuration(100).start();
			}
			else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			{
				float targetBtnPosition = -translationOffset;

				buttonView.animate().translationY(targetBtnPosition).setDuration(100).start();
				shadowView.animate().translationY(translationOffset).setDuration(100).start();
			}

			// Returning false lets the face go on handling the touch itself, so its click listener
			// still fires after the animation starts.
			return false;
		}
	};

	@Override
	public void setOnClickListener(OnClickListener listener)
	{
		// Clicks go only to the face, so touching the outer frame or the shadow around it does not
		// trigger the listener.
		buttonView.setOnClickListener(listener);
	}

	public void setLives(String string)
	{
		this.livesLabel.setText(string);
	}

	public void setPriceLabel(String string)
	{
		this.priceLabel.setText(string);
	}
}
