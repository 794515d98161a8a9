package valvovia

import androidx.compose.ui.platform.AccessibilityManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import one.premier.ui_core.snackbar.SnackbarHostProperties
import one.premier.ui_core.snackbar.SnackbarHostState

/**
 * Dismisses each shown snackbar once its duration has passed. The wait is converted to
 * milliseconds through the accessibility manager.
 */
class SnackbarAutoDismissCollector(
    private val accessibilityManager: AccessibilityManager,
    private val hostState: SnackbarHostState,
) : FlowCollector<SnackbarHostProperties.SnackbarData?> {
    /**
     * emit suspends for the whole delay. If the collecting coroutine is cancelled during the wait,
     * delay throws and the dismiss is skipped. A null value does nothing.
     */
    override suspend fun emit(value: SnackbarHostProperties.SnackbarData?) {
        if (value != null) {
            delay(value.duration.toMillis(accessibilityManager))
            hostState.dismissSnackbar()
        }
    }
}
