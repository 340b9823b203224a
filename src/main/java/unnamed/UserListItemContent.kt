/*
 * Renders the user row at a given index of the paging items, passing along from state whether
 * removal is allowed.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import tr.com.sysabex.data.ui.UserItemVo

class UserListItemContent (
    private val items: LazyPagingItems<UserItemVo>,
    private val state: UsersActionsUiState
) : @Composable() (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // A null placeholder at index makes the !! throw NullPointerException.
        val user = items[index]!!
        UserItem(
            vo = user,
            isRemoveAllowed = state.isRemoveUserActionAllowed,
        )
    }
}
