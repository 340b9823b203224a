/*
 * Drives programmatic motion of a PDFView: decelerating 400 ms ValueAnimators for the horizontal
 * offset, the vertical offset, or a scale around a pivot, plus OverScroller flings advanced
 * through computeScroll. Only one animator is held at a time. Every start method first calls
 * stopAnimation, which cancels the held animator and force-finishes any fling, so a new motion
 * replaces the old one. Each frame passes the animated offset or scale to the view's S or n0
 * member. When a motion ends or is cancelled, the view's P member is called and the scroll
 * handle's layout is destroyed.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import com.github.barteksc.pdfviewer.view.PDFView

class ScrollAnimator(private val pdfView: PDFView) {
    /**
     * Holds the current ValueAnimator so stopAnimation can cancel it. It is null when none has
     * been started since the last stop.
     */
    private var animator: ValueAnimator? = null
    private val scroller: OverScroller = OverScroller(pdfView.context)
    /**
     * True from fling until computeScroll sees the scroller finish or stopFling runs. This makes
     * the finishing steps run once per fling.
     */
    private var flinging = false
    private var animating = false

    /**
     * Animates only the horizontal offset, passing the current Y offset unchanged to S on each
     * frame. End and cancel run the same finishing steps.
     */
    inner class XOffsetListener : AnimatorListenerAdapter(), ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val xOffset = animation.animatedValue as Float
            pdfView.S(xOffset, pdfView.currentYOffset)
            pdfView.O()
        }

        override fun onAnimationCancel(animation: Animator) {
            pdfView.P()
            animating = false
            hideScrollHandle()
        }

        override fun onAnimationEnd(animation: Animator) {
            pdfView.P()
            animating = false
            hideScrollHandle()
        }
    }

    inner class YOffsetListener : AnimatorListenerAdapter(), ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val yOffset = animation.animatedValue as Float
            pdfView.S(pdfView.currentXOffset, yOffset)
            pdfView.O()
        }

        override fun onAnimationCancel(animation: Animator) {
            pdfView.P()
            animating = false
            hideScrollHandle()
        }

        override fun onAnimationEnd(animation: Animator) {
            pdfView.P()
            animating = false
            hideScrollHandle()
        }
    }

    /**
     * Animates a scale value, passing it with the fixed pivot point to n0 on each frame.
     */
    inner class PointAnimationListener(private val pointX: Float, private val pointY: Float) : ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val scale = animation.animatedValue as Float
            pdfView.n0(scale, PointF(pointX, pointY))
        }

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            pdfView.P()
            hideScrollHandle()
        }

        override fun onAnimationCancel(animation: Animator) {
            pdfView.P()
            hideScrollHandle()
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }

    private fun hideScrollHandle() {
        pdfView.getScrollHandle()?.destroyLayout()
    }

    /**
     * Advances a running fling, or finishes it once the scroller is done
     */
    fun computeScroll() {
        // computeScrollOffset advances the scroller and returns true while the fling is in
        // progress, so a fling only moves the view as this method is called.
        if (scroller.computeScrollOffset()) {
            pdfView.S(scroller.currX.toFloat(), scroller.currY.toFloat())
            pdfView.O()
        } else if (flinging) {
            flinging = false
            pdfView.P()
            hideScrollHandle()
        }
    }

    /**
     * Bounds are in the scroller's integer coordinates. The fling itself moves only as
     * computeScroll is called.
     */
    fun fling(
        startX: Int,
        startY: Int,
        velocityX: Int,
        velocityY: Int,
        minX: Int,
        maxX: Int,
        minY: Int,
        maxY: Int
    ) {
        // stopAnimation also clears flinging through stopFling, so the flag has to be set after
        // it.
        stopAnimation()
        flinging = true
        scroller.fling(
            startX, startY, velocityX, velocityY, minX, maxX, minY, maxY
        )
    }

    fun animateXOffset(from: Float, target: Float) {
        stopAnimation()
        val listener = XOffsetListener()
        val animator = ValueAnimator.ofFloat(from, target)
        // Stored before start so a later stopAnimation can cancel this animator.
        this.animator = animator
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener(listener)
        animator.addListener(listener)
        // Uses 400 ms with deceleration, the same as the other two animations.
        animator.duration = 400
        animator.start()
    }

    fun animateYOffset(from: Float, target: Float) {
        stopAnimation()
        val listener = YOffsetListener()
        val animator = ValueAnimator.ofFloat(from, target)
        this.animator = animator
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener(listener)
        animator.addListener(listener)
        animator.duration = 400
        animator.start()
    }

    fun animatePoint(pivotX: Float, pivotY: Float, start: Float, target: Float) {
        stopAnimation()
        val listener = PointAnimationListener(pivotX, pivotY)
        val animator = ValueAnimator.ofFloat(start, target)
        this.animator = animator
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener(listener)
        animator.addListener(listener)
        animator.duration = 400
        animator.start()
    }

    fun stopAnimation() {
        if (animator != null) {
            // Cancelling calls the listener's cancel callback, and then its end callback if it had
            // started, so the finishing steps can run here.
            animator?.cancel()
            animator = null
        }
        stopFling()
    }

    fun stopFling() {
        flinging = false
        // forceFinished(true) stops the scroller where it is, so computeScrollOffset returns false
        // afterwards.
        scroller.forceFinished(true)
    }
}
