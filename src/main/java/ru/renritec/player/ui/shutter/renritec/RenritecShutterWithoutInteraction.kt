/*
 * Fades the caller's content in and out over 200 ms and follows only the view model's visibility
 * flow, with no tap handling. The shutter therefore appears or disappears only when other code
 * changes the view model, for example through hide, a player state change or a timer.
 */
package ru.renritec.player.ui.shutter.renritec

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import ru.renritec.player.ui.shutter.common.viewmodel.ShutterViewModel

@Composable
fun RenritecShutterWithoutInteraction(
    modifier: Modifier = Modifier,
    viewModel: ShutterViewModel,
    content: @Composable BoxScope.() -> Unit
) {
    val shutterVisibilityState by viewModel.shutterVisibilityState.collectAsState()
    AnimatedVisibility(
        visible = shutterVisibilityState,
        enter = fadeIn(tween(200)),
        exit = fadeOut(tween(200)),
        content = {
            Box(
                modifier = modifier
            ) {
                content()
            }
        },
    )
}
