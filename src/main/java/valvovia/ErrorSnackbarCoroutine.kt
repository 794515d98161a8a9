/*
 * Shows an error-type snackbar with the given message and action label through showSnackbar from
 * the coroutine. Its dismiss button uses a fixed label and SnackbarCloseAction kind 0, and the
 * dismiss block is SharedCallbacks kind 21.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.ui_core.snackbar.SnackbarProperties

class ErrorSnackbarCoroutine(
    private val state: SnackbarHostState,
    private val message: String,
    private val actionLabel: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            type = SnackbarProperties.Type.Error,
            onDismissBlock = SharedCallbacks(21),
            dismissButtonParams = ButtonParams(
                text = "Закрыть",
                onClick = SnackbarCloseAction(state, 0),
            ),
        )
    }
}
