/*
 * Holds the users screen state: a paged stream of user items with loading, refresh and error
 * status, account usage, search text, and the visibility and permission flags. The sort type is a
 * menu item resource id and defaults to name A to Z.
 */
package unnamed

import androidx.paging.PagingData
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.Flow
import tr.com.sysabex.data.ui.AccountUsageVo
import tr.com.sysabex.data.ui.UserItemVo

data class UsersActionsUiState(
    val userItems: Flow<PagingData<UserItemVo>>,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: Throwable? = null,
    val accountUsage: AccountUsageVo? = null,
    val searchText: String? = null,
    val isUsersListVisible: Boolean,
    val isRemoveUserActionAllowed: Boolean,
    val isPlusButtonVisible: Boolean,
    val sortType: Int = R.id.menu_sort_type_name_a_z
)
