package unnamed

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The spotlight builder: a(activity) starts one; e gives the targets, c the fade duration in ms, b
 * the colour that dims the screen around the target, d the listener; a() builds the spotlight.
 */
class SpotlightBuilder private constructor(private val activity: Activity) {
    private var targets: List<SpotlightTarget> = emptyList()
    private var duration = 0L
    @ColorRes
    private var color = android.R.color.transparent
    private var listener: RenameTransitionListener? = null

    fun e(vararg targets: SpotlightTarget): SpotlightBuilder = apply { this.targets = targets.toList() }

    fun c(duration: Long): SpotlightBuilder = apply { this.duration = duration }

    fun b(@ColorRes color: Int): SpotlightBuilder = apply { this.color = color }

    fun d(listener: RenameTransitionListener): SpotlightBuilder = apply { this.listener = listener }

    fun a(): Spotlight = Spotlight(activity, targets, duration, ContextCompat.getColor(activity, color), listener)

    companion object {
        @JvmStatic
        fun a(activity: Activity): SpotlightBuilder = SpotlightBuilder(activity)
    }
}

/**
 * A screen-wide layer over the activity's window: it dims everything but its first target's shape
 * around the target's anchor and shows the target's overlay view on top.
 */
class Spotlight internal constructor(
    private val activity: Activity,
    private val targets: List<SpotlightTarget>,
    private val duration: Long,
    private val color: Int,
    private val listener: RenameTransitionListener?
) {
    private var layer: View? = null

    /** Shows the spotlight (start): the layer fades in and the listener hears onStart. */
    fun l() {
        val target = targets.firstOrNull() ?: return
        val view = SpotlightLayer(activity, color, target)
        target.overlay?.let { view.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        (activity.window.decorView as ViewGroup).addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layer = view
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(duration).start()
        listener?.onStart()
    }

    /** Takes the layer away; the listener hears onEnded. */
    fun finish() {
        val view = layer ?: return
        layer = null
        (view.parent as? ViewGroup)?.removeView(view)
        listener?.onEnded()
    }

    private class SpotlightLayer(context: Context, private val color: Int, private val target: SpotlightTarget) :
        FrameLayout(context) {
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init {
            setWillNotDraw(false)
            setLayerType(LAYER_TYPE_HARDWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(color)
            target.shape.drawPoint(canvas, target.anchor, 1f, clear)
        }
    }
}
