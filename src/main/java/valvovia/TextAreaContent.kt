/*
 * Lays out a labelled multi-line text area as a column: a label, the editable field and an info
 * line below it. Input passes through a ClickOrTextLimitHandler built from maxChars and
 * onValueChange before it reaches the caller. A decoration box draws the frame from the field
 * state, focus and validation, and shows the placeholder while the text is empty. The bottom line
 * gets the same value, maxChars, help text and validation state, so the field and its info line
 * stay in step.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import one.premier.ui_core.ValidationState
import one.premier.ui_mobile.molecules.textarea.TextAreaBottomInfoLine
import one.premier.ui_mobile.molecules.textarea.TextAreaColors
import one.premier.ui_mobile.molecules.textarea.TextAreaDecorationBox
import one.premier.ui_mobile.molecules.textarea.TextAreaInnerTextField
import one.premier.ui_mobile.molecules.textarea.TextAreaLabel
import one.premier.ui_mobile.molecules.textarea.TextAreaProperties
import one.premier.ui_mobile.molecules.textarea.TextAreaTokens

@Composable
internal fun TextAreaContent(
    label: String,
    tokens: TextAreaTokens,
    colors: TextAreaColors,
    size: TextAreaProperties.Size,
    modifier: Modifier,
    state: TextAreaProperties.State,
    value: TextFieldValue,
    maxChars: Int,
    onValueChange: (TextFieldValue) -> Unit,
    maxLines: Int,
    minLines: Int,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    cursorBrush: SolidColor,
    validationState: ValidationState?,
    helpText: String,
    focusState: State<Boolean>,
    placeholder: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label colour takes no state, unlike the input text colour, which depends on the
        // state.
        TextAreaLabel(
            text = label,
            color = colors.label(),
            style = tokens.labelTypography(size),
            tokens = tokens,
        )
        // tokens.height is only a minimum, so the field can grow taller as lines are added, up to
        // maxLines.
        val fieldModifier = modifier.defaultMinSize(minHeight = tokens.height)
        val textStyle = tokens.inputTypography(colors.text(state))
        // Keyed on both maxChars and onValueChange, so a new limit or a new callback builds a new
        // handler; without these keys the field would keep using the first limit and callback it
        // was given.
        val onValueChangeForBasicTextField = remember(
            key1 = maxChars,
            key2 = onValueChange,
        ) {
            ClickOrTextLimitHandler(
                maxChars,
                onValueChange
            )
        }
        // Editing is allowed only in the Default state; any other state disables the field, so it
        // can neither be focused nor changed.
        BasicTextField(
            value = value,
            onValueChange = onValueChangeForBasicTextField,
            modifier = fieldModifier,
            enabled = state == TextAreaProperties.State.Default,
            textStyle = textStyle,
            singleLine = false,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                TextAreaDecorationBox(
                    state = state,
                    isFocused = focusState.value,
                    tokens = tokens,
                    colors = colors,
                    validationState = validationState,
                ) {
                    // The placeholder stands in the field while it is empty.
                    TextAreaInnerTextField(
                        modifier = Modifier.weight(1f),
                        state = state,
                        tokens = tokens,
                        colors = colors,
                        showPlaceholder = value.text.isEmpty(),
                        placeholder = placeholder,
                        innerTextField = innerTextField,
                    )
                }
            },
        )
        // Gets the raw value rather than the transformed text, along with maxChars, so the info
        // line works from what the user typed.
        TextAreaBottomInfoLine(
            value = value,
            size = size,
            validationState = validationState,
            tokens = tokens,
            colors = colors,
            maxChars = maxChars,
            supportingText = helpText,
        )
    }
}
