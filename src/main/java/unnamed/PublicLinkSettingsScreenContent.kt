/*
 * Renders the public-link settings screen: a toolbar, then, once settings are loaded, a form for
 * password rules and public-link sharing limits, followed by a save button.
 * PublicLinkSettingsScreenContent works out which state to show from a ResultState and reports
 * loading. It hands a Success to successStateContent, which copies the loaded settings into local
 * MutableState holders that every edit then updates through small getter and setter extensions.
 * SaveButton checks the current values with ResultState.Success.validate whenever one changes, and
 * on tap passes them as plain values to the caller's onSave. Choosing a custom max duration is
 * handed to the caller through onDurationChange, with one callback to apply a duration and one to
 * revert.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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

import tr.com.sysabex.data.ui.PublicLinkSharingDurationVo
import tr.com.sysabex.data.ui.SettingsPathItemVo

/**
 * Every callback defaults to a no-op. onSave receives, in order: password required, min length,
 * upper and lower case, number and letter, sequential allowed, max hours, default hours, access
 * limit, and whether the access limit is enabled. onDurationChange receives the current default
 * hours, a callback that stores a duration, and a callback that reverts the max duration.
 */
@Composable
fun PublicLinkSettingsScreenContent(
    uiState: ResultState,
    onBack: () -> Unit = {},
    onLoadingChange: (Boolean) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onPathClick: (SettingsPathItemVo) -> Unit = {},
    onDurationChange: (Long?, (PublicLinkSharingDurationVo) -> Unit, () -> Unit) -> Unit = { _, _, _ -> },
    onSave: (Boolean, Int, Boolean, Boolean, Boolean, Long?, Long?, Int, Boolean) -> Unit =
        { _, _, _, _, _, _, _, _, _ -> },
) {
    Column(
        modifier = Modifier.background(colorResource(R.color.background_settings_screen)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            R.string.business_app_account_settings_link_settings_menu_name,
            onBack,
            false
        )

        val isLoading = uiState is ResultState.Loading
        // Called directly in the composable body, so it runs on each composition of this Column
        // content and can repeat the same flag many times.
        onLoadingChange(isLoading)

        // while loading, the wrapped state is shown if there is one
        val resultState = if (isLoading) {
            (uiState as ResultState.Loading).successState ?: uiState
        } else {
            uiState
        }

        // onError is invoked once per Error state, not on every composition.
        when (resultState) {
            is ResultState.Error -> LaunchedEffect(resultState) { onError.invoke(resultState.throwable) }
            is ResultState.Success -> {
                // Only a Success draws the form. A Loading with no wrapped success state falls
                // through to the empty branch, so just the toolbar shows.
                successStateContent(resultState, onPathClick, onDurationChange, onSave)
            }
            else -> {}
        }
    }
}

/**
 * Every holder except isMaxAccessNumberEnabled uses remember, and none is keyed on resultState.
 * The form is therefore seeded from the first Success shown here, and a later Success with other
 * values does not reseed fields that are already composed.
 */
