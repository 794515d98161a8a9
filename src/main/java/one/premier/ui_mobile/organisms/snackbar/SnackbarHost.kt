/*
 * Shows the current snackbar from a SnackbarHostState and dismisses it automatically after its
 * duration. When data is present, the snackbar goes bottom-start on tablets and bottom-centre on
 * phones, and is handed to AnimatedSnackbar together with a remembered list of animation items.
 * Its close button runs the snackbar's own callback and then clears the host.
 */
package one.premier.ui_mobile.organisms.snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalAccessibilityManager
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import one.premier.ui_core.localcomposition.rememberScreenConfiguration
import one.premier.ui_core.snackbar.AnimatedSnackbar
import one.premier.ui_core.snackbar.SnackbarHostProperties.SnackbarAnimationItem
import one.premier.ui_core.snackbar.SnackbarHostState

@Composable
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    val accessibilityManager = LocalAccessibilityManager.current

    val config = rememberScreenConfiguration()

    // With no data the function returns before the remember and effect calls below, so they leave
    // composition; the item list and timer start fresh when the next snackbar arrives.
    val snackbarData = hostState.snackbarData.value ?: return

    // Item list passed to AnimatedSnackbar, kept across recompositions while a snackbar remains
    // shown.
    val showsState = remember { mutableStateOf(persistentListOf<SnackbarAnimationItem>()) }

    LaunchedEffect(Unit) {
        // Each shown snackbar is dismissed once its duration, as the accessibility manager
        // adjusts it, has passed.
        snapshotFlow { hostState.snackbarData.value }.collectLatest { data ->
            if (data != null) {
                // If the data changes before this delay ends, collectLatest cancels it, so an
                // earlier timer never dismisses a newer snackbar.
                delay(data.duration.toMillis(accessibilityManager))
                hostState.dismissSnackbar()
            }
        }
    }

    // The full-size outer box gives the inner box the whole screen to align against, whatever the
    // caller's modifier sets.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The caller's modifier is applied before the alignment.
        Box(
            modifier = Modifier
                .then(modifier)
                .align(
                    if (config.isTablet) {
                        Alignment.BottomStart
                    } else {
                        Alignment.BottomCenter
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            AnimatedSnackbar(
                snackbarAnimationItems = showsState,
                data = snackbarData,
                snackbar = { snackbarModifier ->
                    Snackbar(
                        title = snackbarData.title,
                        isTablet = config.isTablet,
                        modifier = snackbarModifier,
                        subtitle = snackbarData.subTitle.orEmpty(),
                        type = snackbarData.type,
                        onClose = remember(snackbarData, hostState) {
                            {
                                // The snackbar's own handler runs first, then the host clears it;
                                // the lambda is rebuilt only when the data or host changes.
                                snackbarData.onClickCloseButton()
                                hostState.dismissSnackbar()
                            }
                        },
                        params = snackbarData.infoFirstButton,
                        primaryParams = snackbarData.infoSecondButton,
                    )
                }
            )
        }
    }
}
