package one.premier.ui_tv.organisms.snackbar

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.AccessibilityManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import one.premier.ui_core.snackbar.SnackbarHostState

/**
 * Dismisses each snackbar the host shows once its duration, as the accessibility manager adjusts
 * it, has passed (the same timing as the mobile SnackbarHost). Runs until the caller's effect is
 * cancelled.
 */
internal suspend fun snackbarAccessibilityLambda(
    hostState: SnackbarHostState,
    accessibilityManager: AccessibilityManager?,
) {
    snapshotFlow { hostState.snackbarData.value }.collectLatest { data ->
        if (data != null) {
            delay(data.duration.toMillis(accessibilityManager))
            hostState.dismissSnackbar()
        }
    }
}
