/*
 * Composes the roles settings screen from a RolesUiState. It draws a toolbar whose plus action
 * appears only when role creation is allowed. For a success state it then draws a breadcrumb trail
 * and a scrollable list of roles. Loading, error and one-shot message signals are pushed out
 * through callbacks rather than drawn here. Each role renders either as a read-only row with an
 * overflow menu or, when it equals the selected role, as an inline rename row with a focused text
 * field. Menu entries come from integer action types that createActionMenuItem maps to labels, and
 * every user action leaves through the callbacks passed down from the top composable.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.delay
import tr.com.sysabex.data.ui.RoleVo
import tr.com.sysabex.data.ui.SettingsPathItemVo

/**
 * Entry composable; every callback defaults to a no-op object, so callers pass only what they
 * handle. Order inside the column matters: the toolbar draws first, then the loading flag and any
 * error are reported, then the pending message is consumed before the success content is drawn.
 */
@Composable
fun RolesSettingsScreenContent(
    uiState: RolesUiState,
    onBackPressed: () -> Unit = NoOpAction.INSTANCE,
    onLoadingChanged:(Boolean) -> Unit = NoOpBooleanHandler,
    onError: (Throwable) -> Unit = IgnoreErrorHandler,
    onMessage: (Int) -> Unit = NoOpIntHandler,
    onBreadcrumbClick: (String) -> Unit = NoOpStringHandler,
    onRoleSelected: (Int, RoleVo) -> Unit = NoOpRoleHandler,
    onCreateNewRoleClick: () -> Unit = NoOpUnitAction,
    onRenameCancel:  () -> Unit = NoOpUnitAction2,
    onRename: (String, RoleVo) -> Unit = NoOpStringRoleHandler
) {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.background_settings_screen)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // The plus action is offered only while uiState.canCreateRole is true.
        ToolbarWithPlusButton(uiState.canCreateRole, onBackPressed, onCreateNewRoleClick)

        // This runs on every composition, not just when the state changes, so onLoadingChanged can
        // receive the same value many times in a row. It gets true only for LoadingState and false
        // for every other state.
        onLoadingChanged(uiState is RolesUiState.LoadingState)
        // The error is passed on once per ErrorState, not each time this composes.
        if (uiState is RolesUiState.ErrorState) {
            LaunchedEffect(uiState) { onError(uiState.error) }
        }
        // successState may be null, in which case only the toolbar is drawn. The pending message
        // resource is handed to onMessage and then set to null on the state object itself. A later
        // recomposition with the same state then finds null and does not deliver the message
        // again.
        uiState.successState?.let { SuccessState ->
            SuccessState.pendingMessageRes?.also { messageRes ->
                onMessage(messageRes)
                SuccessState.pendingMessageRes = null
            }
            SuccessStateContent(SuccessState, onBreadcrumbClick, onRoleSelected, onRenameCancel, onRename)
        }
    }
}

/**
 * Builds the toolbar with the roles page title. When canCreateRole is false the actions list is
 * empty, so no plus button is drawn and onCreateNewRoleClick cannot fire from here.
 */
@Composable
fun ToolbarWithPlusButton(canCreateRole: Boolean, onBackPressed: () -> Unit, onCreateNewRoleClick: () -> Unit) {
    Toolbar(
        R.string.business_app_account_settings_roles_page_title,
        onBackPressed = onBackPressed,
        false,
        actions = if(canCreateRole)listOf(
            ActionItem(
                R.string.business_app_account_settings_role_add_role_plus_button,
                onClick = onCreateNewRoleClick
            )
        ) else emptyList()
    ) {}
}

/**
 * Draws the breadcrumb trail above a scrolling column that holds the explanation text and one row
 * per role.
 */
