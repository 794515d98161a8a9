package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The field of [RoundedTextField]: a filled field of the given shape. The text shown is [value]
 * when given, else the text kept in [textFieldState]; input longer than [maxLength] is cut to it
 * and stored in [textFieldState] before [onValueChange] gets it.
 */
@Composable
internal fun TextFieldContent(
    placeholder: String?,
    textFieldState: TextFieldState,
    value: String?,
    maxLength: Int?,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    colors: TextFieldColors,
    contentPadding: PaddingValues,
    textColor: Color,
    shape: Shape,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    singleLine: Boolean,
    maxLines: Int,
) {
    val text = value ?: textFieldState.text
    BasicTextField(
        value = text,
        onValueChange = { newText ->
            val limited = if (maxLength != null) newText.take(maxLength) else newText
            textFieldState.text = limited
            onValueChange(limited)
        },
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.backgroundColor(enabled).value, shape),
        enabled = enabled,
        textStyle = LocalTextStyle.current.copy(color = textColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError = false).value),
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder?.let { { Text(text = it) } },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                shape = shape,
                colors = colors,
                contentPadding = contentPadding,
            )
        }
    )
}
