/*
 * Shows a modal bottom sheet where the user ticks labels and then applies or cancels, and every
 * user action goes up as a LabelPickerEvent through the single onEvent callback. Data flows one
 * way: LabelState supplies the label list and whether Apply is enabled, and each checkbox shows
 * only what that state holds, so it changes on screen only when a new uiState arrives. The sheet
 * opens expanded, and its value is watched so that hiding it by gesture sends the same cancel
 * event as the Cancel button.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TriStateCheckbox
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.LabelItemVo

/**
 * Content for the labels bottom sheet.
 *
 * Dismissing the sheet is reported as [LabelPickerEvent.OnCancelButtonClick].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LabelsBottomSheetScreenContent(
    uiState: LabelState,
    onEvent: (LabelPickerEvent) -> Unit = {}
) {
    // Starting at Expanded makes the sheet visible on first composition, and remember keeps the
    // same state object across recompositions.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)

    // Report a hidden sheet as a cancel.
    LaunchedEffect(sheetState) {
        // snapshotFlow emits the current value first and then only distinct changes, so the first
        // Expanded value sends nothing and Hidden fires once per transition. Keyed on the
        // remembered state, this collector runs for the life of the composable.
        snapshotFlow { sheetState.currentValue }.collect { currentValue ->
            if (currentValue == ModalBottomSheetValue.Hidden) onEvent(LabelPickerEvent.OnCancelButtonClick)
        }
    }

    // The trailing content lambda is empty and the scrim is transparent, so the sheet is the only
    // thing drawn and nothing behind it is dimmed.
    ModalBottomSheetLayout(
        sheetContent = {
            Text(
                text = stringResource(R.string.business_app_labeling_bottom_sheet_action),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 18.dp),
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
                color = colorResource(R.color.gl_text_colors_heading_p_gray_700),
            )

            Divider(
                modifier = Modifier.padding(top = 15.dp),
                color = colorResource(R.color.gl_comp_colors_c_02)
            )
            LazyColumn(modifier = Modifier.weight(1f, fill = false).padding(horizontal = 24.dp)) {
                // The enclosing weight(1f, fill = false) lets the list take only the height left
                // after the title, dividers and button row, and scroll past that, while a short
                // list keeps its own height.
                itemsIndexed(uiState.labels) { index, item ->
                    LabelItem(
                        modifier = if (index == 0) {
                            // Only the first row gets top spacing from the divider; the gaps
                            // between rows come from the 12dp bottom padding inside LabelItem.
                            Modifier.padding(top = 15.dp)
                        } else {
                            // Other rows pass a bare Modifier, to which LabelItem appends its own
                            // width and padding.
                            Modifier
                        },
                        item = item,
                        onCheckedChange = { label, selectionState ->
                            onEvent(
                                LabelPickerEvent.OnLabelCheckedStateChanged(
                                    labelTypeVo = label,
                                    selectionState = selectionState
                                )
                            )
                        }
                    )
                }
            }
            Divider(
                modifier = Modifier.padding(bottom = 15.dp),
                color = colorResource(R.color.gl_comp_colors_c_02)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 30.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // With Arrangement.End, Cancel sits just before Apply and both are pushed to the
                // trailing edge.
                CancelButton(
                    onClick = { onEvent(LabelPickerEvent.OnCancelButtonClick) }
                )

                // A disabled TextButton ignores taps, so OnApplyButtonClick is only sent while
                // uiState.isApplyEnabled is true.
                ApplyButton(
                    enabled = uiState.isApplyEnabled,
                    onClick = { onEvent(LabelPickerEvent.OnApplyButtonClick) }
                )
            }
        },
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
        sheetBackgroundColor = colorResource(R.color.gl_comp_colors_c_01_cards),
        sheetContentColor = colorResource(R.color.gl_comp_colors_c_01_cards),
        scrimColor = Color.Transparent
    ) {
    }
}

/**
 * Draws one row with a tri-state checkbox, a colour dot and the label name. A tap passes the
 * unchanged item and the value of item.selectionState.toggled(), computed from the current state,
 * to the callback.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun LabelItem(
    modifier: Modifier,
    item: LabelItemVo,
    onCheckedChange: (LabelItemVo, LabelSelection) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Turning off minimum interactive size enforcement stops the checkbox from being padded
        // out to the 48dp Material touch target, so it measures at the 24dp size set below; its
        // tap area shrinks with it.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            TriStateCheckbox(
                state = item.selectionState.toToggleableState(),
                onClick = {
                    onCheckedChange(item, item.selectionState.toggled())
                },
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(size = 24.dp)
                    .border(
                        width = 1.2.dp,
                        color = colorResource(R.color.gl_comp_colors_c_04),
                        shape = RoundedCornerShape(6.dp)
                    ),
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.file_action_popup_bg),
                    uncheckedColor = Color.Transparent,
                    checkmarkColor = colorResource(R.color.gl_primary_colors_gray_700_main)
                )
            )
        }
        // Both color and name must be non-null here; a null in either throws a
        // NullPointerException while the row composes.
        ColorCircle(item.color!!)
        Text(
            text = item.name!!,
            modifier = Modifier.padding(start = 10.dp),
            color = colorResource(R.color.gl_text_colors_heading_p_gray_700),
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.Normal,
        )
    }
}

/**
 * Expects a packed ARGB int, which Color(Int) turns into a 10dp filled circle.
 */
@Composable
private fun ColorCircle(@ColorInt color: Int) {
    Box(
        modifier = Modifier
            .size(10.dp)
            .background(
                color = Color(color),
                shape = CircleShape
            )
    )
}

/**
 * Uses the default TextButton text styling, unlike ApplyButton, which sets its own colour and
 * font.
 */
@Composable
private fun CancelButton(onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
    ) {
        Text(text = stringResource(R.string.cancel))
    }
}

/**
 * The label colour is set explicitly, so disabling the button does not grey it out by itself;
 * instead the same blue is drawn at alpha 0.4 instead of 1.0. The text stays on one line and ends
 * with an ellipsis if it is too long.
 */
@Composable
private fun ApplyButton(enabled: Boolean, onClick: () -> Unit) {
    val textColor = if (enabled) colorResource(R.color.gl_primary_colors_blue_700_main)
    else colorResource(R.color.gl_primary_colors_blue_700_main).copy(alpha = 0.4f)

    TextButton(
        onClick = onClick,
        enabled = enabled,
    ) {
        Text(
            text = stringResource(R.string.business_app_labeling_bottom_sheet_details_apply),
            color = textColor,
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
