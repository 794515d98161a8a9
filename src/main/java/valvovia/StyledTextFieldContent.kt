/*
 * Draws an optional caption and then an AtomTextField bound to state.text, passing edits through a
 * remembered TextFieldCallbackHandler. The field's modifier stacks a drawn decoration, full width,
 * an optional height, top padding and a fixed test tag. Colors go by slot, not by parameter name:
 * cursorColor fills the background and both indicators, disabledColor becomes the cursor,
 * focusedIndicatorColor the focused label and unfocusedIndicatorColor the placeholder.
 * leadingContent fills the label slot, placeholderText the placeholder, and showPlaceholder with
 * placeholderTint the trailing icon.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.handheld.presentationlayer.components.common.TextFieldState
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.mobile.widgets.AtomTextField

internal class StyledTextFieldContent(
    private val label: String?,
    private val state: TextFieldState,
    private val strokeWidth: Float,
    private val strokeColor: Color,
    private val fieldHeight: Dp?,
    private val topPadding: Float,
    private val textColor: Color,
    private val cursorColor: Color,
    private val disabledColor: Color,
    private val focusedIndicatorColor: Color,
    private val unfocusedIndicatorColor: Color,
    private val onValueChange: (String) -> Unit,
    private val enabled: Boolean,
    private val textStyle: TextStyle,
    private val leadingContent: @Composable () -> Unit,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val interactionSource: MutableInteractionSource,
    private val captionColor: Color,
    private val placeholderText: String,
    private val showPlaceholder: Boolean,
    private val placeholderTint: Color
) {

    @Composable
    operator fun invoke() {
        // A null label skips the caption entirely, leaving only the field.
        label?.let {
            AtomTextBodyCaption(it, color = captionColor)
        }

        // The field shows the text that state holds at this composition.
        val text: String = state.text

        val newModifier = Modifier

        // Memoization based on strokeWidth and strokeColor
        val drawerLambda = remember(strokeWidth, strokeColor) {
            DecorationDrawer(5, strokeColor, strokeWidth)
        }
        val borderModifier = newModifier.drawBehind(drawerLambda).fillMaxWidth()

        // With a null fieldHeight no height is set, so the field keeps its own measured height.
        val heightModifier = fieldHeight?.let {
            borderModifier.then(newModifier.height(it))
        } ?: borderModifier

        // topPadding is read as dp, so 8f gives 8.dp of top space; because it comes after
        // drawBehind, the decoration also covers the padded area.
        val paddingModifier = heightModifier.padding(top = topPadding.dp)

        val finalModifier = paddingModifier.testTag("nicknameTextField")

        // Define color scheme
        val colorScheme = TextFieldDefaults.textFieldColors(
            textColor = textColor,
            backgroundColor = cursorColor,
            cursorColor = disabledColor,
            focusedIndicatorColor = cursorColor,
            unfocusedIndicatorColor = cursorColor,
            focusedLabelColor = focusedIndicatorColor,
            placeholderColor = unfocusedIndicatorColor
        )

        // Callback lambda
        val valueChangeLambda = remember(state, onValueChange) {
            // Keyed on state and onValueChange, so recompositions with the same pair reuse one
            // callback instance.
            TextFieldCallbackHandler(state, onValueChange, 1)
        }

        // --- Call to the TextField Composable ---
        AtomTextField(
            text,
            valueChangeLambda,
            finalModifier,
            enabled,
            textStyle = textStyle,
            label = leadingContent,
            placeholder = { ComposableContentLambda3(placeholderText, 3)() },
            trailingIcon = { TextFieldPlaceholderLambda(showPlaceholder, placeholderTint)() },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            interactionSource = interactionSource,
            colors = colorScheme
        )
    }
}
