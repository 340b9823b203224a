/*
 * Renders a settings screen that lists the users and groups assigned to a role, driven by the
 * state flow of a RoleManageViewModel. ManageUsersAndGroupsScreenContent collects that state,
 * reports loading, hands error and snackbar events to its caller, clears them on the view model,
 * and passes the state to ScreenContent. ScreenContent stacks a toolbar, a fixed breadcrumb path,
 * a heading and a lazy list of RoleSubjectItem rows. Row deletions go straight to the view model's
 * deleteUser, while back, plus and breadcrumb clicks go back to the caller.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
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
import tr.com.sysabex.data.ui.RoleSubjectItemVo
import tr.com.sysabex.data.ui.SettingsPathItemVo

@Composable
internal fun ManageUsersAndGroupsScreenContent(
    viewModel: RoleManageViewModel,
    onBackClick: () -> Unit = {},
    onLoadingChange: (Boolean) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onBreadcrumbClick: (String) -> Unit = {},
    onSnackbarMessage: (Int) -> Unit = {},
    onPlusClick: () -> Unit = {},
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes made in the background appear once the screen is visible again.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // This runs during composition, so the callback fires on every recomposition with the current
    // flag, not only when isLoading changes; callers must accept repeated identical values.
    onLoadingChange(state.isLoading)

    // One-shot events are forwarded and then cleared in the view model
    state.error?.let {
        onError(it)
        // Without this call, every later recomposition would still see a non-null error and call
        // onError again for the same event.
        viewModel.clearError()
    }

    state.snackbarMessage?.let {
        // The Int is passed through unchanged, and clearMessage follows for the same reason as
        // clearError above.
        onSnackbarMessage(it)
        viewModel.clearMessage()
    }

    ScreenContent(
        state = state,
        onBackClick = onBackClick,
        onBreadcrumbClick = onBreadcrumbClick,
        onDeleteRoleSubject = viewModel::deleteUser,
        onPlusClick = onPlusClick,
    )
}

/**
 * Draws one row: avatar, name and an optional delete button, with a divider underneath; onDelete
 * receives the whole item, not just its name.
 */
@Composable
private fun RoleSubjectItem(
    roleSubjectItem: RoleSubjectItemVo,
    isDeleteActionAllowed: Boolean,
    onDelete: (RoleSubjectItemVo) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AvatarPlaceholder(
                name = roleSubjectItem.name,
                modifier = Modifier.padding(start = 5.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                1,
            )
            // Weight 1f gives the name column all the width left over, so a long name is cut to
            // one line with an ellipsis and cannot push the delete button off the row.
            Column(
                modifier = Modifier.weight(
                    weight = 1f
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = roleSubjectItem.name,
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp),
                    color = colorResource(id = R.color.text_color_passive_input_light),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = AppFonts.fontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // The button is left out entirely, not just disabled, when deletion is not allowed, so
            // the name column expands into that space.
            if (isDeleteActionAllowed) {
                IconButton(onClick = { onDelete(roleSubjectItem) }) {
                    Icon(
                        Icons.Filled.Delete,
                        contentDescription = null,
                    )
                }
            }
        }

        // The 8dp gap above the divider adds to the 12dp spacing the LazyColumn puts between rows.
        Divider(
            color = colorResource(R.color.divider_color),
            modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
            startIndent = 0.dp,
        )
    }
}

@Composable
private fun ScreenContent(
    state: ManageUsersAndGroupsUiState,
    onBackClick: () -> Unit = {},
    onBreadcrumbClick: (String) -> Unit = {},
    onDeleteRoleSubject: (RoleSubjectItemVo) -> Unit = {},
    onPlusClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .background(colorResource(R.color.background_settings_screen)),
        verticalArrangement = Arrangement.Top,
        Alignment.Start
    ) {
        ToolbarWithPlusButton(
            title = state.roleName,
            isPlusButtonVisible = state.isPlusButtonVisible,
            onBackClick = onBackClick,
            onPlusClick = onPlusClick,
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            Alignment.Start
        ) {
            // Entries run from the settings root down to this screen, and each pairs a localized
            // title with a fragment class name. The list is rebuilt on every recomposition.
            val settingsBreadcrumbs: List<SettingsPathItemVo> = listOf(
                SettingsPathItemVo(stringResource(R.string.business_app_settings_page_title), SettingsFragment::class.java.name),
                SettingsPathItemVo(stringResource(R.string.business_app_account_settings_page_title), AccountSettingsFragment::class.java.name),
                SettingsPathItemVo(stringResource(R.string.business_app_account_settings_roles_page_title), RolesSettingsFragment::class.java.name),
                SettingsPathItemVo(
                    stringResource(R.string.business_app_account_settings_role_three_dot_manage_users_groups_header),
                    ManageUsersAndGroupsFragment::class.java.name
                ),
            )

            SettingsBreadcrumbsPath(
                modifier = Modifier.padding(horizontal = 15.dp),
                items = settingsBreadcrumbs,
                onBreadcrumbPathClick = { onBreadcrumbClick(it!!) },
            )

            // Reuses the same string resource as the last breadcrumb, so the heading and the final
            // breadcrumb entry always match.
            val title = stringResource(R.string.business_app_account_settings_role_three_dot_manage_users_groups_header)
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 18.dp)
                    .padding(horizontal = 15.dp),
                color = colorResource(R.color.titleColor),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
            )

            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.padding(bottom = 20.dp),
            ) {
                // A null list is treated as empty, so the screen shows only the heading with no
                // rows instead of failing.
                val roleSubjects = state.roleSubjectItems ?: emptyList()
                // Every row gets the same screen-wide isDeleteActionAllowed flag, so delete
                // buttons show on all rows or on none.
                items(roleSubjects) { roleSubjectItem ->
                    RoleSubjectItem(
                        roleSubjectItem = roleSubjectItem,
                        isDeleteActionAllowed = state.isDeleteActionAllowed,
                        onDelete = onDeleteRoleSubject,
                    )
                }
            }

        }
    }
}

/**
 * Wraps Toolbar so the plus action exists only when isPlusButtonVisible is true; otherwise an
 * empty action list is passed and no plus button is drawn.
 */
@Composable
private fun ToolbarWithPlusButton(
    title: String,
    isPlusButtonVisible: Boolean,
    onBackClick: () -> Unit,
    onPlusClick: () -> Unit,
) {
    Toolbar(
        titleText = title,
        onBackPressed = onBackClick,
        false,
        actions = if (isPlusButtonVisible) listOf(
            ActionItem(
                nameRes = R.string.business_app_account_settings_role_three_dot_manage_users_groups_plus_button,
                onClick = onPlusClick,
            )
        ) else emptyList()
    ) {
        // This trailing-lambda content draws the settings icon tinted with the primary color, and
        // its null content description gives it no accessibility label.
        Icon(
            painter = painterResource(id = R.drawable.ic_icons_light_settings_primary),
            null,
            modifier = Modifier,
            tint = colorResource(R.color.primary),
        )
    }
}
