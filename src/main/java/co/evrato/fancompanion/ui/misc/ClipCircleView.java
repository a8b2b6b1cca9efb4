/*
 * Draws a filled lower segment of an oval that fills the view, using one anti-aliased paint set up
 * by every constructor. Angles run clockwise from three o'clock, so the arc from 30° to 150° spans
 * the bottom. With useCenter false it fills the region between that arc and its chord.
 */
package co.evrato.fancompanion.ui.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import co.evrato.fancompanion.R;

public class ClipCircleView extends View {
  public Paint paint = new Paint();

  public ClipCircleView(Context context) {
    super(context);
    initPaint();
  }

  public ClipCircleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint();
  }

  public ClipCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint();
  }

  public final void initPaint() {
    paint.setAntiAlias(true);
    paint.setColor(ContextCompat.getColor(getContext(), R.color.list_divider_transparent_color));
    paint.setStrokeWidth(2f);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Bounds follow the current size on each draw, so the segment scales with the view.
    canvas.drawArc(0, 0, this.getWidth(), this.getHeight(), 30, 120, false, paint);
  }

}
