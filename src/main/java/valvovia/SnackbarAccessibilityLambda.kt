package valvovia

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.AccessibilityManager

import kotlinx.coroutines.CoroutineScope

import one.premier.ui_core.snackbar.SnackbarHostState

/** Collects snapshots of the snackbar state with the accessibility-aware collector. */
private suspend fun CoroutineScope.snackbarAccessibility(
    snackbarState: SnackbarHostState,
    manager: AccessibilityManager,
) = snapshotFlow(snackbarState::isVisible).collect(SnackbarAccessibilityCollector(manager, snackbarState))
