/*
 * Draws a tappable icon whose click handling and opacity both follow a SwitchButtonState. Only
 * TrackSwitch enables clicks, and the state also picks full, reduced or zero alpha.
 */
package one.premier.features.player.controls.switch_

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

@Composable
fun TrackSwitchButton(
    @DrawableRes iconRes: Int,
    buttonState: SwitchButtonState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = Dp(30f),
    disabledContentAlpha: Float = 0.5f,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The ripple is unbounded, and its radius is half the size, so a 30 dp button ripples in a 15
    // dp circle.
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = modifier
            .size(size)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = size / 2),
                enabled = buttonState == SwitchButtonState.TrackSwitch,
                onClick = onClick,
            ),
        alpha = when (buttonState) {
            SwitchButtonState.TrackSwitch -> 1f
            SwitchButtonState.Disabled -> disabledContentAlpha
            // Invisible still takes up its size in the layout, because only alpha drops to zero.
            // Clicks are off because the state is not TrackSwitch.
            SwitchButtonState.Invisible -> 0f
        },
    )
}
