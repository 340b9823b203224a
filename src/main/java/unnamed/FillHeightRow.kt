/*
 * Measures every child with the incoming constraints, summing widths and keeping the tallest
 * height. With two or more children the content is composed again in a second slot and remeasured
 * with that height as the minimum, so shorter children stretch; the children are then placed left
 * to right along the top.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

/**
 * Lays out the content in a row; when there is more than one child, the children are
 * measured again with the height of the tallest one as their minimum height.
 */
@Composable
internal fun FillHeightRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {

    SubcomposeLayout(modifier) { constraints ->

        var placeables = subcompose(0, content).map {
            it.measure(constraints)
        }

        var layoutSize = placeables.fold(IntSize.Zero) { currentSize, placeable ->
            IntSize(
                width = currentSize.width + placeable.width,
                height = max(currentSize.height, placeable.height)
            )
        }

        if (placeables.isNotEmpty() && placeables.size > 1) {
            // Width falls back to the Constraints defaults, a zero minimum and an unbounded
            // maximum, so the second pass does not keep the parent's width limit.
            val newConstraints = Constraints(
                minHeight = layoutSize.height,
                maxHeight = constraints.maxHeight
            )

            placeables = subcompose(1, content).map {
                it.measure(newConstraints)
            }

            layoutSize = placeables.fold(IntSize.Zero) { currentSize, placeable ->
                IntSize(
                    width = currentSize.width + placeable.width,
                    height = max(currentSize.height, placeable.height)
                )
            }
        }

        layout(
            width = layoutSize.width,
            height = layoutSize.height
        ) {

            // This is a running x offset: children 40 and 60 wide are placed at 0 and 40.
            placeables.fold(0) { accumulateWidth, placeable ->
                placeable.placeRelative(
                    x = accumulateWidth,
                    y = 0
                )

                accumulateWidth + placeable.width
            }
        }

    }
}
