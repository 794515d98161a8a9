/*
 * Forwards each text-field change to the input method: for every old/new value pair that
 * collectImeNotifications reports, it first passes both values to updateState and then reports the
 * selection and composition ranges. The function stays suspended for as long as that collection
 * does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState

suspend fun runImeNotificationCollector(
    state: TransformedTextFieldState,
    composeImm: ComposeInputMethodManager
) {
    state.collectImeNotifications { oldValue, newValue ->
        composeImm.updateState(oldValue, newValue)
        // Using min and max gives ascending ranges even when a selection was made backwards, and a
        // missing composition is sent as -1 for both of its ends.
        composeImm.notifySelectionUpdated(
            oldSelStart = oldValue.selection.min,
            oldSelEnd = oldValue.selection.max,
            newSelStart = newValue.selection.min,
            newSelEnd = newValue.selection.max,
            newCompositionStart = newValue.composition?.min ?: -1,
            newCompositionEnd = newValue.composition?.max ?: -1
        )
    }
}
