/*
 * Shows a fullscreen toggle image driven by a FullscreenViewModel. It collects the model's
 * visibility flow and, only while that flow is true, collects the button state flow. It maps that
 * state to one of the two drawables the caller passes in and animates between them. Clicks go to
 * the model's onClicked, which decides what the player does.
 */
package ru.renritec.player.ui.fullscreen.common.composable

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.renritec.player.ui.fullscreen.common.viewmodel.FullscreenViewModel

@Composable
fun FullscreenButton(
    @DrawableRes goToFullscreenIcon: Int,
    @DrawableRes exitFullscreenIcon: Int,
    viewModel: FullscreenViewModel,
    modifier: Modifier = Modifier,
) {
    // Collected first, so while this is false nothing below runs and the button state flow is
    // never collected.
    val visibilityState by viewModel.buttonVisibilityState.collectAsState()
    if (visibilityState) {
        val buttonState by viewModel.buttonState.collectAsState()

        // The when is exhaustive over the two sealed subclasses, so it needs no else branch.
        @DrawableRes val icons = when (buttonState) {
            FullscreenViewModel.FullscreenButtonState.GoToFullscreen -> goToFullscreenIcon
            FullscreenViewModel.FullscreenButtonState.ExitFullscreen -> exitFullscreenIcon
        }

        // Keyed on the resource id, so if both icon parameters are the same drawable, a state
        // change starts no animation.
        AnimatedContent(
            targetState = icons,
            modifier = modifier,
        ) { frameState ->
            val interactionSource = remember { MutableInteractionSource() }
            // Draws frameState rather than icons, so each animated frame keeps the icon it was
            // created for while the other one transitions out.
            Image(
                painter = painterResource(id = frameState),
                contentDescription = null,
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = viewModel::onClicked,
                ),
            )
        }
    }
}
