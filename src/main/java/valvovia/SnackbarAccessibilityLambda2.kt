package valvovia

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.AccessibilityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import one.premier.ui_core.snackbar.SnackbarHostState

class SnackbarAccessibilityLambda2(
    val snackbarHostState: SnackbarHostState,
    val manager: AccessibilityManager
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits again whenever the state it reads changes; collectLatest runs until this
        // scope is cancelled.
        snapshotFlow(SnackbarVisibilityStateFlowLambda(snackbarHostState, 1))
            .collectLatest(SnackbarAutoDismissCollector(manager, snackbarHostState)::emit)
    }
}
