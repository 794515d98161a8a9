/*
 * Shows the caller's content over the player only while the view model's visibility flow is true,
 * fading it in and out over 200 ms. A tap on the shown area first asks the view model to toggle
 * visibility and then hands the same tap position to the optional onTap, so that callback sees the
 * state the view model just wrote.
 */
package ru.renritec.player.ui.shutter.common.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import ru.renritec.player.ui.shutter.common.viewmodel.ShutterViewModel

@Composable
fun Shutter(
    modifier: Modifier = Modifier,
    viewModel: ShutterViewModel,
    onTap: ((Offset) -> Unit)? = {},
    content: @Composable () -> Unit
) {
    val shutterVisibilityState by viewModel.shutterVisibilityState.collectAsState()
    val onShutterTap by rememberUpdatedState<(Offset) -> Unit> { viewModel.onShutterClicked() }
    // Both handlers go through rememberUpdatedState because pointerInput is keyed only on
    // viewModel. Its gesture coroutine is not restarted on recomposition, so without this it would
    // keep calling the onTap from the first composition. A null onTap does nothing.
    val onTapUpdated by rememberUpdatedState<(Offset) -> Unit> { onTap?.invoke(it) }
    AnimatedVisibility(
        visible = shutterVisibilityState,
        enter = fadeIn(tween(200)),
        exit = fadeOut(tween(200)),
        content = {
            Box(
                modifier = modifier.pointerInput(viewModel) {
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
