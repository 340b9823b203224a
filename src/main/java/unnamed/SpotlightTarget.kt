/*
 * Describes one spotlight target: an anchor point, a shape animator, an optional overlay view and
 * an optional tooltip. The Builder collects anchor, overlay and shape, falling back to its
 * defaults, and build creates the target. anchorToView and Builder.anchorTo both place the anchor
 * at a view's centre in window coordinates.
 */
package unnamed

import android.graphics.PointF
import android.view.View

class SpotlightTarget (
    anchor: PointF,
    val shape: PointAnimator,
    val overlay: View?,
    val tooltip: Tooltip?
) {

    /**
     * Readable from outside, but after construction only anchorToView can change it.
     */
    var anchor = anchor
        private set

    /**
     * The anchor is the view's window position plus half its size. A view at (40, 100) that is 200
     * by 60 gives (140, 130). Before layout its width and height are 0, so the anchor lands on its
     * top-left corner. Returns this so calls can be chained.
     */
    fun anchorToView(view: View): SpotlightTarget {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val x = location[0] + view.width / 2f
        val y = location[1] + view.height / 2f

        this.anchor = PointF(x, y)

        return this
    }

    class Builder {

        /**
         * Used as is when setAnchor, anchorAt or anchorTo is never called.
         */
        private var anchor = DEFAULT_ANCHOR
        private var overlay: View? = null
        private var shape: PointAnimator = DEFAULT_SHAPE

        fun anchorAt(x: Float, y: Float): Builder {
            return setAnchor(PointF(x, y))
        }

        fun setAnchor(anchor: PointF): Builder {
            this.anchor = anchor
            return this
        }

        /**
         * Same centre calculation as anchorToView, but it stores the point in the builder instead
         * of in a target.
         */
        fun anchorTo(view: View): Builder {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val x = location[0] + view.width / 2f
            val y = location[1] + view.height / 2f

            return anchorAt(x, y)
        }

        fun setOverlay(overlay: View): Builder {
            this.overlay = overlay
            return this
        }

        fun setShape(shape: PointAnimator): Builder {
            this.shape = shape
            return this
        }

        fun build(): SpotlightTarget {
            return SpotlightTarget(anchor, shape, overlay, null)
        }

        companion object {

            private val DEFAULT_ANCHOR = PointF(0f, 0f)
            private val DEFAULT_SHAPE = RoundRectPointDrawer(100f, 100f, 10f)
        }
    }
}
