/*
 * Places a popup next to its anchor: it tries candidate x and y positions in turn and keeps the
 * first one that fits inside the window. The horizontal candidates start on the anchor's left or
 * right edge, depending on layout direction, and then fall back to a window edge. The vertical
 * position is fixed below or above the anchor for Bottom or Top alignment. For any other alignment
 * it is picked from four candidates that must stay 48dp clear of the top and bottom of the window.
 * Each result goes to the callback as the anchor rectangle and the popup rectangle before the
 * offset is returned. Equality covers all four constructor values.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

class DropdownMenuPositionProvider(
    private val contentOffset: DpOffset,
    private val density: Density,
    private val verticalPopupAlignment: Alignment.Vertical,
    private val onPositionCalculated: (IntRect, IntRect) -> Unit
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Margin kept from the top and bottom of the window; at density 2 it is 96 px.
        val verticalMargin = with(density) { 48.dp.roundToPx() }
        val contentOffsetX = with(density) { contentOffset.x.roundToPx() }
        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }

        // Compute horizontal position.
        val leftToAnchorLeft = anchorBounds.left + contentOffsetX
        // Popup's right edge lines up with the anchor's right edge, moved inward by the horizontal
        // offset.
        val rightToAnchorRight = anchorBounds.right - contentOffsetX - popupContentSize.width
        val rightToWindowRight = windowSize.width - popupContentSize.width
        val leftToWindowLeft = 0
        // The third candidate pins the popup to the window edge on the side the anchor overflows:
        // the left edge when the anchor starts left of the window in LTR, the right edge when it
        // ends past the window in RTL.
        val x = if (layoutDirection == LayoutDirection.Ltr) {
            sequenceOf(
                leftToAnchorLeft,
                rightToAnchorRight,
                if (anchorBounds.left < 0) leftToWindowLeft else rightToWindowRight
            )
        } else {
            sequenceOf(
                rightToAnchorRight,
                leftToAnchorLeft,
                if (anchorBounds.right > windowSize.width) rightToWindowRight else leftToWindowLeft
            )
        }.firstOrNull {
            // A candidate fits only if the whole popup width lies within the window. With a 1080
            // px window, a 400 px popup, anchor 800..1000 and no offset, 800 fails (ends at 1200)
            // and 600 fits. If no candidate fits, the anchor-right position is used even if it is
            // off-screen.
            it >= 0 && it + popupContentSize.width <= windowSize.width
        } ?: rightToAnchorRight

        // Compute vertical position.
        val topToAnchorBottom = maxOf(anchorBounds.bottom + contentOffsetY, verticalMargin)
        val bottomToAnchorTop = anchorBounds.top - contentOffsetY - popupContentSize.height
        // Centers the popup vertically on the anchor's top edge.
        val centerToAnchorTop = anchorBounds.top - popupContentSize.height / 2
        val bottomToWindowBottom = windowSize.height - popupContentSize.height - verticalMargin
        // Top and Bottom are used as they are, with no fit check.
        val y = when (verticalPopupAlignment) {
            Alignment.Top -> bottomToAnchorTop
            Alignment.Bottom -> topToAnchorBottom
            else -> sequenceOf(
                topToAnchorBottom,
                bottomToAnchorTop,
                centerToAnchorTop,
                bottomToWindowBottom
            ).firstOrNull {
                // With a 2000 px window, a 96 px margin, a 500 px popup and anchor 1600..1700:
                // 1700 fails because 2200 > 1904, and 1100 fits because 1600 ≤ 1904, so y = 1100.
                it >= verticalMargin && it + popupContentSize.height <= windowSize.height - verticalMargin
            } ?: bottomToAnchorTop
        }

        // The popup rectangle is in the same window coordinates as the returned offset.
        onPositionCalculated(
            anchorBounds,
            IntRect(
                left = x,
                top = y,
                right = x + popupContentSize.width,
                bottom = y + popupContentSize.height
            )
        )
        return IntOffset(x, y)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false
        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (verticalPopupAlignment != other.verticalPopupAlignment) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    /**
     * Combines the same four values as equals, so equal providers hash alike.
     */
    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + verticalPopupAlignment.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(" +
            "contentOffset=$contentOffset, " +
            "density=$density, " +
            "verticalPopupAlignment=$verticalPopupAlignment, " +
            "onPositionCalculated=$onPositionCalculated" +
            ")"
    }
}
