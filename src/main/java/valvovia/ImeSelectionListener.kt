/*
 * Forwards text-field changes to the input method manager. A restart request always wins,
 * unchanged selection and composition cause no call, and otherwise the new ranges are sent.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_INTERFACE",
    "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_PARAMETER_TYPE",
)

package valvovia

import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager

class ImeSelectionListener(
    @JvmField val imm: ComposeInputMethodManager,
) : TextFieldState.NotifyImeListener {

    override fun onChange(
        oldValue: TextFieldCharSequence,
        newValue: TextFieldCharSequence,
        restartInputImeCalled: Boolean,
    ) {
        val oldSelection = oldValue.selection
        val oldComposition = oldValue.composition
        val newSelection = newValue.selection
        val newComposition = newValue.composition
        // This is checked before the comparison, so a restart happens even when the ranges are
        // unchanged.
        if (restartInputImeCalled) {
            imm.restartInput()
            return
        }
        if (oldSelection == newSelection && oldComposition == newComposition) {
            return
        }
        // A missing composition is sent as -1 for both ends: selection 3..5 with no composition
        // gives (3, 5, -1, -1).
        imm.updateSelection(
            newSelection.min,
            newSelection.max,
            newComposition?.min ?: -1,
            newComposition?.max ?: -1,
        )
    }
}
