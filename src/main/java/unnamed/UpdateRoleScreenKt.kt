/*
 * Renders the screen for changing a role's permissions from a PermissionState supplied by the
 * caller. All user actions are reported back through callbacks. UpdateRoleScreenContent always
 * draws the toolbar and reports whether the state is loading. It forwards errors through a
 * LaunchedEffect and draws the success content only for a success state. SuccessStateContent lists
 * the permissions in a scrollable column and enables the save button only when the checked set
 * differs from the initial one.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sysabex.lifebox.business.R

import tr.com.sysabex.data.ui.RolePermissionItemVo

/**
 * Declared on ColumnScope so its inner Column can use weight, which is only available inside a
 * Column.
 */
@Composable
private fun ColumnScope.SuccessStateContent(
    state: PermissionState.Success,
    onPermissionChanged: (vo: RolePermissionItemVo, checked: Boolean) -> Unit,
    onSave: () -> Unit
) {
    val permissions = state.permissions

    // weight with fill = false lets the list grow only up to the space left and shrink to its
    // content, so the save button below stays on screen. verticalScroll handles lists taller than
    // that space.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .weight(weight = 1f, fill = false)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            stringResource(R.string.business_app_account_settings_create_new_role_authorizations_section_title),
            Modifier
                .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 10.dp)
                .padding(horizontal = 12.dp),
            colorResource(R.color.mainColor),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
        )
        // When permissions is null, no rows are drawn but the title still shows. Each row forwards
        // check changes to onPermissionChanged.
        permissions?.forEach { roleModel ->
            roleModel.renderRoleItem(
                onPermissionChanged = onPermissionChanged,
            )
        }
    }

    // A null list becomes an empty list. The comparison below uses sets, so order and duplicates
    // are ignored: initial [a, b] against checked [b, a] leaves the button disabled, while
    // checking c makes it enabled.
    val selectedPermissions = permissions?.filter { it.isChecked }?.map { it.uuid }.orEmpty()

    // Saving is possible only when the checked permissions differ from the initial ones
    roleSaveButton(
        label = R.string.business_app_account_settings_role_three_dot_change_authorization_save_changes_button,
        enabled = selectedPermissions.toSet() != state.initialSelectedPermissions.toSet(),
        onClick = onSave
    )
}

/**
 * Every callback defaults to a no-op, so callers pass only the ones they handle.
 */
@Composable
fun UpdateRoleScreenContent(
    uiState: PermissionState,
    onLoadingChanged: (loading: Boolean) -> Unit = {},
    onError: (error: Throwable) -> Unit = {},
    onClose: () -> Unit = {},
    onPermissionChanged: (vo: RolePermissionItemVo, checked: Boolean) -> Unit = { _, _ -> },
    onSave: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .background(colorResource(R.color.background_settings_screen))
            .padding(10.dp)
    ) {
        RoleFullscreenDialogToolbar(
            titleId = R.string.business_app_account_settings_role_three_dot_manage_users_change_authorization,
            onBackClick = onClose
        )

        // This callback runs during composition, so it fires on every recomposition, not once per
        // state change.
        onLoadingChanged(uiState is PermissionState.Loading)

        // LaunchedEffect is keyed on the error state, so onError runs once per distinct Error
        // value, not on each recomposition. An unequal new Error state restarts it.
        if (uiState is PermissionState.Error) {
            LaunchedEffect(uiState) { onError(uiState.throwable) }
        }

        // Content appears only when successOrNull returns a non-null state.
        uiState.successOrNull()?.let { state ->
            SuccessStateContent(state, onPermissionChanged, onSave)
        }
    }
}
