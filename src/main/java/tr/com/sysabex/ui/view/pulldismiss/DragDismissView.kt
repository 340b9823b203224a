/*
 * Turns vertical nested scrolling from a child view into a drag-to-dismiss gesture that moves,
 * shrinks and fades this layout toward a target point. onStartNestedScroll accepts only vertical
 * scrolls. onNestedPreScroll and onNestedScroll pass deltas to applyDrag, which adds them to
 * dragDistance, sets the direction flags and updates the view's transform. When the nested scroll
 * stops, onStopNestedScroll compares the distance with the threshold and either runs
 * animateDismiss, whose end fires the dismiss listener, or settles back. The threshold is a pixel
 * distance, or a fraction of the height applied in onSizeChanged, which needs an Activity context.
 */
package tr.com.sysabex.ui.view.pulldismiss

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.widget.FrameLayout
import androidx.core.view.animation.PathInterpolatorCompat
import com.google.android.material.math.MathUtils
import com.sysabex.lifebox.business.R
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import tr.com.sysabex.data.ui.ViewPosition
import unnamed.DragDirection
import unnamed.OnDragActivityListener
import unnamed.OnDragDismissedListener
import unnamed.PullToDismissDragStateListener
import unnamed.ResourceAttrIds
import unnamed.StatusBarTinter

/**
 * Layout which allows drag down to dismiss gesture.
 */
