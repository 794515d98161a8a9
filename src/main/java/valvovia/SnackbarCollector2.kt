/*
 * Collects snackbar data. For each non-null value it waits for the value's duration, converted to
 * milliseconds with the accessibility manager, then dismisses the host's snackbar. A null value
 * does nothing.
 */
package valvovia

import androidx.compose.ui.platform.AccessibilityManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import one.premier.ui_core.snackbar.SnackbarHostProperties
import one.premier.ui_core.snackbar.SnackbarHostState

class SnackbarCollector2(
    private val accessibilityManager: AccessibilityManager,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<SnackbarHostProperties.SnackbarData?> {
    override suspend fun emit(value: SnackbarHostProperties.SnackbarData?) {
        value?.run {
            val delayValue = duration.toMillis(accessibilityManager)
            // emit does not return until the snackbar is dismissed. If collection is cancelled
            // during the wait, dismissSnackbar never runs.
            delay(delayValue)
            snackbarHostState.dismissSnackbar()
        }
    }
}
