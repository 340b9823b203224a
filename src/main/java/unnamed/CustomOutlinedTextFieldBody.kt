/*
 * Draws an outlined Material text field on a BasicTextField that edits a TextFieldValue, so the
 * caller holds the selection and composition as well as the text. The caller's value goes in, and
 * every edit goes back through onValueChanged; the field shows only what the caller passes on the
 * next composition. The field is always treated as enabled, and colors come from the given
 * TextFieldColors wherever the style leaves them unset.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The outlined text field of CustomOutlinedTextFieldSynced on a TextFieldValue, so the caller
 * keeps the selection as well as the text.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomOutlinedTextFieldBody(
    value: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    customTextFieldStyle: TextStyle,
    singleLine: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    contentPadding: PaddingValues = TextFieldDefaults.outlinedTextFieldPadding()
) {
    // Remembered so the same source survives recomposition; the inner field and the decoration box
    // share it, so the box sees the field's focus state for its outline and label.
    val interactionSource = remember { MutableInteractionSource() }
    // A color set in the style wins; an unspecified one falls back to the enabled text color of
    // colors.
    val textColor = customTextFieldStyle.color.takeOrElse { colors.textColor(true).value }
    // maxLines is 1 for a single-line field and unbounded otherwise, and the cursor takes the
    // non-error cursor color.
    BasicTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier.background(colors.backgroundColor(true).value, TextFieldDefaults.OutlinedTextFieldShape),
        textStyle = customTextFieldStyle.merge(TextStyle(color = textColor)),
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        decorationBox = { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                colors = colors,
                contentPadding = contentPadding
            )
        }
    )
}
