/*
 * Renders one sort-menu entry into a caller's dropdown row. Two inputs play separate roles: the
 * item's id is matched against selectedIndex to choose the icon and label weight, while index and
 * the size of items only decide whether the divider is drawn.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sysabex.lifebox.business.R

// One entry of the sorting dropdown: selection icon, label and a divider below every entry but the last.
internal class `SortMenuItemContent`(
    private val index: Int,
    private val items: List<ActionMenuItem>,
    private val item: ActionMenuItem,
    private val selectedIndex: Int,
) {
    @Composable
    operator fun invoke(dropdownMenuItemScope: RowScope) {
        // The fixed 48 dp height covers both the row and the divider, and weight(1f) gives the row
        // whatever height the divider leaves.
        Column(modifier = Modifier.height(48.0.dp).fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.weight(1.0f).padding(start = 5.0.dp).wrapContentWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The check compares the id, not the position, so an entry is marked whenever its
                // id equals selectedIndex.
                val localIsSelected = item.id == selectedIndex
                Image(painter = painterResource(id = if (localIsSelected) R.drawable.ic_selected_item_sort_menu else R.drawable.ic_unselected_item_sort_menu), contentDescription = null, modifier = Modifier.padding(horizontal = 10.0.dp))
                // A null fontWeight keeps the default weight for unselected labels, and a long
                // label is cut to one line with an ellipsis.
                Text(item.label, color = colorResource(id = R.color.mainColor), fontSize = 14.sp, fontWeight = if (localIsSelected) FontWeight.Medium else null, fontFamily = AppFonts.fontFamily, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
            // With three items, size - 1 is 2, so indices 0 and 1 draw a divider and index 2 does
            // not.
            if (index < items.size - 1) {
                Divider(modifier = Modifier.fillMaxWidth(), color = colorResource(id = R.color.divider_color))
            }
        }
    }
}
