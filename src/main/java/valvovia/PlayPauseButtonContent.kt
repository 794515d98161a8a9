/*
 * Draws the play/pause icon as an image whose taps go to the view model's onClick. The caller
 * supplies the interaction source, so press state can be observed or shared outside this function.
 * Being an extension on AnimatedContentScope, it can only be called inside animated content.
 */
package valvovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import ru.renritec.player.ui.playpause.common.viewmodel.PlayPauseViewModel

// Animated content of the play/pause button: the clickable icon for the current state.
@Composable
fun AnimatedContentScope.PlayPauseButtonContent(
    iconRes: Int,
    modifier: Modifier,
    iconSize: Dp,
    viewModel: PlayPauseViewModel,
    interactionSource: MutableInteractionSource,
) {
    // The ripple radius equals iconSize and is unbounded, so a 24 dp icon gets a ripple 48 dp
    // across, twice its width.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier
            .size(iconSize)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = iconSize),
                onClick = viewModel::onClick,
            ),
    )
}
