package one.premier.features.player.controls

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * A round player button: the background slot is drawn under the icon, and the whole box takes the
 * clicks with an unbounded ripple from source.
 */
@Composable
internal fun IconButton(
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    background: @Composable BoxScope.() -> Unit = {},
) {
    Box(
        modifier = modifier.clickable(
            interactionSource = source,
            indication = ripple(bounded = false),
            onClick = onClick,
        ),
        contentAlignment = Alignment.Center,
    ) {
        background()
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = iconModifier,
        )
    }
}
