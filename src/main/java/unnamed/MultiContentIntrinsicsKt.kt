/*
 * Computes min and max intrinsic widths and heights for a MultiContentMeasurePolicy by running the
 * policy's own measure instead of a separate intrinsic rule. Each function wraps every child in a
 * DefaultIntrinsicMeasurable tagged with min or max and width or height. It bounds only the axis
 * given by the caller, measures inside an IntrinsicsMeasureScope, and reads the other axis from
 * the result. The four functions differ only in those two tags and in which axis is bounded.
 */
package unnamed

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

fun MultiContentMeasurePolicy.maxIntrinsicHeight(
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    width: Int
): Int {
    // The nested shape is kept, so the policy still receives one list per content slot in the same
    // order.
    val wrappedMeasurables = measurables.map { group ->
        group.map {
            // When the policy measures this wrapper, it gets a placeholder sized by the child's
            // max intrinsic height rather than a real layout of the child.
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
        }
    }
    // Only the width is capped; the height keeps its default unbounded maximum, so the policy can
    // report the height the content needs at this width.
    val constraints = Constraints(maxWidth = width)
    // The scope keeps the caller's density and layout direction, so right-to-left layouts measure
    // the same way they would lay out.
    val intrinsicsScope = IntrinsicsMeasureScope(scope, scope.layoutDirection)

    // Only the height of the resulting layout is used; its placement block is never run.
    return with(intrinsicsScope) { measure(wrappedMeasurables, constraints) }.height
}

fun MultiContentMeasurePolicy.maxIntrinsicWidth(
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    height: Int
): Int {
    val wrappedMeasurables = measurables.map { group ->
        group.map {
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
        }
    }
    // Here height is the capped axis and the width of the result is the answer.
    val constraints = Constraints(maxHeight = height)
    val intrinsicsScope = IntrinsicsMeasureScope(scope, scope.layoutDirection)

    return with(intrinsicsScope) { measure(wrappedMeasurables, constraints) }.width
}

fun MultiContentMeasurePolicy.minIntrinsicHeight(
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    width: Int
): Int {
    val wrappedMeasurables = measurables.map { group ->
        group.map {
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
        }
    }
    val constraints = Constraints(maxWidth = width)
    val intrinsicsScope = IntrinsicsMeasureScope(scope, scope.layoutDirection)

    return with(intrinsicsScope) { measure(wrappedMeasurables, constraints) }.height
}

fun MultiContentMeasurePolicy.minIntrinsicWidth(
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    height: Int
): Int {
    val wrappedMeasurables = measurables.map { group ->
        group.map {
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
        }
    }
    val constraints = Constraints(maxHeight = height)
    val intrinsicsScope = IntrinsicsMeasureScope(scope, scope.layoutDirection)

    return with(intrinsicsScope) { measure(wrappedMeasurables, constraints) }.width
}
