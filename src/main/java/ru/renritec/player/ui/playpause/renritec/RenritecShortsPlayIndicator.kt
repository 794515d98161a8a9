/*
 * Shows an icon over shorts content only while the view model reports the control as visible and
 * the player as paused. Both flows from the view model are collected as Compose state. The icon
 * has no click handling.
 */
package ru.renritec.player.ui.playpause.renritec

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import ru.renritec.player.ui.playpause.common.viewmodel.PlayPauseViewModel

@Composable
fun RenritecShortsPlayIndicator(
    @DrawableRes icon: Int,
    size: Dp,
    viewModel: PlayPauseViewModel,
    modifier: Modifier = Modifier,
) {
    val visibilityState = viewModel.buttonVisibilityState.collectAsState()
    val playingState = viewModel.playingState.collectAsState()

    val isVisible = visibilityState.value

    // The transition is keyed only on visibility. The paused check is made inside the content, so
    // a play/pause change while visible just adds or removes the image.
    AnimatedContent(
        targetState = isVisible,
        modifier = modifier,
    ) { _ ->
        // The indicator is shown only while the player is visible and paused
        if (visibilityState.value && playingState.value == PlayPauseViewModel.PlayingState.Paused) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(size),
            )
        }
    }
}