@Composable
private fun ColumnScope.successStateContent(
    resultState: ResultState.Success,
    onPathClick: (SettingsPathItemVo) -> Unit,
    onDurationChange: (Long?, (PublicLinkSharingDurationVo) -> Unit, () -> Unit) -> Unit = { _, _, _ -> },
    onSave: (Boolean, Int, Boolean, Boolean, Boolean, Long?, Long?, Int, Boolean) -> Unit =
        { _, _, _, _, _, _, _, _, _ -> },
) {
    val passwordRequired = remember {
        mutableStateOf(resultState.passwordRulesVo.isPasswordRequired)
    }

    // Kept as a String so the field can be empty while editing. Blank or unparsable text becomes 0
    // only when onSave is called.
    val minPasswordLength = remember {
        mutableStateOf(resultState.passwordRulesVo.minPasswordLength.toString())
    }

    val upperLowerCase = remember {
        mutableStateOf(resultState.passwordRulesVo.isContainsUpperAndLowerCase)
    }

    val numberLetterCase = remember {
        mutableStateOf(resultState.passwordRulesVo.isContainsNumberAndLetter)
    }

    val sequential = remember {
        mutableStateOf(resultState.passwordRulesVo.isAllowSequential)
    }

    val maxSharingDuration = remember {
        mutableStateOf(resultState.publicLinkSettingsVo.maxSharingDuration)
    }

    val defaultSharingDuration = remember {
        mutableStateOf(resultState.publicLinkSettingsVo.defaultSharingDuration)
    }

    // Rebuilt each time the default duration changes, so the max dropdown offers options computed
    // from the current default, not the loaded one.
    val sharingDurationList = remember(defaultSharingDuration.value) {
        mutableStateOf(resultState.publicLinkSettingsVo
                .getAllowedMaxSharingDurations(defaultSharingDuration.value))
    }

    // The mirror of sharingDurationList: picking a new max duration rebuilds the default
    // dropdown's options from it.
    val defaultSharingDurationList = remember(maxSharingDuration.value) {
        mutableStateOf(resultState.publicLinkSettingsVo
                .getAllowedDefaultSharingDurations(maxSharingDuration.value))
    }

    // Held as a String for the same reason as minPasswordLength; parsed to Int with a fallback of
    // 0 when saving.
    val maxAccessNumber = remember {
        mutableStateOf(resultState.publicLinkSettingsVo.accessLimitCount.toString())
    }

    // Read from resultState on every composition rather than remembered. It makes the access field
    // read-only and is also sent to onSave.
    val isMaxAccessNumberEnabled = resultState.publicLinkSettingsVo
            .isAccessLimitEnabled

    // weight(1f, false) lets this scrolling column take at most the space left in the parent
    // without stretching to fill it. SaveButton, composed after it in the same parent, therefore
    // stays visible below the scrolled content.
    Column(
        modifier = Modifier
                .weight(1f, false)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each breadcrumb pairs a localized title with a fragment class name, and that name is
            // the tag that clicks are matched against.
            val path = listOf(
                SettingsPathItemVo(
                    stringResource(R.string.business_app_settings_page_title),
                    SettingsFragment::class.java.name
                ), SettingsPathItemVo(
                    stringResource(R.string.business_app_account_settings_page_title),
                    AccountSettingsFragment::class.java.name
                ), SettingsPathItemVo(
                    stringResource(R.string.business_app_account_settings_link_settings_title),
                    AccountAndBillingFragment::class.java.name
                )
            )

            // A tag that matches no item does nothing. If several items share a tag, only the
            // first match reaches onPathClick.
            SettingsBreadcrumbsPath(
                items = path,
                onBreadcrumbPathClick = { tag -> path.firstOrNull { it.fragmentTag == tag }?.let(onPathClick) }
            )

            Text(
                text = stringResource(R.string.business_app_account_settings_link_settings_password_rules_section),
                modifier = Modifier.padding(top = 30.dp, bottom = 12.dp),
                color = colorResource(R.color.account_and_billing_text_color),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily
            )

            // The only switch that is always enabled; the three rule switches and the min length
            // field below are enabled only while this one is on.
            SwitcherWithText(
                text = stringResource(R.string.business_app_account_settings_link_settings_password_required_switch),
                enabled = true,
                weight = FontWeight.Medium,
                checked = passwordRequired.getPasswordRequired(),
                onCheckedChange = {
                    passwordRequired.setPasswordRequired(it)
                    // without a password the dependent rules are reset
                    if (!passwordRequired.getPasswordRequired()) {
                        upperLowerCase.setUpperLowerCase(false)
                        numberLetterCase.setNumberLetterCase(false)
                        // Setting sequential to true allows sequential characters again. The min
                        // length text is not reset; its field is only disabled.
                        sequential.setSequential(true)
                    }
                }
            )

            Text(
                text = stringResource(R.string.business_app_account_settings_link_settings_password_required_explanation),
                modifier = Modifier.padding(top = 10.dp, bottom = 25.dp),
                color = colorResource(R.color.account_and_billing_text_color),
                fontSize = 14.sp,
                fontFamily = AppFonts.fontFamily
            )

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.business_app_account_settings_link_settings_min_password_lenght_box),
                        color = colorResource(R.color.account_and_billing_text_color),
                        fontSize = 14.sp,
                        fontFamily = AppFonts.fontFamily
                    )

                    Text(
                        text = stringResource(R.string.business_app_account_settings_link_settings_min_password_length_warning),
                        color = colorResource(R.color.text_passive_input_light_color),
                        fontSize = 14.sp,
                        fontFamily = AppFonts.fontFamily
                    )
                }

                // Reading getPasswordRequired here subscribes this field to the switch, so turning
                // the switch off disables it on the next recomposition.
                NumericTextField(
                    text = minPasswordLength.getMinPasswordLength(),
                    enabled = passwordRequired.getPasswordRequired(),
                    onValueChange = {
                        minPasswordLength.setMinPasswordLength(
                            if (it.isNotEmpty()) {
                                // Parsed input is cut to its first two characters, not clamped.
                                // "150" becomes "15", "05" becomes "5", and "5a" fails to parse,
                                // so the previous text is kept.
                                it.toIntOrNull()?.toString()?.take(2)
                                        ?: minPasswordLength.getMinPasswordLength()
                            } else {
                                // Empty input is stored as-is so the field can be cleared.
                                // validate then receives "", and onSave sends 0.
                                it
                            }
                        )
                    }
                )
            }

            // This switch and the two after it write only their own holder; they are reset
            // together only when the password switch turns off.
            SwitcherWithText(
                text = stringResource(R.string.business_app_account_settings_link_settings_upper_lower_case_switch),
                enabled = passwordRequired.getPasswordRequired(),
                checked = upperLowerCase.getUpperLowerCase(),
                onCheckedChange = { upperLowerCase.setUpperLowerCase(it) }
            )

            SwitcherWithText(
                text = stringResource(R.string.business_app_account_settings_link_settings_number_letter_case_switch),
                enabled = passwordRequired.getPasswordRequired(),
                checked = numberLetterCase.getNumberLetterCase(),
                onCheckedChange = { numberLetterCase.setNumberLetterCase(it) }
            )

            SwitcherWithText(
                text = stringResource(R.string.business_app_account_settings_link_settings_sequential),
                enabled = passwordRequired.getPasswordRequired(),
                checked = sequential.getSequential(),
                onCheckedChange = { sequential.setSequential(it) }
            )
        }

        Divider(
            modifier = Modifier.padding(top = 20.dp),
            color = colorResource(R.color.divider_color)
        )

        Column(
            modifier = Modifier.padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.business_app_account_settings_link_settings_public_link_section),
                modifier = Modifier.padding(top = 30.dp, bottom = 12.dp),
                color = colorResource(R.color.account_and_billing_text_color),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily
            )

            // Options come from sharingDurationList, which depends on the default duration, so the
            // max menu's options change whenever the default is changed.
            DropDownMenuWithText(
                modifier = Modifier.focusable(),
                text = stringResource(R.string.business_app_account_settings_link_settings_max_sharing_duration_box),
                items = sharingDurationList.readSharingDurationList().map {
                    // Each duration is wrapped with its localized label, and onSelect casts the
                    // wrapped value back to PublicLinkSharingDurationVo.
                    ActionMenuItem(it, stringResource(it.labelResId))
                },
                selected = ActionMenuItem(
                    maxSharingDuration.getMaxSharingDuration(),
                    stringResource(maxSharingDuration.getMaxSharingDuration().labelResId)
                ),
                onSelect = {
                    // the previous hours are kept so the selection can be restored
                    val maxSharingDurationHours =
                        maxSharingDuration.getMaxSharingDuration().hours
                    maxSharingDuration.setMaxSharingDuration(it.value as PublicLinkSharingDurationVo)
                    if (maxSharingDuration.getMaxSharingDuration().isCustomDuration) {
                        // A custom entry is first stored as the selection, which also rebuilds the
                        // default options from it. The caller then gets the current default hours,
                        // not the max hours. Its first callback stores whatever duration it
                        // supplies, and its second undoes the custom pick.
                        onDurationChange.invoke(
                            defaultSharingDuration.getDefaultSharingDuration().hours,
                            { duration ->
                                maxSharingDuration.setMaxSharingDuration(duration)
                            },
                            {
                                // Builds a new duration from the saved hours rather than keeping
                                // the previous object. If those hours were null, the restored
                                // duration also has null hours.
                                maxSharingDuration.setMaxSharingDuration(
                                    PublicLinkSharingDurationVo(
                                        maxSharingDurationHours
                                    )
                                )
                            }
                        )
                    }
                }
            )

            // Unlike the max menu, a pick here is stored directly with no custom-duration step.
            // Storing it rebuilds sharingDurationList through its remember key.
            DropDownMenuWithText(
                modifier = Modifier.padding(top = 15.dp),
                text = stringResource(R.string.business_app_account_settings_link_settings_default_sharing_duration_box),
                items = defaultSharingDurationList.readDefaultSharingDurationList().map {
                    ActionMenuItem(it, stringResource(it.labelResId))
                },
                selected = ActionMenuItem(
                    defaultSharingDuration.getDefaultSharingDuration(),
                    stringResource(defaultSharingDuration.getDefaultSharingDuration().labelResId)
                ),
                onSelect = {
                    defaultSharingDuration.setDefaultSharingDuration(it.value as PublicLinkSharingDurationVo)
                }
            )

            Row(
                modifier = Modifier.padding(vertical = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.business_app_account_settings_link_settings_max_access_number_box),
                    color = colorResource(R.color.account_and_billing_text_color),
                    fontSize = 14.sp,
                    fontFamily = AppFonts.fontFamily
                )

                NumericTextField(
                    text = maxAccessNumber.getMaxAccessNumber(),
                    enabled = isMaxAccessNumberEnabled,
                    onValueChange = {
                        maxAccessNumber.setMaxAccessNumber(
                            if (it.isNotEmpty()) {
                                // The first four characters are parsed and then clamped to
                                // 1..9999. Four characters can never exceed 9999, so the lower
                                // bound does the work: "0" becomes "1" and "-12" becomes "1".
                                // "12345" becomes "1234", and non-numeric input keeps the previous
                                // text.
                                it.take(4).toIntOrNull()?.coerceIn(1, 9999)?.toString()
                                        ?: maxAccessNumber.getMaxAccessNumber()
                            } else {
                                // As with min length, a blank field is allowed while editing and
                                // is sent as 0 on save.
                                it
                            }
                        )
                    }
                )
            }
        }
    }

    // Called on the outer screen Column because this function extends ColumnScope, so the button
    // lies outside the scroll area. Values are passed in as plain data so they can act as remember
    // keys. The onSave lambda reads the holders at tap time, not at composition.
    SaveButton(
        resultState = resultState,
        passwordRequired = passwordRequired.getPasswordRequired(),
        minPasswordLength = minPasswordLength.getMinPasswordLength(),
        upperLowerCase = upperLowerCase.getUpperLowerCase(),
        numberLetterCase = numberLetterCase.getNumberLetterCase(),
        sequential = sequential.getSequential(),
        maxHours = maxSharingDuration.getMaxSharingDuration().hours,
        defaultHours = defaultSharingDuration.getDefaultSharingDuration().hours,
        maxAccessNumber = maxAccessNumber.getMaxAccessNumber(),
        onSave = {
            onSave(
                passwordRequired.getPasswordRequired(),
                minPasswordLength.getMinPasswordLength().toIntOrNull() ?: 0,
                upperLowerCase.getUpperLowerCase(),
                numberLetterCase.getNumberLetterCase(),
                sequential.getSequential(),
                maxSharingDuration.getMaxSharingDuration().hours,
                defaultSharingDuration.getDefaultSharingDuration().hours,
                maxAccessNumber.getMaxAccessNumber().toIntOrNull() ?: 0,
                isMaxAccessNumberEnabled
            )
        }
    )
}

