/*
 * Draws a full-width top bar row at the token height whose only content is a tinted left-arrow
 * icon that calls the caller's callback when tapped.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter

import one.premier.Icons
import one.premier.icons.arrows.arrowLeft
import one.premier.icons.arrows.arrows
import one.premier.ui.mobile.widgets.topnavigationbar.SmallTopNavBarTokens
import one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarColors

/**
 * The caller's modifier is applied before the token height, width and padding. The click callback
 * has no default, so every caller must supply one.
 */
@Composable
fun BackButtonSmallTopNavBar(
   modifier: Modifier = Modifier,
   onBackButtonClick: () -> Unit
) {
    // TopStart is the Box default for children, but the icon overrides it with its own CenterStart
    // alignment, so it is vertically centred.
    Box(
        modifier
            .height(SmallTopNavBarTokens.maxHeight)
            .fillMaxWidth()
            .padding(SmallTopNavBarTokens.padding),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters: clip comes before clickable so the press indication stays
        // circular. Padding comes after, so the arrow shrinks inside the iconSize tap area. A null
        // contentDescription leaves it unlabelled for screen readers.
        Image(
            imageVector = Icons.arrows.arrowLeft,
            modifier = Modifier
                .size(SmallTopNavBarTokens.iconSize)
                .align(Alignment.CenterStart)
                .clip(CircleShape)
                .clickable(
                    onClick = onBackButtonClick
                )
                .padding(SmallTopNavBarTokens.iconPadding),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = TopNavBarColors.icon())
        )
    }
}