@Composable
private fun SuccessStateContent(
    uiState: RolesUiState.SuccessState,
    onBreadcrumbClick: (String) -> Unit,
    onRoleSelected: (Int, RoleVo) -> Unit,
    onRenameCancel: () -> Unit,
    onRename: (String, RoleVo) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The three crumbs are fixed: settings, account settings and roles, each paired with a
        // fragment class name. The click value is non-null asserted, so a null from
        // SettingsBreadcrumbsPath would throw NullPointerException instead of reaching
        // onBreadcrumbClick.
        SettingsBreadcrumbsPath(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .padding(bottom = 18.dp),
            items = listOf(
                SettingsPathItemVo(stringResource(R.string.business_app_settings_page_title),
                    SettingsFragment::class.java.name),
                SettingsPathItemVo(stringResource(R.string.business_app_account_settings_page_title), AccountSettingsFragment::class.java.name),
                SettingsPathItemVo(stringResource(R.string.business_app_account_settings_roles_page_title), RolesSettingsFragment::class.java.name)
            ),
            onBreadcrumbPathClick = { onBreadcrumbClick(it!!) })
        // weight(1f) gives this column the height left under the breadcrumbs, and verticalScroll
        // lets the explanation and the role rows scroll together. Every role is composed at once,
        // because this is a plain Column rather than a lazy list.
        Column(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.business_app_account_settings_roles_explaation),
                modifier = Modifier
                    .padding(bottom = 18.dp)
                    .padding(horizontal = 15.dp),
                color = colorResource(id = R.color.textColor),
                fontSize = 14.sp,
                fontFamily = AppFonts.fontFamily,
                style = TextStyle(
                    lineHeight = 20.sp
                )
            )
            // Rows are chosen by RoleVo equality, so only a role equal to selectedRole switches to
            // rename mode. When selectedRole is null or matches nothing, every role renders as a
            // normal row.
            uiState.roles.forEach { role ->
                if(role == uiState.selectedRole) {
                    RoleRenamingItem(role, onRenameCancel, onRename)
                }else{
                    RoleItem(role, onRoleSelected, uiState.actionTypes)
                }
            }
        }
    }
}

/**
 * Fixed 60dp row with an avatar, the role name, a permission count line and an overflow menu, with
 * a divider underneath.
 */
@Composable
private fun RoleItem(
    role: RoleVo,
    onRoleSelected: (Int, RoleVo) -> Unit = NoOpRoleClickHandler,
    actionTypes: List<Int>
) {
    Column(
        modifier = Modifier
            .height(60.dp)
            .padding(start = 10.dp, end = 10.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            AvatarPlaceholder(role.name, Modifier.padding(start = 5.dp, end = 12.dp), 1)
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = role.name,
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = colorResource(id = R.color.account_and_billing_text_color),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily,
                )
                // permissionCount is passed as the format argument of the authorization string.
                Text(
                    text = stringResource(
                        id = R.string.business_app_account_settings_role_authorization,
                        role.permissionCount
                    ),
                    color = colorResource(id = R.color.textColor),
                    fontSize = 11.sp,
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Medium
                )
            }
            // Default roles lose action types 1, 3 and 2, which createActionMenuItem maps to
            // change authorization, delete and rename. For example, actionTypes [0, 1, 2, 3]
            // leaves only [0] for a default role and all four for any other role. If the filter
            // leaves nothing, RoleOverflowActionsMenu draws no button at all.
            RoleOverflowActionsMenu(role, onRoleSelected,
                (actionTypes).filter{!(role.isDefault && it in intArrayOf( 1, 3, 2))}.map{ createActionMenuItem(it) })
        }
        Divider(
            color = colorResource(id = R.color.divider_color)
        )
    }
}

