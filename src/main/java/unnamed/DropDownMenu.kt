/*
 * Shows the chosen Labeled item in a read-only outlined field and opens a menu of alternatives
 * below it. The selection lives in local Compose state seeded from initialValue. Tapping the field
 * or its arrow icon toggles the menu. Picking an item updates that state, reports it through
 * onItemSelected and closes the menu. The field's measured size is stored after each layout and
 * reused as the menu's minimum width. Colors switch between enabled and disabled resources, and
 * taps do nothing while disabled.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize

import com.sysabex.lifebox.business.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropDownMenu(
    modifier: Modifier = Modifier,
    dropDownValues: List<Labeled>,
    initialValue: Labeled,
    onItemSelected: (Labeled) -> Unit = { },
    @StringRes labelRes: Int? = null,
    @ColorRes textColorRes: Int? = null,
    enabled: Boolean = true
) {
    val isExpanded = remember { mutableStateOf(false) }

    // Keyed on initialValue: when the caller passes a different item, the state is recreated and
    // the user's earlier pick is dropped. With an unchanged key, the local pick survives
    // recomposition.
    val selectedState = remember(initialValue) { mutableStateOf(initialValue) }

    // Size of the text field, used as the minimum width of the menu
    val anchorSizeState = remember { mutableStateOf(Size.Zero) }

    // The arrow points up while the menu is open and down while it is closed.
    val icon = if (isExpanded.value)
        Icons.Filled.KeyboardArrowUp
    else
        Icons.Filled.KeyboardArrowDown

    // A non-null textColorRes wins whatever the enabled flag is. Only when it is null does enabled
    // choose between the normal and disabled text colors.
    val textColor = colorResource(
        id = textColorRes ?: if (enabled) {
            R.color.account_and_billing_text_color
        } else {
            R.color.account_and_billing_disabled_text_color
        }
    )
    val backgroundColor = colorResource(
        id = if (enabled) {
            android.R.color.transparent
        } else {
            R.color.account_and_billing_disabled_background_color
        }
    )
    val iconColor = colorResource(
        id = if (enabled) {
            R.color.colorPrimary
        } else {
            R.color.passiveInputLightColor
        }
    )

    // Taps on the field and on the trailing icon both flip isExpanded, and both check enabled
    // first, so a disabled field never opens the menu. onGloballyPositioned records the field's
    // pixel size, which the menu reads for its width.
    val modifierWithPositioning = modifier
        .clickable {
            if (enabled)
                isExpanded.value = !isExpanded.value
        }.
        onGloballyPositioned { coordinates ->
            anchorSizeState.value = coordinates.size.toSize()
        }

    // Null when labelRes is absent, so the field is drawn without a label.
    val labelComposable: (@Composable () -> Unit)? = if (labelRes != null) {
        {
            Text(
                text = stringResource(id = labelRes),
                color = colorResource(R.color.passiveInputLightColor),
                fontSize = 12.sp,
                fontFamily = AppFonts.fontFamily
            )
        }
    } else {
        null
    }

    val textStyle = TextStyle(
        color = textColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.fontFamily
    )

    val padding =
        TextFieldDefaults.outlinedTextFieldPadding(top = 16.dp, bottom = 14.dp)

    val outlinedFieldColor = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = backgroundColor,
        focusedBorderColor = colorResource(id = R.color.divider_color),
        unfocusedBorderColor = colorResource(id = R.color.divider_color),
        disabledBorderColor = colorResource(id = R.color.divider_color),
        trailingIconColor = iconColor,
        disabledTrailingIconColor = iconColor
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field gets enabled = false and an empty onValueChange, so its text changes only
        // through selectedState. For that reason the disabled border and trailing icon colors are
        // set to the same values as the active ones in outlinedFieldColor.
        CustomOutlinedTextFieldSynced(
            value = selectedState.value.label,
            onValueChange = { },
            modifier = modifierWithPositioning,
            enabled = false,
            readOnly = true,
            textStyle = textStyle,
            label = labelComposable,
            trailingIcon = {
                val interactionSource = remember { MutableInteractionSource() }

                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            if (enabled)
                                isExpanded.value = !isExpanded.value
                        }
                    )
                )
            },
            maxLines = 1,
            colors = outlinedFieldColor,
            contentPadding = padding
        )

        // The anchor width is converted from pixels to dp with the current density. For example, a
        // 720 px field at density 2.0 gives a 360 dp minimum. Before the first layout the stored
        // size is Size.Zero, so there is no minimum. A tap outside the menu closes it through
        // onDismissRequest.
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = {
                isExpanded.value = false
            },
            modifier = Modifier
                .background(colorResource(R.color.account_settings_popup_background_color))
                .defaultMinSize(minWidth = with(LocalDensity.current) {anchorSizeState.value.width.toDp()})
                .wrapContentWidth(align = Alignment.Start)
        ) {
            // Each item sets the local selection before calling onItemSelected and then closes the
            // menu. The field shows the new label even if the caller never changes initialValue.
            dropDownValues.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        selectedState.value = item
                        onItemSelected(item)
                        isExpanded.value = false
                    }
                ) {
                    // A label that does not fit on one line is cut short with an ellipsis.
                    Text(
                        text = item.label,
                        color = colorResource(R.color.account_and_billing_text_color),
                        fontSize = 14.sp,
                        fontFamily = AppFonts.fontFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
