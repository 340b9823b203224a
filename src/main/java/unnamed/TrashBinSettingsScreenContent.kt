/*
 * Renders the trash bin settings screen from a TrashBinUiState and reports user actions through
 * callbacks rather than changing any state object itself, except for clearing the success state's
 * snackbarMessage. TrashBinSettingsScreenContent reports loading and errors, then hands the
 * success state to SuccessStateContent. SuccessStateContent keeps the switch position and the
 * month text in state that is rebuilt whenever a new success object arrives. It validates the text
 * through TrashBinSettingsTextField and enables SaveButton only when the resulting value differs
 * from the stored duration. onSave receives the switch state and the month count, which is 0 when
 * the switch is off.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package unnamed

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
 * Entry point of the screen; every callback defaults to a no-op, so callers pass only the ones
 * they handle.
 */
@Composable
fun TrashBinSettingsScreenContent(
    uiState: TrashBinUiState,
    onBackClick: () -> Unit = {},
    onBreadcrumbClick: (String) -> Unit = {},
    onLoadingChanged: (Boolean) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onNumberReceived: (Int) -> Unit = {},
    onSave: (isEmptyBinFrequencySwitched: Boolean, emptyBinFrequency: Int ) -> Unit = { _, _ ->} ,
) {
    Column {
        Toolbar(
            R.string.business_app_account_settings_trash_bin_config_page_title,
            onBackClick,
            false,
        )

        // Called during composition, so the callback runs on every recomposition, not only when
        // the state type changes; it must tolerate repeated identical values.
        onLoadingChanged(uiState is TrashBinUiState.Loading)

        if (uiState is TrashBinUiState.Error) {
            // Runs once per error state, not on every composition.
            LaunchedEffect(uiState) { onError(uiState.throwable) }
        }

        // Content is drawn only when lastSuccess() returns a Success, so loading or error states
        // can still show the form if that call yields one.
        uiState.lastSuccess()?.let { successUiState ->
            SuccessStateContent(successUiState, onBreadcrumbClick, onSave, onNumberReceived,)
        }
    }
}

/**
 * Holds the editable form. All edit state is keyed on the uiState object, so a new Success
 * instance discards unsaved edits.
 */
@Composable
private fun SuccessStateContent(
    uiState: TrashBinUiState.Success,
    onBreadcrumbClick: (String) -> Unit,
    onSave: (isEmptyBinFrequencySwitched: Boolean, emptyBinFrequency: Int) -> Unit,
    onNumberReceived: (Int) -> Unit,
) {
    // Consumes the value once: it is forwarded, then cleared on the state object itself, so later
    // recompositions of the same object skip it.
    uiState.snackbarMessage?.let { number ->
        onNumberReceived(number)
        uiState.snackbarMessage = null
    }

    val currentEmptyBinFrequency = remember(uiState) { mutableStateOf(uiState.trashBinDurationInMonths.toString()) }
    // A stored duration of 0 means the frequency is off; for example, 3 starts the switch state as
    // true with the text "3".
    val isEmptyBinFrequencySwitched = remember(uiState) { mutableStateOf(uiState.trashBinDurationInMonths != 0) }

    // Resolves the value to save: 0 when off, otherwise the parsed text, or null for an empty
    // field, which blocks saving.
    val intValue = if (isEmptyBinFrequencySwitched.value) currentEmptyBinFrequency.value.toIntOrNull() else 0
    // For example, with 3 stored, switching off gives 0 and enables Save, while an empty field or
    // unchanged "3" keeps it disabled.
    val isSaveButtonEnable = intValue != null && intValue != uiState.trashBinDurationInMonths

    Column(
        modifier = Modifier.fillMaxHeight(),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 15.dp),
        ) {
            val tracePathItems = listOf(
                SettingsPathItemVo(
                    stringResource(R.string.business_app_settings_page_title),
                    SettingsFragment::class.java.name
                ),
                SettingsPathItemVo(
                    stringResource(R.string.business_app_account_settings_page_title),
                    AccountSettingsFragment::class.java.name,
                ),
                SettingsPathItemVo(
                    stringResource(R.string.business_app_account_settings_trash_bin_config_page_title),
                    AccountAndBillingFragment::class.java.name,
                ),
            )
            SettingsBreadcrumbsPath(items = tracePathItems, onBreadcrumbPathClick = { onBreadcrumbClick(it!!) })

            Text(
                text = stringResource(R.string.business_app_account_settings_trash_bin_config_page_section_title),
                modifier = Modifier.padding(top = 30.dp, bottom = 12.dp),
                color = colorResource(R.color.account_and_billing_text_color),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.business_app_account_settings_trash_bin_config_page_switch_button),
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.account_and_billing_text_color),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily,
                )
                // The switch shows the inverse of the state, so it appears checked when the
                // frequency is off and the toggle writes back the negation.
                Switch(
                    checked = !isEmptyBinFrequencySwitched.value,
                    onCheckedChange = { isEmptyBinFrequencySwitched.value = !it },
                    colors = SwitchColors2.switchColors(),
                )
            }

            val contentTextColor = colorResource(R.color.account_and_billing_text_color)
            val alphaContentColor = colorResource(R.color.text_passive_input_light_color)

            var textColor = contentTextColor
            var alphaTextColor = alphaContentColor
            // When the frequency is off, the descriptive texts are dimmed to 60 percent alpha to
            // match the disabled field.
            if (!isEmptyBinFrequencySwitched.value) {
                textColor = textColor.copy(alpha = 0.6f)
                alphaTextColor = alphaTextColor.copy(alpha = 0.6f)
            }

            Text(
                text = stringResource(R.string.business_app_account_settings_trash_bin_config_page_info),
                modifier = Modifier.padding(bottom = 5.dp),
                color = textColor,
                fontSize = 14.sp,
                fontFamily = AppFonts.fontFamily,
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = stringResource(R.string.business_app_account_settings_trash_bin_config_page_box),
                        color = textColor,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.fontFamily,
                    )
                    Text(
                        text = stringResource(R.string.business_app_account_settings_trash_bin_config_page_box_info),
                        color = alphaTextColor,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.fontFamily,
                    )
                }

                TrashBinSettingsTextField(
                    isEmptyBinFrequencySwitched.value,
                    currentEmptyBinFrequency.value
                ) { text ->
                    // Non-empty input is clamped to 1..60; unparsable input keeps the previous value
                    val number = if (text.isNotEmpty()) {
                        val number = text.toIntOrNull()
                        // For example, "75" becomes "60", "0" becomes "1", and "7a" keeps the
                        // previous text; an empty string passes through so the field can be
                        // cleared.
                        number?.coerceIn(1, 60)?.toString() ?: currentEmptyBinFrequency.value
                    } else text

                    currentEmptyBinFrequency.value = number
                }
            }

            Spacer(Modifier.weight(1f))

            // intValue is non-null whenever the button is enabled, so the ?: 0 only satisfies the
            // type.
            SaveButton(isSaveButtonEnable) { onSave(isEmptyBinFrequencySwitched.value, intValue ?: 0) }
        }
    }
}

