/*
 * Draws a ring gauge: a faint full-length track plus a solid arc whose length is progress out of
 * max. Stroke width, progress, colour and max come from XML attributes. The view measures itself
 * as a square sized to its smaller side. Progress changes through setProgress or showBalance, and
 * each of them triggers a redraw.
 */
package co.evrato.fancompanion.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import co.evrato.fancompanion.R;

public class CircularProgressBar extends View {

    /**
     * The inset rectangle the arcs are drawn in. It is recomputed only in onMeasure.
     */
    public RectF bounds;

    public int color;

    public Paint backgroundPaint;
    public Paint progressPaint;
    /**
     * These defaults stand when the matching attribute is absent from XML: an 8 px stroke, 0
     * progress and a max of 100.
     */
    public float strokeWidth = 8;

    public float progress = 0;

    public int style = 0;

    public int max = 100;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before initAttributes so that white is the fallback when no colour attribute is
        // given.
        color = Color.WHITE;
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        bounds = new RectF();
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircularProgressBar, 0, 0);
        try {
            // Values are read by index from the CircularProgressBar styleable array, each falling
            // back to the field's current value.
            this.strokeWidth = a.getDimension(3, this.strokeWidth);

            this.progress = a.getFloat(2, this.progress);

            this.color = a.getInt(4, color);
            this.style = a.getInt(1, style);

            this.max = a.getInt(0, this.max);
        } finally {
            // recycle sits in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The track uses the same colour at 30% of its alpha. Opaque white, alpha 255, becomes
        // round(76.5) = 77.
        backgroundPaint.setColor(adjustAlpha(color, .3f));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    public int adjustAlpha(int color, float factor) {
        int a = Math.round(Color.alpha(color) * factor);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // the ring starts at -75 degrees and spans at most 330 degrees
        final int arcStart = -75;
        // 330 degrees leaves a 30 degree gap from 255 to 285, centred on 270, which is the top of
        // the ring since canvas angles run clockwise from 3 o'clock. Progress 50 of 100 sweeps 165
        // degrees.
        float arcSweep = 330 * this.progress / this.max;
        // draw the background arc
        canvas.drawArc(this.bounds, arcStart, 330, false, backgroundPaint);
        // draw the progress arc
        canvas.drawArc(this.bounds, arcStart, arcSweep, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
        // Width is capped at the height and used for both sides, so the view is always square.
        int width = Math.min(View.getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec), height);
        setMeasuredDimension(width, width);
        // Bounds are inset by half the stroke so the whole stroke fits inside the view. A width of
        // 100 with stroke 8 gives 4 to 96.
        this.bounds.set(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, width - strokeWidth / 2);
    }


    @Keep
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        invalidate();
        // requestLayout is needed because the bounds inset depends on strokeWidth and is only
        // recomputed in onMeasure.
        requestLayout();

    }

    public void showBalance(String balance, float max) {


        // balance must parse as a float, or NumberFormatException is thrown. The ratio is rescaled
        // to this.max, so balance "25" with max 50 and this.max 100 gives 50. Results above
        // this.max are capped; negative results are not.
        float progress = Float.valueOf(balance) / max;
        progress = progress * this.max;
        if (progress >= this.max)
            progress = this.max;
        this.progress = progress;
        invalidate();
    }
}
