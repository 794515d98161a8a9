/*
 * Draws the play/pause button from a PlayPauseViewModel: the view model's two flows are collected
 * as Compose state, the playing state picks which drawable to show, and a click goes back to the
 * view model's onClick. When the visibility flag is false the button is not drawn. If keepSpace is
 * set, an empty box of the same size holds its place instead.
 */
package ru.renritec.player.ui.playpause.renritec

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.renritec.player.ui.playpause.common.viewmodel.PlayPauseViewModel

@Composable
fun RenritecPlayPauseButton(
    modifier: Modifier = Modifier,
    size: Dp = 44.dp,
    @DrawableRes
    playIcon: Int = R.drawable.ic_renritec_player_play,
    @DrawableRes
    pauseIcon: Int = R.drawable.ic_renritec_player_pause,
    viewModel: PlayPauseViewModel,
    indication: Indication? = ripple(radius = size / 2, bounded = false),
    keepSpace: Boolean = true,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
) {
    // Each new value from either flow recomposes this function, so the icon and visibility follow
    // player callbacks.
    val playingState = viewModel.playingState.collectAsState()
    val isShowing = viewModel.buttonVisibilityState.collectAsState()

    if (isShowing.value) {
        // The icon shows the action a click will take: play while paused, pause while playing.
        val icon = when(playingState.value) {
            PlayPauseViewModel.PlayingState.Paused -> playIcon
            PlayPauseViewModel.PlayingState.Playing -> pauseIcon
        }

        // The transition is keyed on the drawable id, so switching between the play and pause
        // icons animates.
        AnimatedContent(
            targetState = icon,
            modifier = modifier,
        ) { targetIcon ->
            Image(
                painter = painterResource(id = targetIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(size)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = viewModel::onClick,
                    ),
            )
        }
    } else if (keepSpace) {
        // Reserves the button's footprint while it is hidden, so neighbouring controls don't shift
        // when it appears or disappears.
        Spacer(modifier = modifier.size(size))
    }
}