/**
 * Save button whose text and background drop to 30 percent alpha when disabled; it is a
 * ColumnScope extension so it can centre itself horizontally.
 */
@Composable
private fun ColumnScope.SaveButton(isEnabled: Boolean, onClick: () -> Unit) {
    val textColor = if (isEnabled) {
        Color.White
    } else {
        Color.White.copy(alpha = 0.3f)
    }
    val saveButtonColor = if (isEnabled) {
        colorResource(id = R.color.account_and_billing_enabled_save_button_color)
    } else {
        colorResource(id = R.color.account_and_billing_enabled_save_button_color).copy(alpha = 0.3f)
    }

    TextButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .align(Alignment.CenterHorizontally)
            .padding(top = 30.dp, bottom = 15.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = saveButtonColor,
        ),
    ) {
        Text(
            modifier = Modifier.padding(vertical = 10.dp),
            text = stringResource(R.string.business_app_account_settings_trash_bin_config_page_save_button),
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            letterSpacing = 0.sp,
        )
    }
}

/**
 * Narrow numeric field. fillMaxWidth acts as the enabled flag, and onValueChange is both the edit
 * handler and a normaliser for the incoming text.
 */
@Composable
private fun TrashBinSettingsTextField(
    fillMaxWidth: Boolean,
    text: String,
    onValueChange: (String) -> Unit = {},
) {
    // Local copy reset whenever the caller passes different text; only the caller's state changes
    // it, since edits go straight to onValueChange.
    val editText = remember(text) { mutableStateOf(text) }
    // While enabled, the current value is reported back on every composition
    if (fillMaxWidth)
        // This pushes the current text through the caller's clamp. For example, with 0 stored and
        // the switch turned on, "0" becomes "1", which enables Save. Writing back an equal string
        // does not trigger another recomposition, because mutableStateOf compares values
        // structurally by default.
        onValueChange(text)

    CustomOutlinedTextFieldSynced(
        value = editText.value,
        onValueChange = onValueChange,
        modifier = Modifier
            .wrapContentHeight()
            .width(70.dp),
        enabled = fillMaxWidth,
        textStyle = TextStyle(
            color = colorResource(R.color.account_and_billing_text_color),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
        ),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = colorResource(android.R.color.transparent),
            cursorColor = colorResource(R.color.mainColor),
            focusedBorderColor = colorResource(R.color.divider_color),
            unfocusedBorderColor = colorResource(R.color.divider_color),
        ),
        contentPadding = TextFieldDefaults.outlinedTextFieldPadding(
            top = 16.dp,
            bottom = 14.dp,
        ),
    )
}
