/*
 * A BottomSheetBehavior whose size is set only from code. expandTo and collapseTo size the peek
 * height as one upload title bar per item and then switch the state, and animatePeekHeight eases
 * the peek height to a target over 200 ms. Each touch, nested scroll and fling override passes to
 * the base behaviour only while swipeEnabled is true; otherwise it returns false or does nothing,
 * so the user cannot drag the sheet.
 */
package tr.com.sysabex.ui.main.common.bottomview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysabex.lifebox.business.R

class ExpandableBottomSheetBehaviour<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        // Length of the peek height animation, in milliseconds.
        private const val DURATION_ANIMATION = 200L
    }

    // Never enabled, so touch and nested scroll events are not handled by the sheet.
    private var swipeEnabled = false

    private fun onAnimationUpdate(animator: ValueAnimator) {
        // Each frame writes the interpolated pixel value back to peekHeight; the cast holds
        // because the animator is built with ofInt.
        peekHeight = animator.animatedValue as Int
    }

    fun animatePeekHeight(targetPeekHeight: Int) {
        // The animation starts from the current peek height, so going from 120 to 360 px steps
        // through whole pixel values over 200 ms.
        val animator = ValueAnimator.ofInt(peekHeight, targetPeekHeight)
        animator.duration = DURATION_ANIMATION
        animator.addUpdateListener { onAnimationUpdate(it) }
        animator.start()
    }

    fun expandTo(context: Context, itemCount: Int?) {
        if (itemCount != null) {
            // The peek height is the bar height times itemCount, so a 48 px bar and 3 items gives
            // 144 px, and 0 items gives 0; a null itemCount keeps the old peek height and only
            // changes the state.
            val peekHeight = context.resources.getDimensionPixelSize(
                R.dimen.upload_title_bar_height
            ) * itemCount
            this.peekHeight = peekHeight
        }
        state = STATE_EXPANDED
    }

    fun collapseTo(context: Context, itemCount: Int?) {
        if (itemCount != null) {
            // This is the same sizing as expandTo, so a collapsed sheet still shows itemCount
            // title bars.
            val peekHeight = context.resources.getDimensionPixelSize(
                R.dimen.upload_title_bar_height
            ) * itemCount
            this.peekHeight = peekHeight
        }
        state = STATE_COLLAPSED
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        if (swipeEnabled) {
            return super.onStartNestedScroll(
                coordinatorLayout,
                child,
                directTargetChild,
                target,
                axes,
                type
            )
        }
        // Declining here keeps the sheet out of the nested scroll that the target starts.
        return false
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        if (swipeEnabled) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
        }
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (swipeEnabled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(parent, child, event)
        } else false
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return if (swipeEnabled) {
            super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        } else false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(parent, child, event)
        } else false
    }
}
