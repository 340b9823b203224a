/*
 * Both overloads build a single-line outlined field from BasicTextField and Material's
 * OutlinedTextFieldDecorationBox, so the caller sets the padding between outline and text. The
 * TextFieldValue form carries selection and composition and takes keyboard options and actions.
 * The String form takes neither and shows its optional label as the placeholder. Each draws the
 * enabled background colour in the outlined shape and uses the non-error cursor colour.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A single-line outlined text field with the caller's content padding that shows [placeHolderText]
 * while it is empty. The String form below shows its [label] the same way.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomOutlinedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    placeHolderText: String,
    placeholderStyle: TextStyle,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    textFieldPadding: PaddingValues = TextFieldDefaults.outlinedTextFieldPadding(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // The same interaction source goes to BasicTextField and to the decoration box, so the box
    // learns of focus and can draw the focused outline and colours; remember keeps it across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // backgroundColor(true) asks for the enabled colour and cursorColor(false) for the colour
    // without an error. The decoration box gets value.text, so it shows the placeholder only while
    // the text is empty, and its enabled, singleLine and visualTransformation match what
    // BasicTextField gets.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.background(colors.backgroundColor(true).value, TextFieldDefaults.OutlinedTextFieldShape),
        textStyle = textStyle,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        decorationBox = { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = { Text(placeHolderText, style = placeholderStyle) },
                colors = colors,
                contentPadding = textFieldPadding
            )
        }
    )
}

/**
 * Example: label "Name" with labelStyle null shows "Name" in textStyle while the field is empty; a
 * null label leaves no placeholder at all.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    label: String?,
    labelStyle: TextStyle?,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    contentPadding: PaddingValues = TextFieldDefaults.outlinedTextFieldPadding()
) {
    val interactionSource = remember { MutableInteractionSource() }
    // With no keyboardOptions or keyboardActions passed, this field uses BasicTextField's defaults
    // for both.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.background(colors.backgroundColor(true).value, TextFieldDefaults.OutlinedTextFieldShape),
        textStyle = textStyle,
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        decorationBox = { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = label?.let { { Text(it, style = labelStyle ?: textStyle) } },
                colors = colors,
                contentPadding = contentPadding
            )
        }
    )
}
