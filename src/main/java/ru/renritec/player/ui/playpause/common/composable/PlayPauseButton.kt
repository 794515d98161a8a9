/*
 * Shows a play or pause icon that animates between the two when the view model's playing state
 * changes, and forwards each click to the view model. Visibility is checked first, and a hidden
 * button emits nothing, so it takes up no layout space.
 */
package ru.renritec.player.ui.playpause.common.composable

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import ru.renritec.player.ui.playpause.common.viewmodel.PlayPauseViewModel

@Composable
fun PlayPauseButton(
    @DrawableRes pausedIcon: Int,
    @DrawableRes playingIcon: Int,
    size: Dp,
    viewModel: PlayPauseViewModel,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val visibilityState = viewModel.buttonVisibilityState.collectAsState()
    // The early return comes before playingState is collected, so that flow is only subscribed
    // while the button is visible.
    if (!visibilityState.value) return

    val playingState = viewModel.playingState.collectAsState()
    // The target state is the drawable id, so the animation runs only when the chosen id changes.
    // The clickable has no enabled flag, so taps reach onClick in both states.
    AnimatedContent(
        targetState = when (playingState.value) {
            PlayPauseViewModel.PlayingState.Paused -> pausedIcon
            PlayPauseViewModel.PlayingState.Playing -> playingIcon
        },
        modifier = modifier,
    ) { icon ->
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(size)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, radius = size / 2),
                    onClick = { viewModel.onClick() },
                ),
        )
    }
}
