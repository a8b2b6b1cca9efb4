/*
 * Animation that moves a view along a fixed zigzag polyline over 4 seconds. Each frame translates
 * the view to the point at the matching fraction of the path's length.
 */
package uk.co.evrato.gslgameengine.view.animation

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.animation.Animation
import android.view.animation.Transformation

class ZigZagAnimation : Animation() {
	private var points = FloatArray(2)
	private val pathMeasure: PathMeasure

	init {
		val path = Path()
		path.moveTo(0.0f, 0.0f)
		path.lineTo(32f, -35f)
		path.lineTo(-58f, -89f)
		path.lineTo(90f, -202f)
		path.lineTo(-143f, -321f)
		// With forceClosed false, the path stays open, so it ends at its last point and does not
		// return to the start.
		pathMeasure = PathMeasure(path, false)
		this.duration = 4000
	}

	override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
		val distance: Float = (interpolatedTime * pathMeasure.length)
		// Writes the x,y position at that distance into points; the tangent is not needed.
		pathMeasure.getPosTan(distance, points, null)

		val matrix: Matrix = t.matrix
		// Offsets are relative to the view's own position, starting at 0,0.
		matrix.postTranslate(points[0], points[1])
	}
}
