/*
 * Renders a lazy-list item holding a horizontal row with one UsageItem per usage entry of the
 * account. The row is padded 20dp from the top, and its items are spaced 7dp apart and aligned to
 * the top.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tr.com.sysabex.data.ui.UsageItemVo

class UsageItemsRow(
    private val state: UsersActionsUiState
) : @Composable() (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Row(
            Modifier.padding(top = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.Top
        ) {
            // If accountUsage or its usageItems is null, the row stays empty instead of failing.
            state.accountUsage?.usageItems?.forEach { usage: UsageItemVo ->
                UsageItem(usage)
            }
        }
    }
}
