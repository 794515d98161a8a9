/*
 * Draws a clickable play/pause image as the content of an animated transition. The transition's
 * target state is the drawable resource id, so a state change swaps and animates the icon. Taps
 * are forwarded to the view model's onClick through the given interaction source and indication.
 */
package valvovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import ru.renritec.player.ui.playpause.common.viewmodel.PlayPauseViewModel

internal class `RenritecPlayPauseButtonContent`(
    private val modifier: Modifier,
    private val size: Dp,
    private val viewModel: PlayPauseViewModel,
    private val interactionSource: MutableInteractionSource,
    private val indication: Indication?,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        targetState: Int,
    ) {
        // targetState goes straight to painterResource, so every state value must be a valid
        // drawable resource id.
        Image(
            painter = painterResource(targetState),
            contentDescription = "RenritecPlayPauseButton",
            modifier = modifier
                .size(size)
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = remember(viewModel) {
                        // Keyed on viewModel, remember reuses the same reference across
                        // recompositions until the view model changes.
                        viewModel::onClick
                    }
                ),
        )
    }
}
