/*
 * Renders a lazy-list header item made of a top spacer, a search field shown only while the users
 * list is visible, and a breadcrumb path of three settings screens. Search changes reach
 * onSearchChange first and then refresh the paging items. A clicked breadcrumb tag is mapped back
 * to its path entry before onBreadcrumbClick receives it.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.SettingsPathItemVo

class SettingsPathItemsContent(
    private val state: UsersActionsUiState,
    private val onBreadcrumbClick: (SettingsPathItemVo) -> Unit,
    private val onSearchChange: (String?) -> Unit,
    private val items: LazyPagingItems<*>
) : @Composable() (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.padding(top = 10.dp))
        if (state.isUsersListVisible) {
            SearchTextField(
                state,
                RefreshingStringCallback(onSearchChange, items)
            )
        }

        // Rebuilt on each recomposition, with each tag set to a fragment class name and the
        // entries listed in breadcrumb order.
        val paths = listOf(
            SettingsPathItemVo(
                stringResource(R.string.business_app_settings_page_title),
                SettingsFragment::class.java.name
            ),
            SettingsPathItemVo(
                stringResource(R.string.business_app_admin_actions_settings_menu_item),
                AdminActionsFragment::class.java.name
            ),
            SettingsPathItemVo(
                stringResource(R.string.business_app_admin_actions_user_menu_item),
                UsersActionsFragment::class.java.name
            )
        )

        // A tag that matches no entry makes first throw NoSuchElementException.
        SettingsBreadcrumbsPath(
            items = paths,
            onBreadcrumbPathClick = { tag -> onBreadcrumbClick(paths.first { it.fragmentTag == tag }) }
        )

    }
}
