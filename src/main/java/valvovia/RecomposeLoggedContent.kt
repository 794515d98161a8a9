/*
 * Draws one icon button as the content lambda of an AnimatedContent whose target state is a
 * drawable resource id. Each time the target changes, invoke receives the new id and paints that
 * resource at size dp. The button has an unbounded ripple whose radius is the same size and uses
 * the shared interaction source passed in. The kind value picks which view model method handles
 * the click, and it also decides the type the view model is cast to. All of these properties are
 * fixed at construction, so only the icon id changes between calls.
 */
package valvovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import one.premier.features.player.controls.models.HeaderMuteViewModel

import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel
import ru.renritec.player.ui.playpause.common.viewmodel.PlayPauseViewModel

/**
 * Animated icon button content: kind 0 is the header mute button,
 * any other kind is the play/pause button.
 */
class RecomposeLoggedContent(
    val size: Float,
    val kind: Int,
    val interactionSource: MutableInteractionSource,
    val viewModel: PlaybackComponentWithListenerViewModel,
) : @Composable AnimatedContentScope.(Int) -> Unit {
    /**
     * The scope is not used; only the icon id changes what is drawn.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, iconRes: Int) {
        // kind and viewModel must agree: for example, kind 0 with a PlayPauseViewModel fails the
        // cast below with a ClassCastException.
        when (kind) {
            0 -> {
                // The cast runs on every recomposition, before the Image is built.
                val muteViewModel = viewModel as HeaderMuteViewModel
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "RenritecMuteButton",
                    modifier = Modifier
                        .size(size.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false, radius = size.dp),
                            onClick = muteViewModel::onMuteClick,
                        ),
                )
            }

            else -> {
                // Any kind other than 0 (for example 1 or -1) lands here and needs a
                // PlayPauseViewModel.
                val playPauseViewModel = viewModel as PlayPauseViewModel
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "RenritecPlayPauseButton",
                    modifier = Modifier
                        .size(size.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false, radius = size.dp),
                            onClick = playPauseViewModel::onPlayPauseClick,
                        ),
                )
            }
        }
    }
}
