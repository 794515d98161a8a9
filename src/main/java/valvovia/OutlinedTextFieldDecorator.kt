/*
 * Adapts the Material outlined decoration box to a TextFieldState-based text field. Decoration
 * builds the string to show, applying the optional output transformation, and passes it together
 * with the stored flags, slots, shape and colors to OutlinedTextFieldDecorationBox, which wraps
 * innerTextField. The same interactionSource, enabled, isError, colors and shape feed both the box
 * and its BorderBox, so focus and error styling on the border follow the same inputs as the rest
 * of the decoration.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

internal class OutlinedTextFieldDecorator(
    private val outputTransformation: OutputTransformation?,
    private val state: TextFieldState,
    private val lineLimits: TextFieldLineLimits,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val shape: Shape,
    private val colors: TextFieldColors,
) : TextFieldDecorator {

    @Composable
    override fun Decoration(innerTextField: @Composable (() -> Unit)) {
        // The box gets this string only as value, where its emptiness drives label and placeholder
        // handling; innerTextField is what draws the visible text.
        val text = if (outputTransformation == null) {
            state.text.toString()
        } else {
            // Take a copy of the current text and apply the output transformation to it
            val copy = TextFieldState(state.text.toString())
            // edit runs on the separate copy, so the field's own state is left untouched; the
            // transformation is run on its TextFieldBuffer inside the edit block.
            copy.edit { with(outputTransformation) { transformOutput() } }
            // Reading text after edit returns the transformed result, while state keeps its
            // untransformed content.
            copy.text.toString()
        }
        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = lineLimits == TextFieldLineLimits.SingleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            shape = shape,
            colors = colors,
            border = {
                TextFieldDefaults.BorderBox(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = shape
                )
            })
    }
}
