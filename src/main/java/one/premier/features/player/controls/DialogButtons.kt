/*
 * Draws two dialog icons, back and close, each as an Image with a localized content description
 * that shows a ripple and calls onClick when tapped. Both append clickable after the caller's
 * modifier, so anything passed in is applied before the click handling.
 */
package one.premier.features.player.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

import one.premier.Icons
import one.premier.features.player.R
import one.premier.icons.arrows.ArrowBackInCircle
import one.premier.icons.arrows.Arrows
import one.premier.icons.general.CloseCircle
import one.premier.icons.general.General

@Composable
fun DialogBackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    Image(
        imageVector = Icons.Arrows.ArrowBackInCircle,
        contentDescription = stringResource(R.string.player_settings_back_content_description),
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClick
            )
    )
}

@Composable
fun DialogCloseButton(
    modifier: Modifier = Modifier,
    imageVector: ImageVector = Icons.General.CloseCircle,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    Image(
        imageVector = imageVector,
        contentDescription = stringResource(R.string.player_settings_close_content_description),
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClick
            )
    )
}
