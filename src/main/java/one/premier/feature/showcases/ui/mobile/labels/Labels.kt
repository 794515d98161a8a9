/*
 * Draws small rounded badges for showcase cards: an age badge on a fixed theme background with
 * white text, a label badge whose colours come from a CardLabel, and a rating badge whose
 * background colour depends on the score. Each one clips a Box to rounded corners, fills it with
 * colour, then pads a single accent text inside it.
 */
package one.premier.feature.showcases.ui.mobile.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.uikit.R

import valvovia.clipRoundedCorners

import one.premier.composeatomic.mobile.texts.AtomTextAccentXS
import one.premier.composeatomic.parseColor
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun AgeLabelMolecule(
    modifier: Modifier = Modifier,
    text: String?,
) {
    // The same value sets both the corner radius and the horizontal text padding, so changing it
    // moves both; a null text shows as an empty badge.
    val cornerRadius = 4f

    Box(
        modifier = modifier.clipRoundedCorners(cornerRadius.dp).background(PremierTheme.colors.colorBgBadge),
        contentAlignment = Alignment.TopStart,
    ) {
        AtomTextAccentXS(
            modifier = Modifier.padding(horizontal = cornerRadius.dp, vertical = 2.dp),
            text = text.orEmpty(),
            color = Color.White
        )
    }
}

@Composable
fun LabelMolecule(
    modifier: Modifier = Modifier,
    cardLabel: CardLabel,
) {
    // Both colour strings from the CardLabel go through parseColor, and a null text becomes an
    // empty string.
    val borderRadius = 35f

    Box(
        modifier = modifier
            .clipRoundedCorners(borderRadius.dp)
            .background(cardLabel.backgroundColor.parseColor()),
        contentAlignment = Alignment.TopStart,
    ) {
        AtomTextAccentXS(
            modifier = Modifier.padding(horizontal = 9.5.dp, vertical = 2.dp),
            text = cardLabel.text.orEmpty(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = cardLabel.textColor.parseColor(),
        )
    }
}

@Composable
fun RatingMolecule(
    modifier: Modifier = Modifier,
    rating: Float,
) {
    // Thresholds are checked from the top down: 7.0 and above is high, 5.0 up to just below 7.0 is
    // medium, and anything lower, including negatives, is low; for example, 6.9 gives
    // rating_medium.
    val ratingBadgeBackground = when {
        rating >= 7.0f -> R.color.rating_high
        rating >= 5.0f -> R.color.rating_medium
        else -> R.color.rating_low
    }

    // A zero rating shows no badge.
    if (rating != 0f) {
        val borderRadius = 35f

        Box(
            modifier = modifier
                .clipRoundedCorners(borderRadius.dp)
                .background(colorResource(ratingBadgeBackground)),
            contentAlignment = Alignment.TopStart,
        ) {
            AtomTextAccentXS(
                modifier = Modifier.padding(horizontal = 9.5.dp, vertical = 2.dp),
                text = rating.toString(),
            )
        }
    }
}
