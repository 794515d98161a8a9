/*
 * Draws the player header's mute toggle from two flows of HeaderMuteViewModel. Both flows are
 * collected with collectAsStateWithLifecycle, so collection pauses while the lifecycle is below
 * started. The muted flag chooses between two drawable ids, and AnimatedContent animates each
 * swap. The button draws a dark radial glow under a faint gradient circle border. While the button
 * is hidden, an optional Spacer holds its place.
 */
package one.premier.features.player.controls

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import gpm.tnt_premier.uikit.R
import one.premier.features.player.controls.models.HeaderMuteViewModel

/**
 * Mute toggle for the player header. A click calls onClickButton, and the icon follows
 * mutedState rather than any local state.
 */
@Composable
internal fun HeaderMuteButton(
    modifier: Modifier = Modifier,
    iconSize: Dp = 48.dp,
    @DrawableRes mutedIcon: Int = R.drawable.ic_header_controls_muted,
    @DrawableRes unmutedIcon: Int = R.drawable.ic_header_controls_unmuted,
    viewModel: HeaderMuteViewModel,
    showPlaceholder: Boolean = true,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Each emission of mutedState triggers recomposition, and the boolean decides which drawable
    // id becomes the animation target.
    val muted by viewModel.mutedState.collectAsStateWithLifecycle()
    // Visibility is a separate flow, so showing or hiding the button does not depend on the muted
    // value.
    val buttonVisible by viewModel.buttonVisibilityState.collectAsStateWithLifecycle()
    if (buttonVisible) {
        // The target is the drawable id rather than the boolean, so passing the same id for both
        // icons would give no visible transition on toggle.
        AnimatedContent(
            targetState = if (muted) mutedIcon else unmutedIcon,
            modifier = modifier,
        ) { icon ->
            IconButton(
                onClick = viewModel::onClickButton,
                iconRes = icon,
                iconModifier = Modifier.size(iconSize),
                source = source,
                background = {
                    Box(
                        modifier = Modifier
                            .background(
                                brush = Brush.radialGradient(
                                    0f to Color(0x4D000000),
                                    0.62f to Color.Transparent
                                ),
                            )
                    )
                    Box(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                brush = Brush.linearGradient(
                                    0.39f to Color(0x26FFFFFF),
                                    1f to Color(0x00FFFFFF)
                                ),
                                shape = CircleShape,
                            )
                            .matchParentSize()
                    )
                }
            )
        }
    } else {
        // Keeps the layout slot occupied while the button is hidden
        if (showPlaceholder) {
            // Uses the caller's modifier, so the spacer gets the same placement as the button
            // would, sized to the icon (48 by 48 dp by default).
            Spacer(modifier = modifier.size(iconSize))
        }
    }
}