/**
 * Enables or disables the save action based on resultState.validate, which is run on the raw form
 * values, including empty strings and null hours.
 */
@Composable
private fun ColumnScope.SaveButton(
    resultState: ResultState.Success,
    passwordRequired: Boolean,
    minPasswordLength: String,
    upperLowerCase: Boolean,
    numberLetterCase: Boolean,
    sequential: Boolean,
    maxHours: Long?,
    defaultHours: Long?,
    maxAccessNumber: String,
    onSave: () -> Unit
) {
    // Validation runs again only when resultState or one of the eight form values differs from the
    // last composition; otherwise the remembered result is reused.
    val isSaveEnabled = remember(resultState, passwordRequired, minPasswordLength,
            upperLowerCase, numberLetterCase, sequential, maxHours, defaultHours, maxAccessNumber) {
        mutableStateOf(
            resultState.validate(
                allowSequential = sequential, minPasswordLength = minPasswordLength,
                containsNumberAndLetter = numberLetterCase, containsUpperAndLowerCase = upperLowerCase,
                passwordRequired = passwordRequired, defaultSharingDuration = defaultHours,
                maxSharingDuration = maxHours, accessLimitCount = maxAccessNumber
            )
        )
    }

    // Besides enabled = false, the disabled look is drawn by hand: text and background are both
    // set to 30% alpha of their enabled colors.
    val textColor = if (isSaveEnabled.isSaveEnabled()) Color.White else Color.White.copy(alpha = 0.3f)

    TextButton(
        onClick = onSave,
        modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
                .align(Alignment.CenterHorizontally),
        enabled = isSaveEnabled.isSaveEnabled(),
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = colorResource(R.color.account_and_billing_enabled_save_button_color)
                    .let {
                        if (isSaveEnabled.isSaveEnabled()) it else it.copy(alpha = 0.3f)
                    }
        ),
    ) {
        Text(
            text = stringResource(R.string.business_app_account_settings_link_settings_save_button),
            modifier = Modifier.padding(vertical = 10.dp),
            color = textColor,
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp
        )
    }
}

