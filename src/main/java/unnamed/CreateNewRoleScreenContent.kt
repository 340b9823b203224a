/*
 * Renders the screen for creating a new role from a ContactsUiState and reports user actions
 * through callbacks, keeping no state except the typed role name. CreateNewRoleScreenContent draws
 * the toolbar and reports loading and error to the caller. It hands a success state to
 * SuccessStateContent, which stacks a name field, a permission list, a contact picker and a save
 * button. The typed name stays in local Compose state until save. Save passes that name to the
 * callback given as onHintChange, while the contact search text reaches onNameChange.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R
import androidx.compose.material.ExperimentalMaterialApi
import tr.com.sysabex.data.ui.RolePermissionItemVo
import tr.com.sysabex.data.ui.SuggestedContactItemVo

/**
 * Every callback defaults to a no-op, so a caller can pass only uiState. Each branch below checks
 * uiState on its own, so on any given frame at most the success content appears.
 */
@Composable
internal fun CreateNewRoleScreenContent(
    uiState: ContactsUiState,
    onLoading: (Boolean) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onBack: () -> Unit = {},
    onPermissionChange: (RolePermissionItemVo, Boolean) -> Unit = { _, _ -> },
    onNameChange: (String) -> Unit = {},
    onContactSelect: (SuggestedContactItemVo) -> Unit = {},
    onContactRemove: (SuggestedContactItemVo) -> Unit = {},
    onHintChange: (String) -> Unit = {}
){
    //Main container of the screen
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.background_settings_screen))
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The state checks that follow run on every recomposition. onLoading is called each time
        // with true or false, so the caller sees false as soon as the state leaves Loading. The
        // error effect is keyed on uiState by equality, so an equal Error state arriving again
        // does not call onError a second time.
        RoleFullscreenDialogToolbar(
            titleId = R.string.business_app_account_settings_create_new_role_page_title,
            onBackClick = onBack,
        )

        //Loading State
        onLoading.invoke(uiState is ContactsUiState.Loading)

        //Error  State
        if (uiState is ContactsUiState.Error)
            // Runs once per error state, not on every recomposition.
            LaunchedEffect(uiState) { onError.invoke(uiState.throwable) }

        //Create New Role Success State Content Is Rendered In Private Fun
        uiState.toSuccess()?.let { successState ->
            SuccessStateContent(
                state = successState,
                onPermissionChange = onPermissionChange,
                onContactSelect = onContactSelect,
                onContactRemove = onContactRemove,
                onSave = onHintChange,
                onInputChange = onNameChange
            )
        }
    }
}

/**
 * This is an extension on ColumnScope so it can apply weight to the outer screen column. It is
 * composed only while toSuccess() returns non-null. When it leaves composition, its remembered
 * name is dropped, and the field starts empty again when success returns.
 */
