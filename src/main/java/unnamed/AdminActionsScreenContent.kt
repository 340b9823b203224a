/*
 * Renders the admin actions settings screen with Jetpack Compose. The public entry point collects
 * the view model's UI state with lifecycle awareness, reports loading and error changes to its
 * caller, then passes the state to a stateless layout. That layout stacks a toolbar, a two-level
 * breadcrumb path and a card with one row per admin action. Taps on breadcrumbs and rows are
 * handed back through callbacks rather than handled here.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.AdminActionsMenuItemVo
import tr.com.sysabex.data.ui.SettingsPathItemVo

@Composable
fun AdminActionsScreenContent(
    viewModel: AdminActionsViewModel,
    onBack: () -> Unit = {},
    onLoading: (Boolean) -> Unit = { _: Boolean -> },
    onError: (Throwable) -> Unit = { _: Throwable -> },
    onBreadcrumbClick: (String) -> Unit = {},
    onItemClick: (Int) -> Unit = {}
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // This runs on every recomposition, not just when the flag changes, so the caller may receive
    // the same value repeatedly.
    onLoading(state.isLoading)
    // While state.error stays non-null, each recomposition reports it again; clearError is called
    // right after onError every time.
    state.error?.let {
        onError(it)
        viewModel.clearError()
    }

    // Only the collected state and the navigation callbacks go down, which keeps the layout
    // independent of the view model.
    ScreenContent(
        state = state,
        onBack = onBack,
        onBreadcrumbClick = onBreadcrumbClick,
        onItemClick = onItemClick
    )
}

@Composable
private fun ScreenContent(
    state: AdminActionsUiState,
    onBack: () -> Unit = {},
    onBreadcrumbClick: (String) -> Unit = {},
    onItemClick: (Int) -> Unit = {}
) {
    Column(modifier = Modifier.background(colorResource(id = R.color.background_settings_screen))) {
        Toolbar(R.string.business_app_admin_actions_page_title, onBack, false)
        Column {
            // Each breadcrumb pairs a visible label with a fragment class name, and the clicked
            // entry's name is what reaches onBreadcrumbClick. The !! throws a NullPointerException
            // if the path callback delivers null.
            SettingsBreadcrumbsPath(
                modifier = Modifier.padding(horizontal = 15.dp),
                items = listOf(
                    SettingsPathItemVo(
                        stringResource(R.string.business_app_settings_page_title),
                        SettingsFragment::class.java.name
                    ),
                    SettingsPathItemVo(
                        stringResource(R.string.business_app_admin_actions_settings_menu_item),
                        AccountSettingsFragment::class.java.name
                    )
                ),
                onBreadcrumbPathClick = { onBreadcrumbClick(it!!) }
            )
            // Row taps reach onItemClick unchanged.
            AdminActionsMenu(items = state.adminActionItems, onClick = onItemClick)
        }
    }
}

@Composable
private fun AdminActionsMenu(items: List<AdminActionsMenuItemVo>, onClick: (Int) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        backgroundColor = colorResource(id = R.color.info_card_bg),
        elevation = 1.dp
    ) {
        // The list is walked in the LazyColumn builder so each row can know its index. An empty
        // list still draws the card, but with no rows.
        LazyColumn {
            items.forEachIndexed { index, vo ->
                item {
                    // Only the last row gets no divider. For example, with 3 items, indices 0 and
                    // 1 show one and index 2 does not.
                    AdminActionsMenuItem(vo = vo, onClick = onClick, showDivider = index < items.size - 1)
                }
            }
        }
    }
}

@Composable
private fun AdminActionsMenuItem(vo: AdminActionsMenuItemVo, onClick: (Int) -> Unit, showDivider: Boolean = true) {
    // The whole row is the tap target, and it reports the item's type rather than its position.
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable { onClick(vo.type) }
    ) {
        Row(
            modifier = Modifier.padding(start = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every row uses the same icon, and the null description makes it decorative for
            // accessibility.
            Image(
                painter = painterResource(id = R.drawable.ic_admin_action_user),
                contentDescription = null
            )
            // Long labels are cut to one line with an ellipsis, so rows keep a uniform height.
            Text(
                text = stringResource(id = vo.labelRes),
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 17.dp),
                color = colorResource(id = R.color.titleColor),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(vertical = 2.dp),
                color = colorResource(id = R.color.divider_color)
            )
        }
    }
}
