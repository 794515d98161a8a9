/*
 * Shows the host state's current snackbar through AnimatedSnackbar, anchored to the top-end corner
 * of a box that fills the screen. Nothing is emitted while the state holds no snackbar data.
 */
package one.premier.ui_tv.organisms.snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalAccessibilityManager
import kotlinx.collections.immutable.persistentListOf
import one.premier.ui_core.snackbar.AnimatedSnackbar
import one.premier.ui_core.snackbar.SnackbarHostProperties.SnackbarAnimationItem
import one.premier.ui_core.snackbar.SnackbarHostState

@Composable
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier
) {
    val accessibilityManager = LocalAccessibilityManager.current
    // This early return takes the effect below out of composition, which cancels it. The effect
    // starts again when snackbar data next appears.
    val currentSnackbarData = hostState.snackbarData.value ?: return
    val transitionStates =
        remember { mutableStateOf(persistentListOf<SnackbarAnimationItem>()) }

    // Because the key is Unit, the effect runs once each time it enters composition. It does not
    // restart for each new snackbar while one stays shown.
    LaunchedEffect(key1 = Unit) {
        snackbarAccessibilityLambda(hostState, accessibilityManager)
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The caller's modifier applies to this inner box only. The outer box always fills the
        // available space.
        Box(modifier = modifier.align(Alignment.TopEnd), contentAlignment = Alignment.TopStart) {
            AnimatedSnackbar(transitionStates, currentSnackbarData) {
                Snackbar(title = currentSnackbarData.title, type = currentSnackbarData.type, modifier = it)
            }
        }
    }
}
