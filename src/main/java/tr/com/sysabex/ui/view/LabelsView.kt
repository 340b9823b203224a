/*
 * Sizes and draws a row of overlapping circles from three settable properties. onMeasure and
 * onDraw both derive their geometry from radiusPx, so the measured box matches what is drawn. A
 * new radius or colour list asks for a new layout, while a new stroke colour only redraws.
 */
package tr.com.sysabex.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of label colours: one filled circle a colour, each overlapping the one before it, ringed with
 * the stroke colour. The radius is in dp.
 */
class LabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var circleRadius: Int = 6
        set(value) { field = value; requestLayout() }

    var colors: List<Int> = emptyList()
        set(value) { field = value; requestLayout(); invalidate() }

    var strokeColor: Int = 0
        set(value) { field = value; invalidate() }

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    private val radiusPx: Float get() = circleRadius * resources.displayMetrics.density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val r = radiusPx
        // Each circle after the first adds one radius, so neighbours overlap by half. For example,
        // 3 colours at 6 dp on a density of 2 give r = 12 px and a width of 24 + 2 × 12 = 48 px.
        // An empty list measures 0 wide but keeps its 2r height.
        val width = if (colors.isEmpty()) 0f else 2 * r + (colors.size - 1) * r
        setMeasuredDimension(
            resolveSize(Math.ceil(width.toDouble()).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(Math.ceil(2.0 * r).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val r = radiusPx
        // The ring is a quarter of the radius wide, so 3 px at r = 12 px.
        stroke.strokeWidth = r / 4
        stroke.color = strokeColor
        val cy = paddingTop + r
        colors.forEachIndexed { i, color ->
            val cx = paddingLeft + r + i * r
            fill.color = color
            // Both circles are inset by half the stroke width, so the ring, which is centred on
            // that edge, stays inside the 2r box measured for it.
            canvas.drawCircle(cx, cy, r - stroke.strokeWidth / 2, fill)
            canvas.drawCircle(cx, cy, r - stroke.strokeWidth / 2, stroke)
        }
    }
}
