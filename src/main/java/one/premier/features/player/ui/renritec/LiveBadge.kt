/*
 * Draws a small rounded badge made of a round dot followed by the localized player_live caption.
 * The caller's modifier comes first in the chain, so its size and placement apply outside the
 * clip, background and padding.
 */
package one.premier.features.player.ui.renritec

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextCaption
import one.premier.features.player.R

@Composable
internal fun LiveBadge(
    modifier: Modifier = Modifier,
) {
    // This one value sets the corner radius, the horizontal padding, the dot's inset and the
    // trailing gap.
    val contentPadding = 4.dp
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(contentPadding))
            .background(Color(0x662D2D2D))
            .padding(horizontal = contentPadding, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding comes before clip, so the 16dp box shows only a 16 - 2 × 4 = 8dp circle.
        Box(
            modifier = Modifier
                .size(16.dp)
                .padding(contentPadding)
                .clip(CircleShape)
                .background(Color(0xFFD31E1E)),
        )
        AtomSpace(width = 2.dp)
        AtomTextCaption(text = stringResource(id = R.string.player_live))
        // Together with the row padding, this leaves 4 + 4 = 8dp after the text, matching the 8dp
        // before the dot.
        AtomSpace(width = contentPadding)
    }
}