/**
 * A label with weight 1 that fills the row, next to a menu fixed at 150dp wide. selected is given
 * as initialValue, and picks are reported back through onSelect.
 */
@Composable
private fun DropDownMenuWithText(
    modifier: Modifier = Modifier,
    text: String,
    items: List<ActionMenuItem>,
    selected: ActionMenuItem,
    onSelect: (ActionMenuItem) -> Unit = {}
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f),
            color = colorResource(R.color.account_and_billing_text_color),
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily
        )

        // The cast assumes the menu reports back one of the ActionMenuItem values it was given in
        // items.
        DropDownMenu(
            modifier = Modifier.width(150.dp),
            dropDownValues = items,
            initialValue = selected,
            onItemSelected = { onSelect(it as ActionMenuItem) }
        )
    }
}

/**
 * A 60dp single-line field with a number keyboard. It never stores input itself; every edit goes
 * to onValueChange, and the caller decides what text comes back.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun NumericTextField(
    text: String,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit = {}
) {
    // Keyed on text, so the displayed value is reset to whatever the parent last passed in. An
    // edit the parent rejects leaves text unchanged, and the field keeps showing the accepted
    // value.
    val textState = remember(text) { mutableStateOf(text) }
    CustomOutlinedTextFieldSynced(
        value = textState.value,
        onValueChange = onValueChange,
        modifier = Modifier
                .width(60.dp)
                .wrapContentHeight(),
        enabled = enabled,
        textStyle = TextStyle(
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = colorResource(R.color.account_and_billing_text_color),
            disabledTextColor = colorResource(R.color.passiveInputLightColor),
            backgroundColor = colorResource(android.R.color.transparent),
            cursorColor = colorResource(R.color.account_and_billing_text_color),
            focusedBorderColor = colorResource(R.color.divider_color),
            unfocusedBorderColor = colorResource(R.color.divider_color)
        ),
        contentPadding = TextFieldDefaults.outlinedTextFieldPadding(
            start = 0.dp,
            top = 16.dp,
            end = 0.dp,
            bottom = 14.dp
        )
    )
}

/**
 * A label with weight 1 next to a Switch. When disabled, the label switches to the same passive
 * color NumericTextField uses for disabled text.
 */
