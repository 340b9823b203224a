/*
 * Draws an outlined Material text field on a BasicTextField that edits a plain String, passing
 * through the enabled and read-only flags, label, trailing icon, keyboard options and line limits.
 * Text the user types goes to onValueChange, and the field shows the value handed back on the next
 * composition. The background, text color and decoration all read colors for the current enabled
 * flag, while the cursor color is read with the error flag off.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * An outlined text field that always shows [value]: typed text goes to [onValueChange] and shows
 * once the caller hands it back, so a caller that rejects or clamps input keeps the field in sync.
 * Unlike OutlinedTextField, it takes its content padding from the caller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomOutlinedTextFieldSynced(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    contentPadding: PaddingValues = TextFieldDefaults.outlinedTextFieldPadding()
) {
    // One source shared by the inner field and the decoration box, remembered across
    // recompositions, so the box sees the field's focus and press state.
    val interactionSource = remember { MutableInteractionSource() }
    // A color set in textStyle is kept; an unspecified one falls back to the text color for the
    // current enabled state, so enabled and disabled fields can differ.
    val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
    // singleLine overrides maxLines: with singleLine true the field is capped at 1 line, so
    // maxLines = 5 still gives 1.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.background(colors.backgroundColor(enabled).value, TextFieldDefaults.OutlinedTextFieldShape),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.merge(TextStyle(color = textColor)),
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        decorationBox = { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                label = label,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = contentPadding
            )
        }
    )
}