@Composable
private fun ColumnScope.SuccessStateContent(
    state: ContactsUiState.Success,
    onPermissionChange: (RolePermissionItemVo, Boolean) -> Unit,
    onInputChange: (String) -> Unit,
    onContactSelect: (SuggestedContactItemVo) -> Unit,
    onContactRemove: (SuggestedContactItemVo) -> Unit,
    onSave: (String) -> Unit,
){
    // The name lives only here and is not written back into uiState. The save button reads it
    // directly. Enabling uses isNotEmpty, so "" disables save but " " enables it.
    val nameTextFieldValue = remember {
        mutableStateOf("")
    }

    // weight(1f, false) caps this column at the space left under the toolbar without forcing it to
    // fill that space. That bounded height is what lets verticalScroll scroll long permission and
    // contact lists instead of overflowing.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f, false)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The permission list casts each element to RolePermissionItemVo, and the contact lists
        // are cast to List<SuggestedContactItemVo>?. Elements of any other type make the cast fail
        // at run time. A null permissions list simply renders no rows.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Name Input Box
            TextFieldWithTitle(
                modifier = Modifier.padding(horizontal = 12.dp),
                value = nameTextFieldValue.value,
                onValueChange = { nameTextFieldValue.value = it },
                title = stringResource(id = R.string.business_app_account_settings_create_new_role_name_box_hint),
                titleStyle = TextStyle(
                    color = colorResource(id = R.color.edit_text_hint)
                ),
                titleRes = R.string.business_app_account_settings_create_new_role_name_box_title,
            )

            //Authorizations Section Headline
            Text(
                text = stringResource(id = R.string.business_app_account_settings_create_new_role_authorizations_section_title),
                modifier = Modifier
                    .padding(
                        top = 15.dp,
                        bottom = 10.dp
                    )
                    .padding(horizontal = 12.dp),
                color = colorResource(id = R.color.mainColor),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
            )

            //Authorizations
            state.permissions?.let { list ->
                list.forEach { item ->
                    (item as RolePermissionItemVo).renderRoleItem(
                        onPermissionChanged = onPermissionChange
                    )
                }
            }

            //User Selection Box Headline
            Text(
                text = stringResource(id = R.string.business_app_account_settings_create_new_role_user_selection_box_title),
                modifier = Modifier
                    .padding(
                        top = 15.dp,
                        bottom = 10.dp
                    )
                    .padding(horizontal = 12.dp),
                color = colorResource(id = R.color.mainColor),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
            )

            //User Selection and List
            UsersAndGroupsTextFieldWithSuggestions(
                labelRes = R.string.business_app_account_settings_create_new_role_user_selection_box_hint,
                list = state.suggestedContacts as List<SuggestedContactItemVo>?,
                selected = state.selectedContacts as List<SuggestedContactItemVo>?,
                onDropdownItemSelected = onContactSelect,
                onCloseItemClickListener = onContactRemove,
                onContactSearchChanged = onInputChange,
                offsetDp = 100.dp
            )

            //Save Button
            roleSaveButton(
                label = R.string.business_app_account_settings_create_new_role_save_button,
                enabled = nameTextFieldValue.value.isNotEmpty(),
                onClick = { onSave.invoke(nameTextFieldValue.value) }
            )
        }
    }
}

/**
 * Shows a headline from titleRes above an outlined field. The optional title text and titleStyle
 * appear as the label inside the field, not as the headline. The field keeps its own copy of the
 * text and forwards each edit to onValueChange.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TextFieldWithTitle(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit = {},
    title: String? = null,
    titleStyle: TextStyle? = null,
    @StringRes titleRes: Int,
){
    // The headline uses 15dp top and 10dp bottom padding, the same as the section headlines in
    // SuccessStateContent, so all titles line up vertically.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Title
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 15.dp,
                    end = 0.dp,
                    bottom = 10.dp
                ),
            color = colorResource(id = R.color.mainColor),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
        )
        //TextField
        val name = remember(value) { mutableStateOf(value = value) }
        // Focused and unfocused borders share one colour, so focus shows only through the cursor
        // colour. The transparent background lets the screen background show through.
        val colors =
            TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = colorResource(id = android.R.color.transparent),
                unfocusedBorderColor = colorResource(R.color.divider_color),
                focusedBorderColor = colorResource(R.color.divider_color),
                cursorColor = colorResource(R.color.mainColor),
            )
        // Each edit updates the local copy first, so typing shows at once even if the caller
        // ignores the callback. Because that copy is remembered with value as key, a new value
        // from the caller replaces it. For example, if the caller passes "Adm" after the user
        // typed "Ad", the field shows "Adm".
        CustomOutlinedTextField(
            value = name.value,
            onValueChange = {
                name.value = it
                onValueChange.invoke(it)
            },
            modifier = Modifier
                .wrapContentHeight()
                .padding(bottom = 15.dp)
                .fillMaxWidth(),
            textStyle = TextStyle(
                color = colorResource(id = R.color.account_and_billing_text_color),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
            ),
            label = title,
            labelStyle = titleStyle,
            colors = colors,
            contentPadding = TextFieldDefaults.outlinedTextFieldPadding(top = 16.dp, bottom = 14.dp)
        )
    }
}
