/*
 * Draws a text field with an error line under it. The stroke color and width come from two inputs:
 * whether the given TextFieldState holds an error and whether the field has focus. StyledTextField
 * works out those colors and widths on each composition and provides the selection colors through
 * a composition local. It then hands everything to StyledTextFieldContent. An effect keyed on the
 * state and its error resolves the text through getErrorMessage and writes it into
 * state.errorMessage, which the Text under the field reads. ErrorIconComponent is a separate
 * helper that draws the rounded error icon in a given color.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.notifications.handheld.R

internal const val NICKNAME_TEXT_FIELD_TAG = "nicknameTextField"

@Composable
internal fun ErrorIconComponent(color: Color) {
    // The icon is decorative only: with a null contentDescription, accessibility services skip it.
    Icon(
        painter = rememberVectorPainter(Icons.Rounded.Error),
        contentDescription = null,
        tint = color
    )
}

/**
 * onValueChange is passed straight to the content composable, and nothing from it is stored here.
 * Styling depends only on state.error and focus.
 */
@Composable
@Suppress("LongMethod")
internal fun StyledTextField(
    modifier: Modifier = Modifier,
    width: Dp? = null,
    state: TextFieldState = remember { TextFieldState() },
    handler: IErrorHandler? = null,
    fieldHeight: Dp = 0.dp,
    label: String? = null,
    labelColor: Color = PremierTheme.colors.colorTextSecondary,
    placeholderText: String = "",
    trailingText: String? = null,
    placeholderColor: Color = PremierTheme.colors.colorTextSecondary,
    textStyle: TextStyle = LocalTextStyle.current,
    contentColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    onValueChange: (String) -> Unit
) {
    // The same interaction source goes to the content composable, so focus events from the inner
    // field drive isFocused here.
    val source = remember { MutableInteractionSource() }
    val isFocused by source.collectIsFocusedAsState()
    val colorControlPrimary = PremierTheme.colors.colorControlPrimary
    // This is the default focused indicator color. It is reassigned below, and an error takes
    // precedence over focus: with both an error and focus, the indicator uses colorError, not
    // colorControlPrimary.
    var indicatorColor = colorResource(R.color.white)
    val colorError = PremierTheme.colors.colorError
    var unfocusedIndicatorColor = colorResource(gpm.tnt_premier.uikit.R.color.gray_dark)
    val hasError = state.error != null
    val unfocusedStrokeWidth = 1.dp
    var strokeWidth = 2.dp
    // With an error, both the focused and unfocused indicator colors become colorError, so the
    // field stays red whatever its focus.
    if (hasError) {
        indicatorColor = colorError
    } else if (isFocused) {
        indicatorColor = colorControlPrimary
    }
    if (hasError) {
        unfocusedIndicatorColor = colorError
    }
    // Width depends only on focus, not on error. A focused field gets 2.dp and an unfocused one
    // 1.dp, so an unfocused field with an error is drawn at 1.dp in colorError.
    if (!isFocused) {
        strokeWidth = unfocusedStrokeWidth
    }

    val transparent = Color.Transparent
    // Takes the dimension's numeric value and reinterprets it as sp, so a 12dp resource becomes
    // 12.sp for the error text.
    val textSize = dimensionResource(gpm.tnt_premier.R.dimen.text_filed_error_font_size).value.sp

    // Selection handles use the primary control color, and the selection highlight uses the same
    // color at 40% alpha.
    val selectionColors = TextSelectionColors(
        handleColor = colorControlPrimary,
        backgroundColor = colorControlPrimary.copy(alpha = 0.4f)
    )

    val colorTextSecondary = PremierTheme.colors.colorTextSecondary

    // The label is rendered by the field content, only when a label text is given
    val labelContent: (@Composable () -> Unit)? = if (label != null) {
        { Text(text = label, color = labelColor) }
    } else {
        null
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The selection colors apply only inside this provider, meaning to the field content and
        // not to the error text below.
        CompositionLocalProvider(
            LocalTextSelectionColors provides selectionColors
        ) {
            StyledTextFieldContent(
                placeholderText = placeholderText,
                state = state,
                strokeWidth = strokeWidth,
                strokeColor = indicatorColor,
                width = width,
                fieldHeight = fieldHeight,
                contentColor = contentColor,
                transparent = transparent,
                cursorColor = colorControlPrimary,
                unfocusedIndicatorColor = unfocusedIndicatorColor,
                placeholderColor = placeholderColor,
                onValueChange = onValueChange,
                singleLine = singleLine,
                textStyle = textStyle,
                label = labelContent,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                enabled = enabled,
                maxLines = maxLines,
                source = source,
                textColor = placeholderColor,
                trailingText = trailingText,
                hasError = hasError,
                errorColor = colorError
            )
        }

        // Keyed on the state object and its error, so this runs again when a different state is
        // passed or the error changes. It
        // overwrites errorMessage with the handler's text when there is an error and the handler
        // yields one; otherwise the existing message stays.
        LaunchedMainEffect(state, state.error) {
            state.errorMessage = getErrorMessage(state.error, state.errorMessage, handler)
        }
        // This Text is composed even without an error and shows whatever errorMessage holds. When
        // the error clears, the effect writes back the existing message unchanged.
        Text(
            text = state.errorMessage,
            color = colorError,
            fontSize = textSize
        )
    }
}

// Uses the handler's message for the error, falling back to the given message when there is none
private fun getErrorMessage(error: Throwable?, defaultMessage: String, handler: IErrorHandler?): String {
    // Both an error and a handler are needed before the handler is asked. A missing either one
    // returns the default as is.
    if (error != null && handler != null) {
        val message = handler.handleWithMessage(error, "StyledTextField")
        if (message != null) {
            return message
        }
    }
    // For example, with a null error this returns defaultMessage, so the effect writes the same
    // value back into state.errorMessage.
    return defaultMessage
}
