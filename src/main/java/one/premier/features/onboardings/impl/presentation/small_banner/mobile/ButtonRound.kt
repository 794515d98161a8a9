/*
 * Draws a 24 dp circular close control: a badge-coloured circle with a 16 dp tinted cross centred
 * inside. The circle is clipped, so the focus-colour press feedback stays round. Taps go to
 * onClick, which does nothing by default.
 */
package one.premier.features.onboardings.impl.presentation.small_banner.mobile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.x.XClose
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun ButtonRound(modifier: Modifier, onClick: () -> Unit = {}) {
    // The interaction source is remembered so the same instance survives recomposition and keeps
    // feeding press state to ColorIndication.
    val source = remember {
        MutableInteractionSource()
    }
    // The caller's modifier is chained last, after size, clip, background and clickable, so what
    // it adds applies on top of this 24 dp clickable circle and cannot replace those settings.
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(PremierTheme.colorScheme.bgBadgeSecondary, shape = CircleShape)
            .clickable(
                source,
                ColorIndication(PremierTheme.colorScheme.stateFocus),
                enabled = true,
                onClick = onClick
            )
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // The empty contentDescription gives the cross no spoken label of its own.
        Image(
            imageVector = IconsGeneral.XClose,
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(
                color = PremierTheme.colorScheme.iconContrast
            )
        )
    }
}