@Composable
private fun SwitcherWithText(
        text: String,
        enabled: Boolean = true,
        weight: FontWeight? = null,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colorResource(if (enabled) R.color.account_and_billing_text_color
                    else R.color.passiveInputLightColor),
            fontSize = 14.sp,
            fontWeight = weight,
            fontFamily = AppFonts.fontFamily
        )

        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchColors2.switchColors()
        )
    }
}

/**
 * These extensions only read or write value. Reading value during composition subscribes the
 * caller to changes, which is how toggles and edits redraw the form.
 */
private fun MutableState<Boolean>.getPasswordRequired() = value

private fun MutableState<Boolean>.setPasswordRequired(value: Boolean) {
    this.value = value
}

private fun MutableState<String>.getMinPasswordLength() = value

private fun MutableState<String>.setMinPasswordLength(value: String) {
    this.value = value
}

private fun MutableState<String>.getMaxAccessNumber() = value

private fun MutableState<String>.setMaxAccessNumber(value: String) {
    this.value = value
}

private fun MutableState<PublicLinkSharingDurationVo>.getDefaultSharingDuration() = value

private fun MutableState<PublicLinkSharingDurationVo>.setDefaultSharingDuration(
    value: PublicLinkSharingDurationVo
) {
    this.value = value
}

private fun MutableState<PublicLinkSharingDurationVo>.getMaxSharingDuration() = value

private fun MutableState<PublicLinkSharingDurationVo>.setMaxSharingDuration(
    value: PublicLinkSharingDurationVo
) {
    this.value = value
}

private fun MutableState<Boolean>.getSequential() = value

private fun MutableState<Boolean>.setSequential(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.getNumberLetterCase() = value

private fun MutableState<Boolean>.setNumberLetterCase(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.getUpperLowerCase() = value

private fun MutableState<Boolean>.setUpperLowerCase(value: Boolean) {
    this.value = value
}

/**
 * Read-only: the remembered validation result is replaced only when SaveButton's remember keys
 * change.
 */
private fun MutableState<Boolean>.isSaveEnabled() = value

/**
 * Read-only access to the remembered option lists; they change only when their remember keys
 * change.
 */
private fun MutableState<List<PublicLinkSharingDurationVo>>.readSharingDurationList() = value

private fun MutableState<List<PublicLinkSharingDurationVo>>.readDefaultSharingDurationList() =
        value
