/*
 * Renritec-styled previous button. It reads the same two PrevViewModel flows as the common button,
 * but always draws one icon and uses a configurable alpha for the disabled look. Taps go to the
 * view model's onClick.
 */
package ru.renritec.player.ui.prev.renritec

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

import ru.renritec.player.ui.prev.common.viewmodel.PrevViewModel

@Composable
fun RenritecPrevButton(
    modifier: Modifier = Modifier,
    size: Dp = 44.dp,
    disabledAlpha: Float = 0.5f,
    @DrawableRes iconRes: Int = R.drawable.ic_player_previous,
    viewModel: PrevViewModel,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val visible by viewModel.buttonVisibilityState.collectAsState()
    val state by viewModel.buttonState.collectAsState()
    val enabled = when (state) {
        PrevViewModel.ButtonState.TrackSwitch,
        PrevViewModel.ButtonState.Rewind -> true
        PrevViewModel.ButtonState.Disabled -> false
    }
    // The icon never follows the state; only opacity and clickability do.
    val currentStateIcon = iconRes
    Image(
        painter = painterResource(id = currentStateIcon),
        contentDescription = null,
        modifier = modifier
            .size(size)
            .padding(6.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = size / 2),
                enabled = enabled && visible,
                onClick = viewModel::onClick
            ),
        alpha = if (visible) {
            if (enabled) 1f else disabledAlpha
        } else {
            // Transparent but still sized, so a hidden button keeps its slot.
            0f
        }
    )
}
