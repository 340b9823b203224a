/*
 * Rebuilds Material's outlined text field from BasicTextField and OutlinedTextFieldDecorationBox,
 * so callers can set the content padding and the shape directly. PaddedOutlinedTextField owns one
 * interaction source and shares it with the text field, the decoration box and the border, so all
 * three react to the same focus state. PaddedOutlinedHintTextField only turns a hint string and
 * its style into the placeholder slot and forwards every other argument.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/** An outlined text field whose inner padding and shape the caller sets. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaddedOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    shape: Shape = TextFieldDefaults.OutlinedTextFieldShape,
    padding: PaddingValues = TextFieldDefaults.outlinedTextFieldPadding(),
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // The source is remembered across recompositions. The same instance goes to BasicTextField,
    // the decoration box and BorderBox, so focus and press state drive the border and label
    // colours together.
    val interactionSource = remember { MutableInteractionSource() }
    // An explicit colour in textStyle wins. When that colour is unspecified, the colour comes from
    // colors for the current enabled state, and it is then merged back into the style passed
    // below.
    val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
    // The background is drawn in shape, so a custom shape also shapes the fill. maxLines is forced
    // to 1 when singleLine is set. The cursor colour is read with false for error, and BorderBox
    // also gets false, so the field never shows error colours. No visual transformation is
    // applied, so the text is shown exactly as typed.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.background(colors.backgroundColor(enabled).value, shape),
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
                placeholder = placeholder,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = padding,
                border = {
                    TextFieldDefaults.BorderBox(enabled, false, interactionSource, colors, shape)
                }
            )
        }
    )
}

/** PaddedOutlinedTextField showing hint, in hintTextStyle, while the field is empty. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaddedOutlinedHintTextField(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    hintTextStyle: TextStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    shape: Shape = TextFieldDefaults.OutlinedTextFieldShape,
    padding: PaddingValues = TextFieldDefaults.outlinedTextFieldPadding(),
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // The arguments are passed by position in PaddedOutlinedTextField's parameter order. The hint
    // lambda lands in the placeholder slot, which the decoration box shows only while value is
    // empty.
    PaddedOutlinedTextField(
        value, onValueChange, modifier, enabled, readOnly, textStyle, singleLine, maxLines,
        keyboardOptions, shape, padding, colors, { Text(hint, style = hintTextStyle) }, trailingIcon
    )
}
