/*
 * Draws the file-versioning settings screen: a toolbar, then, when uiState.toSuccess() returns a
 * loaded state, a form with a versioning switch and a retention-period field.
 * FileVersionSettingsScreenContent reports loading and error states to its caller through
 * callbacks. It passes the loaded state to SuccessStateContent, which keeps the edited switch and
 * text as local state tied to that state object. The save button is active only when the text
 * parses, lies within the min..max limits and differs from the loaded values; the edited pair is
 * then handed to onSave. The text field caps typed numbers at the maximum, while the minimum is
 * enforced only by the save gate.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sysabex.lifebox.business.R

import tr.com.sysabex.data.ui.SettingsPathItemVo

/**
 * Every callback defaults to a no-op, so a caller can pass only uiState and wire up just the
 * callbacks it needs.
 */
@Composable
fun FileVersionSettingsScreenContent(
    uiState: AccountSettingsUiState,
    onBackClick: () -> Unit = {},
    onBreadcrumbClick: (String) -> Unit = {},
    onLoadingChanged: (Boolean) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onSnackbarMessageShown: (messageRes: Int) -> Unit = {},
    onSave: (enabled: Boolean, retentionPeriod: Int) -> Unit = { _, _ -> },
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Toolbar(
            R.string.business_app_account_settings_versioning_page_title,
            onBackClick,
            false)

        // This runs on every composition rather than inside an effect, so the callback fires each
        // time this recomposes: true for LoadingState, false for any other state.
        onLoadingChanged(uiState is AccountSettingsUiState.LoadingState)

        if (uiState is AccountSettingsUiState.ErrorState) {
            // Runs once per error state, not on every composition.
            LaunchedEffect(uiState) { onError(uiState.throwable) }
        }

        // Any state that toSuccess() does not turn into a loaded state leaves just the toolbar on
        // screen.
        uiState.toSuccess()?.let { successState ->
            SuccessStateContent(
                successState,
                onBreadcrumbClick,
                onSave,
                onSnackbarMessageShown,
            )
        }
    }
}

@Composable
private fun SuccessStateContent(
    successState: AccountSettingsUiState.LoadedState,
    onBreadcrumbClick: (String) -> Unit,
    onSave: (enabled: Boolean, retentionPeriod: Int) -> Unit,
    onSnackbarMessageShown: (messageRes: Int) -> Unit
) {
    // The message is reported and then cleared on the state object itself, so a later
    // recomposition with the same object does not report it again.
    successState.snackbarMessage?.also { messageRes ->
        onSnackbarMessageShown(messageRes)
        successState.snackbarMessage = null
    }

    // Both edits are keyed on successState, so a new loaded state object discards what the user
    // typed or toggled and restarts from that state's fileVersionLimit and fileVersionsEnabled.
    var retentionPeriodInputText by remember(successState) { mutableStateOf("${successState.fileVersionLimit}") }
    var enabled by remember(successState) { mutableStateOf(successState.fileVersionsEnabled) }
    val acceptableRetentionPeriodRange =
        successState.minFileVersionLimit..successState.maxFileVersionLimit
    // This is null for empty text, for non-numeric text and for numbers too large for an Int.
    val retentionPeriodInputInt: Int? = retentionPeriodInputText.toIntOrNull()
    // Example with min 1, max 30 and a loaded limit of 10 with versioning on: "10" with the switch
    // unchanged gives false because nothing differs; "0" gives false because it is out of range;
    // "" gives false because it is null; "15" gives true; "10" with the switch turned off also
    // gives true.
    val saveEnabled =
        retentionPeriodInputInt != null
                && acceptableRetentionPeriodRange.contains(retentionPeriodInputInt)
                && (enabled != successState.fileVersionsEnabled
                        || retentionPeriodInputInt != successState.fileVersionLimit)

    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each breadcrumb pairs a title with a fragment class name, and a click hands that
            // name to onBreadcrumbClick; the !! throws if the path component ever passes null.
            SettingsBreadcrumbsPath(
                items = listOf(
                    SettingsPathItemVo(
                        stringResource(id = R.string.business_app_settings_page_title),
                        SettingsFragment::class.java.name
                    ),
                    SettingsPathItemVo(
                        stringResource(id = R.string
                            .business_app_account_settings_page_title),
                        AccountSettingsFragment::class.java.name
                    ),
                    SettingsPathItemVo(
                        stringResource(id = R.string
                            .business_app_account_settings_versioning_page_title),
                        AccountAndBillingFragment::class.java.name
                    )
                ),
                onBreadcrumbPathClick = { onBreadcrumbClick(it!!) }
            )

            Text(
                stringResource(R.string.business_app_account_settings_versioning_section_title),
                modifier = Modifier.padding(top = 30.dp, bottom = 12.dp),
                color = colorResource(R.color.account_and_billing_text_color),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.business_app_account_settings_versioning_status_box),
                    fontSize = 14.sp,
                    modifier = Modifier.weight(1.0f),
                    fontWeight = FontWeight.Medium,
                    color = colorResource(R.color.account_and_billing_text_color),
                    fontFamily = AppFonts.fontFamily
                )
                // Toggling changes only the local enabled state; nothing is sent until the save
                // button is pressed.
                Switch(
                    checked = enabled,
                    onCheckedChange = { enabled = it },
                    colors = SwitchColors2.switchColors()
                )
            }

            Text(
                stringResource(R.string.business_app_account_settings_versioning_section_detail),
                modifier = Modifier.padding(bottom = 5.dp),
                color = colorResource(R.color.account_and_billing_text_color),
                fontSize = 14.sp,
                fontFamily = AppFonts.fontFamily
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1.0f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        stringResource(R.string
                            .business_app_account_settings_versioning_retention_box),
                        fontSize = 14.sp,
                        color = colorResource(R.color.account_and_billing_text_color),
                        fontFamily = AppFonts.fontFamily
                    )
                    // The format arguments are passed as max first, then min, so their order must
                    // match the placeholders in this string resource.
                    Text(
                        stringResource(R.string
                            .business_app_account_settings_versioning_max_retention_day_new,
                            successState.maxFileVersionLimit,
                            successState.minFileVersionLimit),
                        fontSize = 14.sp,
                        color = colorResource(R.color.text_passive_input_light_color),
                        fontFamily = AppFonts.fontFamily
                    )
                }

                // The field is disabled while the switch is off, but its text still counts toward
                // saveEnabled and is still sent by onSave.
                FileVersionLimitTextField(
                    enabled = enabled,
                    text = retentionPeriodInputText,
                    onValueChange = {
                        // An empty input is kept as is; numbers are capped at the maximum limit
                        retentionPeriodInputText = if (it.isEmpty()) {
                            it
                        } else {
                            // Example with a maximum of 30: "45" becomes "30", and "007" becomes
                            // "7". Text that does not parse, such as "abc" or a number beyond Int
                            // range, keeps the previous text. "-5" stays "-5" because only the
                            // upper bound is applied here, and saveEnabled then rejects it.
                            it.toIntOrNull()
                                ?.coerceAtMost(successState.maxFileVersionLimit)
                                ?.let { number -> number.toString() }
                                ?: retentionPeriodInputText
                        }
                    }
                )
            }

            Spacer(modifier = Modifier.weight(1.0f))

            SaveButton(saveEnabled) {
                // saveEnabled requires retentionPeriodInputInt to be non-null, and the button
                // accepts clicks only when enabled; the !! relies on that.
                onSave(enabled, retentionPeriodInputInt!!)
            }
        }
    }
}

