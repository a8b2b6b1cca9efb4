/*
 * Moves a view along a fixed zigzag path, from (43,-301) pixels relative to its resting place down
 * to (0,0). The path is measured once, and each frame maps the interpolated time to a distance
 * along it.
 */
package co.evrato.fancompanion.ui.misc;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ZigZagAnimation extends Animation{
  public PathMeasure pathMeasure;
  public float[] position = new float[2];

  public ZigZagAnimation(){
    buildPath();
  }

  public final void buildPath(){
    Path path = new Path();
    path.moveTo(43,-301);
    path.lineTo(-50,-240);
    path.lineTo(78,-181);
    path.lineTo(-45,-120);
    path.lineTo(48,-70);
    path.lineTo(0,0);

    pathMeasure = new PathMeasure(path,false);
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    // Time 0.5 gives half the total path length. That distance may fall inside any segment, not at
    // a corner.
    float length = pathMeasure.getLength() * interpolatedTime;
    pathMeasure.getPosTan(length, position, null);
    Matrix matrix = t.getMatrix();
    // postTranslate adds onto the frame's matrix. At time 1 the offset is (0,0), so the view ends
    // where it was laid out.
    matrix.postTranslate(position[0], position[1]);
  }
}
