/*
 * Renders a circled close icon with a localized content description and a bounded ripple, passing
 * each tap straight to onClick. Dismissing the dialog is left to the caller.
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
import one.premier.icons.general.CloseCircle
import one.premier.icons.general.General

/**
 * Without an onClick argument, the remembered empty lambda still lets the ripple show on tap. A
 * caller-supplied source exposes the press and hover interactions.
 */
@Composable
fun DialogCloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = remember { { } },
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    Image(
        imageVector = Icons.General.CloseCircle,
        contentDescription = stringResource(R.string.player_settings_close_content_description),
        modifier = modifier.clickable(
            interactionSource = source,
            indication = ripple(),
            onClick = onClick,
        )
    )
}
