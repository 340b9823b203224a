/*
 * Draws an animated point as a rounded rectangle centred on the point and sized by the current
 * scale. Through PointAnimator it also reports a duration and an interpolator, which default to
 * 500 ms and a decelerating curve.
 */
package unnamed

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

class RoundRectPointDrawer(
        private val width: Float,
        private val height: Float,
        private val cornerRadius: Float,
        private val duration: Long = DEFAULT_DURATION_MS,
        private val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR
) : PointAnimator {

    override fun getDuration(): Long = duration

    override fun getInterpolator(): TimeInterpolator = interpolator

    override fun drawPoint(canvas: Canvas, point: PointF, scale: Float, paint: Paint) {
        // Each side reaches half a dimension times scale from the point; width and height of 20 at
        // scale 0.5 around (100, 100) give a rect from 95 to 105 on both axes.
        val halfWidth = (height / 2) * scale
        val halfHeight = (width / 2) * scale
        val linePointLeftX = point.x - halfWidth
        val linePointLeftY = point.y - halfHeight
        val linePointRightX = point.x + halfWidth
        val linePointRightY = point.y + halfHeight
        // The corner radius stays fixed while the rect scales with the animation.
        canvas.drawRoundRect(
                RectF(
                        linePointLeftX, linePointLeftY,
                        linePointRightX, linePointRightY
                ),
                cornerRadius,
                cornerRadius,
                paint
        )
    }

    companion object {
        private val DEFAULT_DURATION_MS = TimeUnit.MILLISECONDS.toMillis(500)
        /**
         * A factor of 2 makes the easing slow down more sharply than the default factor of 1.
         */
        private val DEFAULT_INTERPOLATOR = DecelerateInterpolator(2.0f)
    }
}
