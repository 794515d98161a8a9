/*
 * Draws the previous-track button from two PrevViewModel flows, the button state and the
 * visibility flag. Both are collected as Compose state, so each new value recomposes the image,
 * and a tap goes straight to the view model's onClick, which picks the action.
 */
package ru.renritec.player.ui.prev.common.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import ru.renritec.player.ui.prev.common.viewmodel.PrevViewModel
import ru.renritec.player.ui.utils.conditional

@Composable
fun PrevButton(
    @DrawableRes iconRes: Int,
    @DrawableRes rewindIconRes: Int = iconRes,
    size: Dp,
    viewModel: PrevViewModel,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val visible by viewModel.buttonVisibilityState.collectAsState()
    val state by viewModel.buttonState.collectAsState()
    // Disabled is the only state that turns clicks off; the when covers every ButtonState, so a
    // new state must be handled here before it compiles.
    val enabled = when (state) {
        PrevViewModel.ButtonState.TrackSwitch,
        PrevViewModel.ButtonState.Rewind -> true
        PrevViewModel.ButtonState.Disabled -> false
    }
    // Only Rewind shows rewindIconRes, and that defaults to iconRes, so a caller passing one icon
    // sees no icon change between states.
    val currentStateIcon = when (state) {
        PrevViewModel.ButtonState.TrackSwitch,
        PrevViewModel.ButtonState.Disabled -> iconRes
        else -> rewindIconRes
    }
    Image(
        painter = painterResource(id = currentStateIcon),
        contentDescription = null,
        modifier = modifier
            .size(size)
            // Only an enabled, visible button reacts to clicks.
            .conditional(enabled && visible) {
                clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, radius = size / 2),
                    onClick = viewModel::onClick
                )
            },
        alpha = if (visible) {
            if (enabled) 1f else 0.5f
        } else {
            // Fully transparent but still sized, so a hidden button keeps its place in the layout.
            0f
        }
    )
}
