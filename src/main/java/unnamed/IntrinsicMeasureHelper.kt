/*
 * Computes a MeasurePolicy's min and max intrinsic width and height by running its normal measure
 * pass on wrapped children. Each child is wrapped in a DefaultIntrinsicMeasurable, which reports
 * the child's intrinsic size for the chosen min or max and axis. The policy gets the caller's size
 * as a 0-to-value bound on the other axis, and an unbounded range on the queried one. The width or
 * height of the resulting layout is returned.
 */
package unnamed

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

object IntrinsicMeasureHelper {
    /**
     * The four measure* functions only forward to the matching min/max function with identical
     * arguments.
     */
    @JvmStatic
    fun measureMaxWidth(
        measurePolicy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ) = maxIntrinsicWidth(measurePolicy, scope, measurables, height)

    @JvmStatic
    fun measureMaxHeight(
        measurePolicy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ) = maxIntrinsicHeight(measurePolicy, scope, measurables, width)

    @JvmStatic
    fun measureMinWidth(
        measurePolicy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ) = minIntrinsicWidth(measurePolicy, scope, measurables, height)

    @JvmStatic
    fun measureMinHeight(
        measurePolicy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ) = minIntrinsicHeight(measurePolicy, scope, measurables, width)

    /**
     * Constraints(minWidth, maxWidth, minHeight, maxHeight): for height 48 this is Constraints(0,
     * Infinity, 0, 48), so width is free and height is capped at 48.
     */
    @JvmStatic
    fun maxIntrinsicWidth(
        measurePolicy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ) = measurePolicy.measure(
        IntrinsicsMeasureScope(scope, scope.layoutDirection),
        measurables.map {
            // Max plus Width makes each child answer measure calls with its max intrinsic width.
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
        },
        Constraints(0, Constraints.Infinity, 0, height)
    ).width

    /**
     * Mirror of maxIntrinsicWidth with the axes swapped: width caps the horizontal range, and the
     * laid-out height is returned.
     */
    @JvmStatic
    fun maxIntrinsicHeight(
        measurePolicy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ) = measurePolicy.measure(
        IntrinsicsMeasureScope(scope, scope.layoutDirection),
        measurables.map {
            // Max plus Height makes each child report its max intrinsic height.
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
        },
        Constraints(0, width, 0, Constraints.Infinity)
    ).height

    @JvmStatic
    fun minIntrinsicWidth(
        measurePolicy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ) = measurePolicy.measure(
        IntrinsicsMeasureScope(scope, scope.layoutDirection),
        measurables.map {
            // Min plus Width asks each child for the narrowest width it can take.
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
        },
        Constraints(0, Constraints.Infinity, 0, height)
    ).width

    @JvmStatic
    fun minIntrinsicHeight(
        measurePolicy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ) = measurePolicy.measure(
        IntrinsicsMeasureScope(scope, scope.layoutDirection),
        measurables.map {
            // Min plus Height asks each child for its smallest height at the given width.
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
        },
        Constraints(0, width, 0, Constraints.Infinity)
    ).height
}
