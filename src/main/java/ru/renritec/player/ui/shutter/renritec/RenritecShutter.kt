/*
 * Gives the same tap-toggled, 200 ms fading shutter as the common one, except that the content
 * runs as a BoxScope extension, so children can use Box alignment. A tap calls the view model's
 * click handler first, which for RenritecShutterViewModel also restarts the auto-hide timer, and
 * then the caller's onTap with the same offset.
 */
package ru.renritec.player.ui.shutter.renritec

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import ru.renritec.player.ui.shutter.common.viewmodel.ShutterViewModel

@Composable
fun RenritecShutter(
    modifier: Modifier = Modifier,
    viewModel: ShutterViewModel,
    onTap: ((Offset) -> Unit)? = {},
    content: @Composable BoxScope.() -> Unit
) {
    val shutterVisibilityState by viewModel.shutterVisibilityState.collectAsState()
    val onShutterTap by rememberUpdatedState<(Offset) -> Unit> { viewModel.onShutterClicked() }
    // This is held as updated state so the long-lived gesture handler always reaches the latest
    // onTap without restarting pointer input. A null onTap is ignored.
    val onTapUpdated by rememberUpdatedState<(Offset) -> Unit> { onTap?.invoke(it) }
    AnimatedVisibility(
        visible = shutterVisibilityState,
        enter = fadeIn(tween(200)),
        exit = fadeOut(tween(200)),
        content = {
            Box(
                modifier = modifier.pointerInput(viewModel) {
                    // The view model runs before onTap, so the callback observes the new
                    // visibility. The detector restarts only when a different view model instance
                    // is passed.
                    detectTapGestures(
                        onTap = { offset ->
                            onShutterTap(offset)
                            onTapUpdated(offset)
                        },
                    )
                },
            ) {
                content()
            }
        },
    )
}
