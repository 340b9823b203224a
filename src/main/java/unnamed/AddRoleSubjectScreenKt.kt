/*
 * Shows a Compose dialog body for searching contacts and saving the chosen ones as role subjects.
 * AddRoleSubjectScreenContent collects the view model's UI state and passes its saving, error and
 * saved status to the caller's callbacks. It then hands the state, plus references to the view
 * model's methods, to the stateless ScreenContent. ScreenContent draws a title row with a close
 * button, the search field with its suggestions and selections, and SaveButton. User actions flow
 * back to the view model through those callbacks, and the resulting state comes back down on the
 * next recomposition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.sysabex.lifebox.business.R

import tr.com.sysabex.data.ui.SuggestedContactItemVo

@Composable
fun AddRoleSubjectScreenContent(
    viewModel: RoleSubjectsViewModel,
    onDismiss: () -> Unit = {},
    onSavingChanged: (Boolean) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onSaved: () -> Unit = {}
) {
    // Collection follows the lifecycle, so state updates are only gathered while the owner is at
    // least started, and each new value triggers a recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // This runs during every composition of this function, so the caller can receive the same
    // saving value many times in a row.
    onSavingChanged(uiState.saving)
    // Clearing the error right after reporting it keeps a non-null error in the state from
    // reaching onError again on every later recomposition.
    uiState.error?.let { error ->
        onError(error)
        viewModel.clearError()
    }
    // Nothing here resets saved, so onSaved is called on each recomposition for as long as the
    // state keeps saved true.
    if (uiState.saved) {
        onSaved()
    }

    // Bound method references let ScreenContent send queries, selections, removals and the save
    // request to the view model without holding the view model itself.
    ScreenContent(
        uiState = uiState,
        onDismiss = onDismiss,
        onQueryChanged = viewModel::searchContacts,
        onSuggestionSelected = viewModel::selectContact,
        onSuggestionRemoved = viewModel::removeSelected,
        onSave = viewModel::saveRoles
    )
}

@Composable
private fun ColumnScope.SaveButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The button's background comes from this resource, so the disabled look depends on this
    // choice rather than only on the enabled flag.
    val buttonColor = if (enabled) {
        R.color.account_and_billing_enabled_save_button_color
    } else {
        R.color.account_and_billing_disabled_save_button_color
    }
    // The ColumnScope receiver is what makes align available. Horizontal padding is applied before
    // alignment, and the bottom padding adds space below the button.
    TextButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 15.dp),
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = colorResource(id = buttonColor),
        )
    ) {
        Text(
            text = stringResource(R.string.business_app_account_settings_role_three_dot_manage_users_groups_plus_button_pop_up_save_button),
            color = colorResource(id = R.color.white),
            fontSize = 15.sp,
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun ScreenContent(
    uiState: AddRoleSubjectUiState,
    onDismiss: () -> Unit = {},
    onQueryChanged: (String) -> Unit = {},
    onSuggestionSelected: (SuggestedContactItemVo) -> Unit = {},
    onSuggestionRemoved: (SuggestedContactItemVo) -> Unit = {},
    onSave: () -> Unit = {}
) {
    // The first 20dp padding lies outside the clip and background, leaving an uncoloured margin.
    // The later 10dp padding insets the content inside the rounded, coloured area.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(20.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(id = R.color.background_settings_screen))
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is centred within its weighted slot, and the 40dp start padding shifts
            // that slot to offset the close button placed at the row's end.
            Text(
                modifier = Modifier
                    .padding(start = 40.dp)
                    .weight(1f),
                text = stringResource(R.string.business_app_account_settings_role_three_dot_manage_users_groups_plus_button_pop_up_title),
                color = colorResource(id = R.color.titleColor),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Center,
            )
            IconButton(onClick = { onDismiss() }) {
                Icon(
                    modifier = Modifier.size(30.dp),
                    painter = painterResource(id = R.drawable.ic_gr_close_modal_new),
                    contentDescription = null
                )
            }
        }
        // weight with fill=false caps the field at the height left in the column without
        // stretching it. verticalScroll lets longer content scroll, so SaveButton stays visible
        // below.
        UsersAndGroupsTextFieldWithSuggestions(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            labelRes = R.string.business_app_account_settings_role_three_dot_manage_users_groups_plus_button_pop_up_box_hint,
            list = uiState.suggestions,
            selected = uiState.selected,
            onContactSearchChanged = onQueryChanged,
            onDropdownItemSelected = onSuggestionSelected,
            onCloseItemClickListener = onSuggestionRemoved,
        )
        // With an empty selection the button is disabled and uses the disabled colour. For
        // example, removing the last selected contact turns it off again.
        SaveButton(enabled = uiState.selected.isNotEmpty(), onClick = { onSave() })
    }
}