class DragDismissView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Screen point the view shrinks toward; both destination getters are computed from it on every
     * read.
     */
    var pullToDismissItemPosition: ViewPosition = ViewPosition(0, 0)

    /**
     * Shifted left by a tenth of half the decor width; e.g. x=500 and centerX=540 give 446.
     */
    private val destinationX: Float
        get() = pullToDismissItemPosition.x - centerX * 0.1f

    /**
     * Also lifted by toolbarOffset; e.g. y=800, centerY=960 and toolbarOffset=112 give 592.
     */
    private val destinationY: Float
        get() = pullToDismissItemPosition.y - centerY * 0.1f - toolbarOffset

    /**
     * Each read builds a new cubic-bezier interpolator with these control points.
     */
    private val pathInterpolator: Interpolator
        get() = PathInterpolatorCompat.create(0.4f, 0.0f, 0.2f, 1f)

    private var toolbarOffset = 0
    private var centerY = 0
    private var centerX = 0

    private var draggingDown = false
    private var draggingUp = false
    private var dragDismissDistance = 0f
    /**
     * A value of -1 means no fraction; onSizeChanged uses it only when it is above 0.
     */
    private var dragDismissFraction = -1f
    private var dragDismissScale = 0.95f
    private var shouldScale = false
    private var dragElacticity = 0.8f
    private var dragDistance = 0f
    private var dragEnabled = true
    private var dragUpEnabled = false
    private var fadeSystemBars = true

    /**
     * Recorded in onInterceptTouchEvent and read by onStopNestedScroll to choose an instant reset
     * over an animated one.
     */
    private var lastAction = 0
    private var dismissListener: OnDragDismissedListener? = null
    private var dragStateChangeListener: PullToDismissDragStateListener? = null

    private var systemBarsFader: StatusBarTinter? = null

    init {
        dragDismissDistance = context.resources
            .getDimensionPixelSize(R.dimen.default_drag_dismiss_distance).toFloat()
        dragDismissFraction = -1f
        dragDismissScale = 0.95f
        shouldScale = true
        dragElacticity = 0.8f
        dragEnabled = true
        fadeSystemBars = true

        pullToDismissItemPosition = ViewPosition(0, 0)

        // attribute indices: 0 distance, 1 fraction, 2 scale, 3 elasticity, 4 drag up, 5 fade system bars
        context.obtainStyledAttributes(
            attrs, ResourceAttrIds.DragDismissView,
            0,
            0
        ).apply {

            // The two threshold attributes exclude each other, so inflation fails if both are set.
            if (hasValue(0)
                && hasValue(1)
            ) {
                throw IllegalStateException(
                    "Do not specify both dragDismissDistance " +
                        "and dragDismissFraction. Choose one."
                )
            } else if (hasValue(0)) {
                dragDismissDistance = getDimensionPixelSize(
                    0, 0
                ).toFloat()
            } else if (hasValue(1)) {
                dragDismissFraction =
                    getFloat(1, dragDismissFraction)
            }

            dragDismissScale = getFloat(2, dragDismissScale)
            dragUpEnabled = getBoolean(4, dragUpEnabled)
            dragElacticity = getFloat(3, dragElacticity)
            fadeSystemBars = getBoolean(5, fadeSystemBars)

            recycle()
        }

        // Pivot at the top-left corner, so scaling shrinks the view toward that corner while
        // translation moves it to the destination.
        updateToolbarOffset()
        pivotX = 0f
        pivotY = 0f
        setFadeSystemBars(fadeSystemBars)
        // A scale of exactly 1 turns off both scaling and the alpha fade in applyDrag.
        shouldScale = !(dragDismissScale == 1f)
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Accepts any nested scroll with a vertical axis, so the later callbacks reach this
        // layout.
        return nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (!dragEnabled) {
            super.onNestedPreScroll(target, dx, dy, consumed)
            return
        }
        // check if the scroll is scrolling towards the dismiss gesture and the rv can scroll back
        // the way it came. If so, we want to scroll it ourselves.
        if (draggingDown && dy > 0 ||
            draggingUp && dy < 0
        ) {
            // Once a drag has started, scrolling back toward the start is taken here in full, so
            // the child does not scroll until the view is back in place.
            applyDrag(dy)
            consumed[1] = dy
        }
    }

    /**
     * DragDismissView 'sees' the nested scrolling events from the RecyclerView allowing it to
     * translate on to the dismiss gesture if necessary.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        if (!dragEnabled) {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
            return
        }
        // this means the rv is already at the top
        if (dragUpEnabled || dyUnconsumed <= 0) {
            // Negative unconsumed scroll (the child is at its top) begins or continues a drag
            // down; positive values drive a drag only when drag up is enabled.
            applyDrag(dyUnconsumed)
        } else {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        }
    }

    override fun onStopNestedScroll(child: View) {
        if (!dragEnabled) {
            super.onStopNestedScroll(child)
            return
        }
        // Without drag up, only negative distance counts; e.g. dragDistance=-300 against a 250
        // threshold dismisses, while +300 counts as -300 and settles.
        val dragScrollDistance = if (dragUpEnabled) abs(dragDistance) else -dragDistance
        // A positive accumulated distance is reported as UP, a zero or negative one as DOWN.
        var upDirection = DragDirection.DOWN
        if (dragDistance > 0) {
            upDirection = DragDirection.UP
        }
        if (dragScrollDistance >= dragDismissDistance) {
            animateDismiss(upDirection)
        } else { // settle back to natural position
            // If the last intercepted event was ACTION_DOWN, the transform resets at once instead
            // of animating.
            if (lastAction == MotionEvent.ACTION_DOWN) {
                translationY = 0f
                translationX = 0f
                scaleX = 1f
                scaleY = 1f
                alpha = 1f
            } else {
                animate()
                    .translationX(0f)
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(200L)
                    .setInterpolator(pathInterpolator)
                    .setListener(null)
                    .start()
            }
            // Clears the gesture state so the next drag starts from zero.
            dragDistance = 0f
            setDraggingUp(false)
            setDraggingDown(false)
            updateSystemBars(0f, 0f)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        lastAction = ev.action
        return super.onInterceptTouchEvent(ev)
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        if (dragDismissFraction > 0f) {
            // The fraction replaces the pixel threshold; e.g. height 2000 with fraction 0.25 gives
            // 500.
            dragDismissDistance = height * dragDismissFraction
        }
        // The cast throws ClassCastException if the context is not an Activity.
        val window = (context as Activity).window
        val decorView = window.decorView
        centerY = decorView.height / 2
        centerX = decorView.width / 2
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateToolbarOffset()
    }

    private fun updateToolbarOffset() {
        var offset = 1f
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            offset = 0.5f
        }
        // The toolbar height counts in full in portrait and at half in landscape.
        toolbarOffset = (context.resources.getDimension(R.dimen.collapsing_toolbar_with_search_height) * offset).toInt()
    }

    private fun applyDrag(dragY: Int) {
        // A zero delta changes nothing, so no flag is set.
        if (dragY == 0) return
        dragDistance += dragY.toFloat()
        // The direction is fixed by the first nonzero delta: negative means down, positive means
        // up.
        if (dragY < 0 && !draggingUp && !draggingDown) {
            setDraggingDown(true)
        } else if (dragY > 0 && !draggingDown && !draggingUp) {
            setDraggingUp(true)
        }
        val fraction =
            min(log10((abs(dragDistance) / dragDismissDistance + 1).toDouble()).toFloat(), 1f)
        // This offset goes only to the status bar fader; e.g. 0.301 × 250 × 0.8 ≈ 60.2, negated
        // for an upward drag.
        var offset = fraction * dragDismissDistance * dragElacticity
        if (draggingUp) {
            offset *= -1f
        }
        if (shouldScale) {
            // With scale 0.95 and fraction 0.301 this is 1 − 0.05 × 0.301 ≈ 0.985, never below
            // 0.1; alpha follows the same value.
            val scale = max(1 - (1 - dragDismissScale) * fraction, 0.1f)
            scaleX = scale
            scaleY = scale
            alpha = scale
        }
        // Crossing back past the start clears the gesture and puts translation and scale back to
        // their resting values.
        if (draggingDown && dragDistance >= 0 || draggingUp && dragDistance <= 0) {
            // have returned to start position
            dragDistance = 0f
            setDraggingUp(false)
            setDraggingDown(false)
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
            updateSystemBars(0f, 0f)
            return
        }
        // The second argument is linear progress toward the threshold, clamped to 1.
        updateSystemBars(offset, min(1f, abs(dragDistance) / dragDismissDistance))
        // Translation moves in step with the damped fraction, reaching the destination when the
        // fraction reaches 1.
        translationX = MathUtils.lerp(0f, destinationX, fraction)
        translationY = MathUtils.lerp(0f, destinationY, fraction)
    }

    private fun updateSystemBars(offset: Float, fraction: Float) {
        // Does nothing when no fader exists, i.e. fading is off or the context is not an Activity.
        systemBarsFader?.updateStatusBar(offset, fraction)
    }

    private fun setDraggingDown(dragging: Boolean) {
        if (draggingDown == dragging) return
        draggingDown = dragging
        // The listener hears only real changes of the down flag, thanks to the early return.
        dragStateChangeListener?.onDraggingDownChanged(dragging)
    }

    private fun setDraggingUp(dragging: Boolean) {
        if (draggingUp == dragging) {
            return
        }
        draggingUp = dragging
    }

    private fun setFadeSystemBars(fadeSystemBars: Boolean) {
        this.fadeSystemBars = fadeSystemBars
        systemBarsFader = if (fadeSystemBars) {
            // A tinter is built only for an Activity context.
            if (context is Activity) StatusBarTinter(context as Activity) else null
        } else {
            null
        }
    }

    /**
     * Animates to the same end state that a full drag approaches: the destination, with scale and
     * alpha at 0.1.
     */
    fun animateDismiss(direction: DragDirection = DragDirection.DOWN) {
        animate()
            .translationX(destinationX)
            .translationY(destinationY)
            .scaleX(0.1f)
            .scaleY(0.1f)
            .alpha(0.1f)
            .setDuration(200L)
            .setInterpolator(pathInterpolator)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Only the end of the animation dispatches the dismiss; a cancel does not.
                    dispatchDismissCallback(direction)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
    }

    /**
     * Disabling clears the direction flags but leaves the current transform and dragDistance as
     * they are.
     */
    fun setDragEnabled(enabled: Boolean) {
        dragEnabled = enabled
        if (!dragEnabled) {
            setDraggingUp(false)
            setDraggingDown(false)
        }
    }

    /**
     * Read by the next onNestedScroll and onStopNestedScroll.
     */
    fun setDragUpEnabled(enabled: Boolean) {
        dragUpEnabled = enabled
    }

    private fun dispatchDismissCallback(direction: DragDirection) {
        // The decor background is cleared before the listener is told of the dismiss.
        systemBarsFader?.clearDecorBackground()
        dismissListener?.onDragDismissed(direction)
    }

    fun setOnDragDismissedListener(onDragDismissedListener: OnDragDismissedListener) {
        dismissListener = onDragDismissedListener
    }

    fun setOnPullToDismissDragStateListener(listener: PullToDismissDragStateListener) {
        dragStateChangeListener = listener
    }

    fun setOnDragActivityListener(onDragActivityListener: OnDragActivityListener) {
    }
}
