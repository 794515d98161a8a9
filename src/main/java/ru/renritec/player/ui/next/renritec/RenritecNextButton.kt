/*
 * Draws the next-track icon as a clickable image whose enabled state, visibility and opacity come
 * from NextViewModel's two state flows, and sends each click to the view model's onClick.
 * Collecting both flows makes the button recompose whenever either one changes.
 */
package ru.renritec.player.ui.next.renritec

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.renritec.player.ui.next.common.viewmodel.NextViewModel

@Composable
fun RenritecNextButton(
    modifier: Modifier = Modifier,
    size: Dp = 44.dp,
    alpha: Float = 0.5f,
    @DrawableRes icon: Int = R.drawable.ic_player_next,
    viewModel: NextViewModel,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val playButtonState by viewModel.buttonState.collectAsState()
    val isVisible by viewModel.buttonVisibilityState.collectAsState()
    // TrackSwitch and Rewind both make the button clickable, and Disabled blocks it.
    val isEnabled = when (playButtonState) {
        NextViewModel.ButtonState.TrackSwitch, NextViewModel.ButtonState.Rewind -> true
        NextViewModel.ButtonState.Disabled -> false
    }
    // The modifiers apply size, then padding, then clickable. With the 44 dp default, the click
    // target is the inner 32 dp area, while the unbounded ripple reaches 22 dp across the whole
    // box.
    Image(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = modifier
            .size(size)
            .padding(6.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = size / 2),
                enabled = isEnabled && isVisible,
                onClick = viewModel::onClick,
            ),
        alpha = when {
            // A hidden button checks visibility first and gets alpha 0. It still takes up layout
            // space, and its click is turned off through isVisible.
            !isVisible -> 0f
            // An enabled button is fully opaque. A visible but disabled one uses the alpha
            // parameter, which is 0.5 by default.
            isEnabled -> 1f
            else -> alpha
        },
    )
}
