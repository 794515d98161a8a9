/*
 * Routes one-argument callbacks from a legacy Compose text field to its state, chosen by kind:
 * touch mode, decoration box coordinates, value changes and IME actions.
 */
package valvovia

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function1

internal class TextFieldCallback(
    @JvmField val state: LegacyTextFieldState,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { // TouchMode
                val inTouchMode = p1 as Boolean
                state.isInTouchMode = inTouchMode
                Unit
            }
            1 -> { // DecorationBoxCoords
                val decorationBoxCoords = p1 as LayoutCoordinates
                // Without a layout result the coordinates are dropped.
                state.layoutResult?.decorationBoxCoordinates = decorationBoxCoords
                Unit
            }
            2 -> { // OnValueChange
                val textFieldValue = p1 as TextFieldValue
                val oldValue = state.j
                // Handles and autofill state reset only when the text differs, so a change that
                // only moves the selection keeps them. A null old value counts as a change.
                if (oldValue?.text != textFieldValue.text) {
                    state.handleState = HandleState.None

                    // text changed: drop the autofill flag or its highlight
                    if (state.justAutofilled) {
                        // The first edit after autofill clears only the flag, and a later edit
                        // turns the highlight off.
                        state.justAutofilled = false
                    } else {
                        state.autofillHighlightOn = false
                    }
                }

                // clear preview highlights
                state.selectionPreviewHighlightRange = TextRange.Zero
                state.deletionPreviewHighlightRange = TextRange.Zero

                state.u.invoke(textFieldValue)

                state.b.invalidate()
                Unit
            }
            3 -> { // ImeAction
                val imeAction = p1 as ImeAction
                state.r.runAction(imeAction)
                Unit
            }
            else -> { // PerformKeyboardAction
                // Unlike kind 3, kinds 4 and above return runAction's result instead of Unit.
                val imeAction = p1 as ImeAction
                state.r.runAction(imeAction)
            }
        }
    }
}