/**
 * SaveButton is declared on ColumnScope so it can centre itself with align. When disabled, both
 * the background colour and the label colour drop to 30% alpha, while TextButton's own enabled
 * flag blocks clicks.
 */
@Composable
private fun ColumnScope.SaveButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, top = 30.dp, bottom = 15.dp),
        enabled = enabled,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = if (enabled) {
                colorResource(R.color.account_and_billing_enabled_save_button_color)
            } else colorResource(R.color.account_and_billing_enabled_save_button_color).copy(alpha = 0.3F)
        )
    ) {
        Text(
            stringResource(R.string.business_app_account_settings_versioning_save_button),
            color = if (enabled) {
                Color.White
            } else Color(0xFFFFFFFF).copy(alpha = 0.3F),
            modifier = Modifier.padding(vertical = 10.dp),
            letterSpacing = 0.sp,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily
        )
    }
}

/**
 * The field never writes user edits into its own state. Each edit goes to onValueChange, and the
 * field shows only the text the parent passes back.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun FileVersionLimitTextField(
    enabled: Boolean,
    text: String,
    onValueChange: (String) -> Unit = {}
) {
    // Keyed on text, currentText resets only when the parent supplies a different string. If the
    // parent rejects an edit and keeps the same text, the field keeps showing the old value.
    var currentText by remember(text) { mutableStateOf(text) }

    // KeyboardType.Number only chooses which keyboard appears; any text that reaches onValueChange
    // is still filtered by the parent's parsing.
    CustomOutlinedTextFieldSynced(
        value = currentText,
        onValueChange = onValueChange,
        modifier = Modifier
            .wrapContentHeight()
            .width(70.dp),
        textStyle = TextStyle(
            color = colorResource(R.color.account_and_billing_text_color),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
        ),
        enabled = enabled,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = false,
        contentPadding = TextFieldDefaults.outlinedTextFieldPadding(top = 16.dp, bottom = 14.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = colorResource(android.R.color.transparent),
            focusedBorderColor = colorResource(R.color.divider_color),
            unfocusedBorderColor = colorResource(R.color.divider_color),
            cursorColor = colorResource(R.color.account_and_billing_text_color),
        )
    )
}
