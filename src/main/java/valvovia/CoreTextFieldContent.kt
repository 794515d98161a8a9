/*
 * Lays out the inner part of a legacy core text field. It builds a height constraint from the
 * state and the line limits, then chains scrolling and the caller's decoration, layout and focus
 * modifiers onto it. SimpleLayout then hosts a remembered composable content lambda, built from
 * the selection manager, the current value, the editing flags and the offset mapping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.heightInLines
import androidx.compose.foundation.text.selection.SimpleLayout
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.textFieldMinSize
import androidx.compose.foundation.text.textFieldScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density

@Composable
fun CoreTextFieldContent(
    state: LegacyTextFieldState,
    textStyle: TextStyle,
    minLines: Int,
    maxLines: Int,
    scrollerPosition: TextFieldScrollerPosition,
    value: TextFieldValue,
    visualTransformation: VisualTransformation,
    modifier: Modifier,
    decorationModifier: Modifier,
    layoutModifier: Modifier,
    focusModifier: Modifier,
    bringIntoViewRequester: BringIntoViewRequester,
    selectionManager: TextFieldSelectionManager,
    enabled: Boolean,
    readOnly: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    offsetMapping: OffsetMapping,
    density: Density
) {
    // The single-line minimum height from the state applies first, then the minLines to maxLines
    // range measured with textStyle, so both lower bounds are in place before scrolling is added.
    val heightModifier = Modifier
        .heightIn(min = state.minHeightForSingleLineField)
        .heightInLines(textStyle, minLines, maxLines)
    // The provider is keyed on state, so it is recreated only when a different
    // LegacyTextFieldState instance is passed, not on every recomposition.
    val textLayoutResultProvider = remember(state) { TextFieldStateLambda(state, 3) }
    // Modifiers take effect in chain order. Moving scrolling, minimum size or bring-into-view
    // relative to the height limits changes which constraints each of them sees.
    SimpleLayout(
        modifier = heightModifier
            .textFieldScroll(scrollerPosition, value, visualTransformation, textLayoutResultProvider)
            .then(modifier)
            .then(decorationModifier)
            .textFieldMinSize(textStyle)
            .then(layoutModifier)
            .then(focusModifier)
            .bringIntoViewRequester(bringIntoViewRequester),
        content = rememberComposableLambda(
            1412697320,
            true,
            TextFieldInnerContent(
                selectionManager,
                state,
                enabled,
                readOnly,
                onValueChange,
                value,
                offsetMapping,
                density,
                maxLines
            )
        ) as @Composable () -> Unit
    )
}
