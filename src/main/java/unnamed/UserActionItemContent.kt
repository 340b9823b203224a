/*
 * Renders a lazy-list item with the sorting menu, padded 20dp above and 10dp below, showing the
 * current sort type from state.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class UserActionItemContent(
    private val state: UsersActionsUiState,
    private val onSortChange: (Int) -> Unit,
    private val onAction: () -> Unit,
) : @Composable() (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        SortingMenu(
            modifier = Modifier.padding(top = 20.dp, bottom = 10.dp),
            sortType = state.sortType,
            onSortChange = remember(onSortChange, onAction) {
                IndexCallbackThenAction(
                    callback = onSortChange,
                    action = onAction
                )
            },
        )
    }
}
