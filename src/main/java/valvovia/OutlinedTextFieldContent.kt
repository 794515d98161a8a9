/*
 * Assembles an outlined Material 3 text field from BasicTextField. The basic field does the
 * editing, while OutlinedTextFieldDefaults.DecorationBox draws the label, placeholder, icons,
 * prefix, suffix and an outlined Container around the inner text. Value, visual transformation,
 * interaction source, singleLine, enabled and isError go to both layers, so the decoration reacts
 * to the same text, focus and error state the editor uses. The content slot becomes the supporting
 * text of the decoration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.defaultErrorSemantics
import androidx.compose.material3.internal.getString
import androidx.compose.material3.internal.minimizedLabelHalfHeight
import androidx.compose.runtime.Composable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * shape reaches only the Container that draws the outline. isError drives the decoration, the
 * error semantics and the cursor color through colors.cursorColor.
 */
@Composable
private fun OutlinedTextFieldContent(
    modifier: Modifier,
    content: @Composable (() -> Unit)?,
    isError: Boolean,
    colors: TextFieldColors,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    prefix: @Composable (() -> Unit)?,
    suffix: @Composable (() -> Unit)?,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    shape: Shape,
) {
    // The order of the modifiers matters. The optional label padding is outermost, then come the
    // error semantics, which carry the default error message string, and then defaultMinSize. The
    // minimum width and height therefore apply inside the top padding, so with a label set the
    // field is taller than MinHeight by half the minimized label height.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .then(
                if (label != null) {
                    // Only when label is non-null does this merge descendant semantics into one
                    // node and reserve half the minimized label height above the field.
                    Modifier
                        .semantics(mergeDescendants = true) {}
                        .padding(top = minimizedLabelHalfHeight())
                } else {
                    // Without a label, then() adds nothing, so the field gets no top padding and
                    // its semantics are not merged at this point.
                    Modifier
                },
            )
            .defaultErrorSemantics(isError, getString(Strings(androidx.compose.ui.R.string.default_error_message)))
            .defaultMinSize(
                minWidth = OutlinedTextFieldDefaults.MinWidth,
                minHeight = OutlinedTextFieldDefaults.MinHeight,
            ),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        minLines = minLines,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError)),
        decorationBox =
        @Composable { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                visualTransformation = visualTransformation,
                innerTextField = innerTextField,
                placeholder = placeholder,
                label = label,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                prefix = prefix,
                suffix = suffix,
                supportingText = content,
                singleLine = singleLine,
                enabled = enabled,
                isError = isError,
                interactionSource = interactionSource,
                colors = colors,
                container = {
                    OutlinedTextFieldDefaults.Container(
                        enabled = enabled,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = colors,
                        shape = shape,
                    )
                },
            )
        },
    )
}
