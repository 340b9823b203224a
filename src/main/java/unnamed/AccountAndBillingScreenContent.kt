/*
 * Renders the billing screen from a UiState and reports everything back through callbacks; it
 * holds no data of its own. A LaunchedEffect keyed on the state turns each new state into side
 * effects: the loading flag, errors and one-shot messages. The form draws from the success state,
 * or from the one a loading state carries, so it stays on screen during a save. BillingForm keeps
 * the edits in local Compose state seeded from the loaded billing info, and the save button hands
 * them all to onFormSubmitted.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.AdminUserItemVo
import tr.com.sysabex.data.ui.CityItemVo

/**
 * The account and billing screen: the company's billing details (company name, tax office, tax
 * number, address, city) and the system admin, saved together. A save's outcome comes back in the
 * state as a snackbar message or a popup message, each shown once.
 */
@Composable
fun AccountAndBillingScreenContent(
    uiState: UiState,
    onLoadingChanged: (Boolean) -> Unit,
    onError: (Throwable) -> Unit,
    onShowInfoMessage: (Int) -> Unit,
    onBackPressed: () -> Unit,
    onNavigateToLifeTurkFirst: (String) -> Unit,
    onFormSubmitted: (CityItemVo, AdminUserItemVo, String, String, String, String) -> Unit,
    onNavigate: () -> Unit,
) {
    // The effect reruns only when a state unequal to the last one arrives. Every state reports the
    // loading flag, so the flag is also switched off again.
    LaunchedEffect(uiState) {
        onLoadingChanged(uiState is UiState.LoadingState)
        when (uiState) {
            is UiState.ErrorState -> onError(uiState.throwable)
            is UiState.SuccessState -> {
                uiState.snackbarMessage?.let { onShowInfoMessage(it) }
                // A popup message goes out through the error path, wrapped as a
                // BillingInfoException carrying its string id.
                uiState.popupMessage?.let { onError(BillingInfoException(it)) }
                // The messages are cleared on the shared state object after they go out, so a
                // later run of this effect on the same object does not send them again.
                uiState.snackbarMessage = null
                uiState.popupMessage = null
            }
            else -> {}
        }
    }
    // A loading state carries the success state it replaced, so the form is drawn with isIdle
    // false while a save runs. Error and other states show only the header.
    val success = when (uiState) {
        is UiState.SuccessState -> uiState
        is UiState.LoadingState -> uiState.successState
        else -> null
    }
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text("<", fontSize = 20.sp, modifier = Modifier.clickable { onBackPressed() }.padding(end = 16.dp))
            Text(stringResource(R.string.business_app_account_settings_account_billing_menu_name), fontSize = 20.sp)
        }
        Text(
            stringResource(R.string.business_app_settings_page_title),
            color = Color(0xFF1565C0),
            modifier = Modifier.padding(horizontal = 16.dp).clickable { onNavigateToLifeTurkFirst(SettingsFragment::class.java.name) }
        )
        if (success != null) {
            BillingForm(success, uiState is UiState.SuccessState, onFormSubmitted, onNavigate)
        }
    }
}

@Composable
private fun BillingForm(
    state: UiState.SuccessState,
    isIdle: Boolean,
    onFormSubmitted: (CityItemVo, AdminUserItemVo, String, String, String, String) -> Unit,
    onNavigate: () -> Unit,
) {
    val info = state.billingInfoVo
    // Each field is remembered with info as its key. A newly loaded billing info resets all edits,
    // while recompositions with the same info keep what was typed. A null value starts as empty
    // text.
    var companyName by remember(info) { mutableStateOf(info.companyName ?: "") }
    var taxOffice by remember(info) { mutableStateOf(info.taxOffice ?: "") }
    var taxId by remember(info) { mutableStateOf(info.taxId ?: "") }
    var address by remember(info) { mutableStateOf(info.address ?: "") }
    // With no city saved, the first city of the list is preselected; first() throws
    // NoSuchElementException if allCities is empty.
    var city by remember(info) { mutableStateOf(info.city ?: state.allCities.first()) }
    // The admin is keyed on state.adminUser on its own, so it resets when the loaded admin changes
    // even if the billing info does not.
    var adminUser by remember(state.adminUser) { mutableStateOf(state.adminUser) }
    Column(modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        // When isEditAllowed is false, every field and both choices are shown but cannot be
        // changed.
        BillingField(R.string.business_app_billing_company_name, companyName, state.isEditAllowed) { companyName = it }
        BillingField(R.string.business_app_billing_tax_office, taxOffice, state.isEditAllowed) { taxOffice = it }
        BillingField(R.string.business_app_billing_tax_id, taxId, state.isEditAllowed) { taxId = it }
        BillingField(R.string.business_app_billing_address, address, state.isEditAllowed) { address = it }
        // Options are passed as display names, and the picked index maps back into allCities, so
        // both lists share one order. A null name shows as empty text.
        Choice(R.string.business_app_billing_city, city.name ?: "", state.allCities.map { it.name ?: "" }, state.isEditAllowed) {
            city = state.allCities[it]
        }
        Choice(R.string.business_app_billing_admin, adminUser.nameAndSurname ?: "",
            state.adminUsers.map { it.nameAndSurname ?: "" }, state.isEditAllowed) { adminUser = state.adminUsers[it] }
        if (state.isSalesAgreementLinkVisible) {
            Text(
                stringResource(R.string.business_app_billing_sales_agreement),
                color = Color(0xFF1565C0),
                modifier = Modifier.padding(vertical = 12.dp).clickable { onNavigate() }
            )
        }
        // The button's enabled state is whatever hasChanges returns for the current edits. The
        // click passes the same values in the order city, admin, tax id, tax office, company name,
        // address.
        Button(
            enabled = state.hasChanges(!isIdle, false, false, false, city, adminUser, taxId, taxOffice, companyName, address),
            onClick = { onFormSubmitted(city, adminUser, taxId, taxOffice, companyName, address) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        ) { Text(stringResource(R.string.business_app_billing_save)) }
    }
}

@Composable
private fun BillingField(label: Int, value: String, enabled: Boolean, onChange: (String) -> Unit) {
    // The field is fully controlled: it shows only the value the caller passes back after
    // onChange.
    OutlinedTextField(
        value = value, onValueChange = onChange, enabled = enabled, label = { Text(stringResource(label)) },
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    )
}

@Composable
private fun Choice(label: Int, selected: String, options: List<String>, enabled: Boolean, onSelect: (Int) -> Unit) {
    // The open flag is local to each Choice and survives recomposition. Tapping the label while
    // enabled opens the menu; dismissing it or picking an option closes it.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(
            stringResource(label) + ": " + selected,
            modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { expanded = true }.padding(vertical = 8.dp)
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // onSelect gets the option's position, which the callers use to index their own lists.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onSelect(index)
                }) { Text(option) }
            }
        }
    }
}
