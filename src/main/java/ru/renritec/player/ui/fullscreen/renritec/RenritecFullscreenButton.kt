/*
 * Stateless Compose button that picks one of two drawables from a FullscreenButtonState and draws
 * it as a clickable image of the given size. The caller owns the state and must change it inside
 * onClick, because a click only invokes the callback.
 */
package ru.renritec.player.ui.fullscreen.renritec

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun RenritecFullscreenButton(
    modifier: Modifier = Modifier,
    size: Dp = 44.dp,
    @DrawableRes goIcon: Int = R.drawable.ic_go_to_fullscreen,
    @DrawableRes exitIcon: Int = R.drawable.ic_exit_fullscreen,
    currentState: FullscreenButtonState,
    onClick: () -> Unit = {},
) {
    // The when has no else branch over a sealed class, so adding a new state stops compilation
    // until a branch is added here.
    val iconRes = when (currentState) {
        FullscreenButtonState.GoToFullscreen -> goIcon
        FullscreenButtonState.ExitFullscreen -> exitIcon
    }
    // Animates the switch between the "go to" and "exit" fullscreen icons
    AnimatedContent(targetState = iconRes, modifier = modifier) { icon ->
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(size)
                .clickable(onClick = onClick),
        )
    }
}
