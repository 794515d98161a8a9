package valvovia

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState

// Continuation entry that re-enters collectImeNotifications on the held state.
internal class CollectImeContinuation(private val state: TransformedTextFieldState) {
    suspend fun run(notifyImeListener: TextFieldState.NotifyImeListener): Any? {
        // The state's result is returned as is; suspension and cancellation pass straight through.
        return state.collectImeNotifications(notifyImeListener)
    }
}
