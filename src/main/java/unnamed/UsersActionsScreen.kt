package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.sysabex.lifebox.business.R

/**
 * The users page of the admin actions: the search field with the breadcrumbs, the usage row, the
 * sort menu and the company's users, paged. Loading and errors go out through the callbacks; a
 * search or a new sort reloads the list from its first page.
 */
@Composable
fun UsersActionsScreen(
    viewModel: AccountUsageViewModel,
    onBackPressed: () -> Unit,
    onPreloadChanged: (Boolean) -> Unit,
    onError: (Throwable) -> Unit,
    onBreadcrumbClick: (String) -> Unit,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    onPreloadChanged(state.isLoading)
    // reported once, then cleared in the view model
    state.error?.let { error ->
        onError(error)
        viewModel.clearError()
    }
    val users = state.userItems.collectAsLazyPagingItems()

    Column(modifier = Modifier.background(colorResource(id = R.color.background_settings_screen))) {
        Toolbar(R.string.business_app_admin_actions_user_menu_item, onBackPressed, false)
        LazyColumn(modifier = Modifier.padding(horizontal = 15.dp)) {
            item { SettingsPathItemsContent(state, { onBreadcrumbClick(it.fragmentTag) }, viewModel::setSearchQuery, users)(this) }
            item { UsageItemsRow(state)(this) }
            if (state.isUsersListVisible) {
                // no sort menu before the first page or for an empty result
                if (users.itemCount != 0) {
                    item { UserActionItemContent(state, viewModel::selectLine, users::refresh)(this) }
                }
                items(
                    count = users.itemCount,
                    key = users.itemKey(),
                    contentType = users.itemContentType()
                ) { index -> UserListItemContent(users, state)(this, index) }
                if (users.loadState.append is LoadState.Loading) {
                    item(content = ComposableSingletons.progressItem)
                }
                item(content = ComposableSingletons.spacerItem)
            }
        }
    }
}
