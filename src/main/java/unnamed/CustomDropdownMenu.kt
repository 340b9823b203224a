/*
 * Draws nothing while collapsed. When expanded it places a Popup through a position provider built
 * from alignment and shows content in an elevated card whose column scrolls.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/**
 * A drop-down menu that opens above its anchor when [alignment] is Top and below it otherwise,
 * lined up with the anchor's start; its items scroll when they are taller than the menu.
 */
@Composable
fun CustomDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    properties: PopupProperties = PopupProperties(focusable = true),
    alignment: Alignment.Vertical = Alignment.Bottom,
    content: @Composable ColumnScope.() -> Unit
) {
    // Returning here removes the popup from the composition, so its scroll state is lost and the
    // menu opens scrolled to the top each time.
    if (!expanded) return
    val positionProvider = object : PopupPositionProvider {
        // x is the anchor's left edge in either layout direction. With an anchor from y 500 to 560
        // and a menu 200 tall, Top gives y 300, so the menu's bottom meets the anchor's top; any
        // other alignment gives 560.
        override fun calculatePosition(
            anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize
        ) = IntOffset(
            anchorBounds.left,
            if (alignment == Alignment.Top) anchorBounds.top - popupContentSize.height else anchorBounds.bottom
        )
    }
    Popup(popupPositionProvider = positionProvider, onDismissRequest = onDismissRequest, properties = properties) {
        Card(elevation = 8.dp) {
            Column(modifier = modifier.verticalScroll(rememberScrollState()), content = content)
        }
    }
}
