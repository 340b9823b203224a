/*
 * Builds the content of a rename dialog: an icon, a single-line name field, a Rename button and a
 * Cancel button, stacked in a rounded card. Every user action is reported upward through onEvent
 * as a RenameEvent, and nothing here changes the name directly. The text field keeps its own text
 * and selection, seeded from uiState, and reports each edit as NameChanged. The Rename button's
 * enabled state comes from uiState.name, so it follows edits only once the caller feeds the new
 * name back in.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sysabex.lifebox.business.R

import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun NameTextField(
    uiState: RenameUiState,
    onValueChanged: (String) -> Unit,
) {
    // Created once, with no key, so uiState.name and uiState.cursor are read only on first
    // composition. After that the field keeps its own value and ignores later changes to uiState.
    val textState = remember {
        // TextRange with one offset is a collapsed selection, so the caret sits at uiState.cursor.
        // For example, name "report" with cursor 6 puts the caret after the final "t".
        mutableStateOf(
            TextFieldValue(
                text = uiState.name,
                selection = TextRange(uiState.cursor),
            ),
        )
    }
    // Remembered so the LaunchedEffect key below stays the same across recompositions, and the
    // focus request runs once while the field stays in the composition.
    val focusRequester: FocusRequester = remember { FocusRequester() }
    // The same translucent color serves as the background and as both border colors, so the
    // outline does not stand out from the fill.
    val fieldColor = colorResource(id = R.color.gl_primary_colors_gray_700_main).copy(alpha = 0.05f)
    // Cutting the text keeps the selection reported by the edit. Pasting 60 characters stores and
    // reports only the first 50.
    CustomOutlinedTextFieldBody(
        value = textState.value,
        onValueChanged = {
            // Names are limited to 50 characters
            textState.value =
                it.copy(
                    text = it.text.take(50),
                )
            onValueChanged(textState.value.text)
        },
        modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(bottom = 20.dp)
                .focusRequester(focusRequester),
        customTextFieldStyle =
            TextStyle(
                color = colorResource(id = R.color.search_filter_input_text_color),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Center,
            ),
        singleLine = true,
        colors =
            TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = fieldColor,
                cursorColor = colorResource(id = R.color.search_filter_input_text_color),
                focusedBorderColor = fieldColor,
                unfocusedBorderColor = fieldColor,
            ),
        contentPadding =
            TextFieldDefaults.outlinedTextFieldPadding(
                top = 16.dp,
                bottom = 14.dp,
            ),
    )
    val keyboardController = LocalSoftwareKeyboardController.current
    // Focus is requested first, and the keyboard is shown after a 500 ms wait. The controller can
    // be null, so showing it is skipped then.
    LaunchedEffect(key1 = focusRequester) {
        focusRequester.requestFocus()
        delay(500)
        keyboardController?.show()
    }
}

@Composable
private fun RenameButton(
    uiText: String,
    onClick: () -> Unit,
) {
    // Keyed on uiText, so the flag is recomputed whenever the name changes. An empty name disables
    // the button.
    val isNotEmptyState = remember(uiText) { mutableStateOf(uiText.isNotEmpty()) }
    val isNotEmpty = isNotEmptyState.value
    Button(
        onClick = onClick,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
        enabled = isNotEmpty,
        shape = RoundedCornerShape(5.dp),
        colors =
            ButtonDefaults.textButtonColors(
                backgroundColor =
                    if (isNotEmpty) {
                        // The enabled look uses full opacity, and the disabled look at 127 uses
                        // the same color at 40% alpha. The text color at 137 and 139 follows the
                        // same rule.
                        colorResource(id = R.color.main_blue_button_background_color)
                    } else {
                        colorResource(id = R.color.main_blue_button_background_color)
                            .copy(alpha = 0.4f)
                    },
            ),
    ) {
        Text(
            modifier = Modifier.padding(vertical = 10.dp),
            text = stringResource(id = R.string.business_app_file_versioning_action_rename),
            color =
                if (isNotEmpty) {
                    colorResource(id = R.color.main_blue_button_text_color)
                } else {
                    colorResource(id = R.color.main_blue_button_text_color)
                        .copy(alpha = 0.4f)
                },
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            letterSpacing = 0.sp,
            maxLines = 1,
        )
    }
}

/**
 * Outlined button with a 2 dp border, whose inner content comes from cancelButtonContent.
 */
@Composable
private fun CancelButton(
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        border =
            BorderStroke(
                width = 2.dp,
                color = colorResource(id = R.color.gl_primary_colors_gray_700_main),
            ),
        colors =
            ButtonDefaults.outlinedButtonColors(
                backgroundColor = colorResource(id = R.color.background_settings_screen),
            ),
        content = cancelButtonContent,
    )
}

/**
 * onEvent defaults to an empty lambda, so the content can render without a handler, and then
 * clicks and edits have no effect.
 */
@Composable
fun RenameFileVersionScreenContent(
    uiState: RenameUiState,
    onEvent: (RenameEvent) -> Unit = {},
) {
    // Modifier order matters here. The first padding is an outer 20 dp margin, then the card is
    // clipped to rounded corners and filled, and the second padding insets the children 20 dp
    // inside the card.
    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(20.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorResource(id = R.color.background_settings_screen))
                .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null contentDescription leaves the icon without a label for accessibility services.
        Image(
            painter = painterResource(id = uiState.iconRes),
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 31.dp),
        )
        // Each edit arrives here already cut to 50 characters and is forwarded as NameChanged.
        NameTextField(
            uiState = uiState,
            onValueChanged = {
                onEvent(RenameEvent.NameChanged(it))
            },
        )
        // Passing uiState.name rather than the field's local text means the button stays disabled
        // until the caller updates uiState.
        RenameButton(
            uiText = uiState.name,
            onClick = {
                onEvent(RenameEvent.RenameClicked)
            },
        )
        // The trailing lambda is CancelButton's onClick.
        CancelButton {
            onEvent(RenameEvent.CancelClicked)
        }
    }
}
