/*
 * Renders a circled back-arrow icon with a localized content description and a bounded ripple,
 * handing each tap to the caller's onClick. Nothing here navigates by itself.
 */
package one.premier.features.player.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import one.premier.Icons
import one.premier.features.player.R
import one.premier.icons.arrows.ArrowBackInCircle
import one.premier.icons.arrows.Arrows

/**
 * The default onClick is an empty remembered lambda, so an unset button ripples but does nothing.
 * Passing a shared source lets the caller observe its press state.
 */
@Composable
fun DialogBackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = remember { { } },
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    Image(
        imageVector = Icons.Arrows.ArrowBackInCircle,
        contentDescription = stringResource(R.string.player_settings_back_content_description),
        modifier = modifier.clickable(
            interactionSource = source,
            indication = ripple(),
            onClick = onClick
        )
    )
}
