/*
 * Draws the Material decoration around a supplied inner text field, covering the label,
 * placeholder, icons, colors and padding. It forwards the stored settings to
 * TextFieldDecorationBox. The text is held untyped and becomes a plain string according to
 * caseIndex.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

class TextFieldDecorator2(
    val text: Any,
    val enabled: Boolean,
    val singleLine: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val isError: Boolean,
    val label: (@Composable () -> Unit)?,
    val placeholder: (@Composable () -> Unit)?,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val colors: TextFieldColors,
    val contentPadding: PaddingValues,
    val caseIndex: Int,
) {

    /**
     * The opt-in is required because TextFieldDecorationBox carries the ExperimentalMaterialApi
     * marker.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // caseIndex 0 expects a TextFieldValue and uses only its text, and any other index expects
        // a String. A mismatch throws ClassCastException, for example caseIndex 1 given a
        // TextFieldValue.
        val stringValue = when (caseIndex) {
            0 -> (text as TextFieldValue).text
            else -> text as String
        }
        // The value string only drives decoration state, such as whether the label floats or the
        // placeholder shows. The editable text itself is drawn by innerTextField.
        TextFieldDefaults.TextFieldDecorationBox(
            value = stringValue,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = colors,
            contentPadding = contentPadding,
        )
    }
}