/**
 * Inline rename row shown in place of the selected role: a text field seeded with the current
 * name, a close icon that cancels and a done icon that submits. Both the done icon and the
 * keyboard Done action call onRename with the field text exactly as typed, with no trimming or
 * empty check here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RoleRenamingItem(
    role: RoleVo,
    onCancel:  () -> Unit,
    onRename: (String, RoleVo) -> Unit
) {
    // One interaction source is shared by both icons; because indication is null, it drives no
    // visible press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The text is seeded once when this row enters composition, with the cursor placed after the
    // last character. Because remember has no key, later changes to role.name do not reset the
    // typed text.
    val titleState = remember { mutableStateOf(TextFieldValue(role.name, TextRange(role.name.length))) }

    Column(
        modifier = Modifier
            .height(60.dp)
            .background(colorResource(id = R.color.rename_spotlight_item_background))
            .padding(start = 10.dp, end = 10.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            AvatarPlaceholder(role.name, Modifier.padding(start = 5.dp, end = 12.dp), 1)
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val textStyle = TextStyle(
                    color = colorResource(id = R.color.account_settings_title),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily
                )

                val hintStyle = TextStyle(
                    color = colorResource(id = R.color.edit_text_hint)
                )

                // The original name doubles as the placeholder, so clearing the field still shows
                // it in the hint colour. Transparent border colours leave the rename background as
                // the field's only frame. The Done IME action submits the same way as the done
                // icon.
                CustomOutlinedTextField(
                    value = titleState.value,
                    onValueChange = { titleState.value = it },
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    textStyle = textStyle,
                    placeHolderText = role.name,
                    placeholderStyle = hintStyle,
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = colorResource(R.color.textfield_rename_role_background),
                        cursorColor = colorResource(id = R.color.mainColor),
                        focusedBorderColor = colorResource(id = android.R.color.transparent),
                        unfocusedBorderColor = colorResource(id = android.R.color.transparent),

                    ),
                    textFieldPadding = TextFieldDefaults.outlinedTextFieldPadding(top = 7.dp, bottom = 7.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        onRename(titleState.value.text, role)
                    })
                )
            }

            // Cancel calls onCancel directly; the typed text is dropped here and onRename is not
            // called.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_action_close),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 30.dp)
                    .size(30.dp)
                    .clickable(
                        interactionSource,
                        indication = null, // No ripple shown on click.
                        onClick = onCancel
                    )
            )
            // Submits the current field text together with the role, the same as the keyboard Done
            // action.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_action_done),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp, end = 5.dp)
                    .size(30.dp)
                    .clickable(
                        interactionSource,
                        indication = null, // No ripple shown on click.
                        onClick = {
                            onRename(titleState.value.text, role)
                        }
                    )
            )
        }
        Divider(
            color = colorResource(id = R.color.divider_color)
        )
    }


    // The effect is keyed on a remembered FocusRequester, so it runs once each time the row enters
    // composition. Effects start only after the composition is applied, so the focusRequester
    // modifier is already attached when requestFocus runs.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
        // The keyboard is shown 500 ms after focus is requested. If no software keyboard
        // controller is available, the show call is skipped.
        delay(500)
        keyboardController?.show()
    }
}

/**
 * Three-dot button that toggles a dropdown listing the given actions for one role.
 */
@Composable
private fun RoleOverflowActionsMenu(role: RoleVo, onRoleAction: (Int, RoleVo) -> Unit = NoOpRoleOverflowHandler, actions: List<ActionMenuItem>) {
    // An empty action list draws nothing, not even the button.
    if (actions.isEmpty()) {
        return
    }

    // Open state is remembered per menu, so each role row toggles independently.
    val showMenu = remember { mutableStateOf(false) }
    Box{
        IconButton(onClick = {showMenu.value = !showMenu.value}) {
            Icon(ImageVector.vectorResource(id = R.drawable.ic_lb_more_action), null)
        }
        DropdownMenu(
            expanded = showMenu.value,
            onDismissRequest = { showMenu.value = false },
            modifier = Modifier
                .background(colorResource(id = R.color.account_settings_popup_background_color))
        ) {
            // Choosing an item closes the menu first, then reports the action type and the role.
            // value is cast to Int, and the items built by createActionMenuItem hold the Int they
            // were given.
            actions.forEach { menuItem ->
                DropdownMenuItem(
                    onClick = {
                        showMenu.value = false
                        onRoleAction(menuItem.value as Int, role)
                    }
                ) {
                    // Action type 3, the delete entry, uses the warning colour; every other entry
                    // uses the normal text colour.
                    Text(menuItem.label,
                        color = colorResource(id = if (menuItem.value == 3) R.color.warningTextColor else R.color.account_and_billing_text_color),
                        fontSize = 14.sp,
                        fontFamily = AppFonts.fontFamily,
                    )
                }
            }
        }
    }
}

/**
 * This is a composable only because stringResource needs composition. It maps action types 0 to 3
 * to their menu labels; for example, 2 gives the rename label. Any other value throws
 * IllegalArgumentException during composition, so actionTypes must contain only 0 to 3.
 */
@Composable
private fun createActionMenuItem(actionType: Int) =
    ActionMenuItem(
        actionType,
        label = stringResource(
            id = when (actionType) {
                1 -> R.string.business_app_account_settings_role_three_dot_change_authorization
                0 -> R.string.business_app_account_settings_role_three_dot_manage_users_groups
                2 -> R.string.business_app_account_settings_role_three_dot_rename_role
                3 -> R.string.business_app_account_settings_role_three_dot_delete_role
                else -> throw IllegalArgumentException("Unsupported role action type: $actionType")
            }
        )
    )
