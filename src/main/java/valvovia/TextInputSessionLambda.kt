/*
 * Runs a platform text input session for a text field. It starts coroutines that restart the input
 * method when an IME notification asks for it and on every emission of an optional flow, builds a
 * cursor anchor controller bound to this scope, and then hands everything to startInputMethod. The
 * return type Nothing means the call can only end by cancellation or by an exception.
 */
package valvovia

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.textInputSession(
    session: PlatformTextInputSession,
    state: TransformedTextFieldState,
    textLayoutState: TextLayoutState,
    imeOptions: ImeOptions,
    receiveContentConfiguration: ReceiveContentConfiguration?,
    onImeAction: ((ImeAction) -> Unit)?,
    onFocusChanged: () -> Unit,
    composeImm: ComposeInputMethodManager,
    updateInputMethodFlow: MutableSharedFlow<Boolean>?,
    viewConfiguration: ViewConfiguration?,
    onKeyboardPresses: (Any?) -> Unit
): Nothing {
    // UNDISPATCHED begins collecting at once in the caller's frame, so the collector is in place
    // before startInputMethod runs.
    launch(start = CoroutineStart.UNDISPATCHED) {
        state.collectImeNotifications { _, _, restartInput ->
            if (restartInput) {
                composeImm.restartInput()
            }
        }
    }
    if (updateInputMethodFlow != null) {
        launch {
            // The emitted Boolean is ignored: every emission, including false, restarts input.
            updateInputMethodFlow.collect {
                composeImm.restartInput()
            }
        }
    }
    // The controller gets this scope, so it shares the session's coroutine lifetime.
    val cursorAnchorInfoController = CursorAnchorInfoController(state, textLayoutState, composeImm, this)
    session.startInputMethod(StartInputMethodBlock(state, imeOptions, receiveContentConfiguration, composeImm, onImeAction, cursorAnchorInfoController, textLayoutState, onFocusChanged, viewConfiguration, onKeyboardPresses))
}
