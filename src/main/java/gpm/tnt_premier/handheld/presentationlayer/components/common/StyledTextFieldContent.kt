package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The field of [StyledTextField]: a transparent field underlined by a line [strokeWidth] thick,
 * of [strokeColor] while focused and of [unfocusedIndicatorColor] otherwise. The text is kept in
 * [state]. An error shows the error icon at the end, else [trailingText] when given.
 */
@Composable
internal fun StyledTextFieldContent(
    placeholderText: String,
    state: TextFieldState,
    strokeWidth: Dp,
    strokeColor: Color,
    width: Dp?,
    fieldHeight: Dp,
    contentColor: Color,
    transparent: Color,
    cursorColor: Color,
    unfocusedIndicatorColor: Color,
    placeholderColor: Color,
    onValueChange: (String) -> Unit,
    singleLine: Boolean,
    textStyle: TextStyle,
    label: (@Composable () -> Unit)?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    enabled: Boolean,
    maxLines: Int,
    source: MutableInteractionSource,
    textColor: Color,
    trailingText: String?,
    hasError: Boolean,
    errorColor: Color,
) {
    val isFocused by source.collectIsFocusedAsState()
    val lineColor = if (isFocused) strokeColor else unfocusedIndicatorColor
    val sizeModifier = (if (width != null) Modifier.width(width) else Modifier.fillMaxWidth())
        .then(if (fieldHeight > 0.dp) Modifier.height(fieldHeight) else Modifier)
    val trailing: (@Composable () -> Unit)? = when {
        hasError -> { { ErrorIconComponent(errorColor) } }
        trailingText != null -> { { Text(text = trailingText, color = textColor) } }
        else -> null
    }
    TextField(
        value = state.text,
        onValueChange = { newText ->
            state.text = newText
            onValueChange(newText)
        },
        modifier = sizeModifier
            .testTag(NICKNAME_TEXT_FIELD_TAG)
            .drawBehind {
                val stroke = strokeWidth.toPx()
                val y = size.height - stroke / 2
                drawLine(lineColor, Offset(0f, y), Offset(size.width, y), stroke)
            },
        enabled = enabled,
        textStyle = textStyle,
        label = label,
        placeholder = { Text(text = placeholderText, color = placeholderColor) },
        trailingIcon = trailing,
        isError = hasError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = source,
        colors = TextFieldDefaults.textFieldColors(
            textColor = contentColor,
            backgroundColor = transparent,
            cursorColor = cursorColor,
            errorCursorColor = errorColor,
            focusedIndicatorColor = transparent,
            unfocusedIndicatorColor = transparent,
            disabledIndicatorColor = transparent,
            errorIndicatorColor = transparent,
            placeholderColor = placeholderColor,
        ),
    )
}
