/*
 * Three small Compose badges for content cards: an age label, a rating label and a text label
 * whose colors come from a CardLabel. Each draws a box with 4dp rounded corners, at least 16dp
 * tall, with a background and one centered line of captionXS text. The age and rating badges use
 * theme colors for text. The rating badge picks its background from the rating value. The text
 * badge takes both of its colors from the label's strings and draws nothing when the label has no
 * text.
 */
package one.premier.features.specialoffer.presentation.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.parseColor
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun CardAgeLabel(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The clip comes before the background so the fill is cut to the rounded corners; in the other
    // order the background would paint a square.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 22.dp, minHeight = 16.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(PremierTheme.colorScheme.bgBadge),
        contentAlignment = Alignment.Center
    ) {
        // Horizontal padding is zero, so the 22dp minimum width is what keeps short text from
        // touching the badge edges.
        Text(
            text = text,
            style = PremierTheme.legacyTypography.captionXS,
            color = PremierTheme.colorScheme.text,
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.5.dp),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

@Composable
fun CardRatingLabel(
    modifier: Modifier = Modifier,
    rating: Float,
) {
    // Both thresholds are inclusive: 7.0 gives high, 6.9 and 5.0 give medium, 4.9 gives low. NaN
    // fails both comparisons and falls to low.
    val ratingColor = if (rating >= 7f)
        R.color.rating_high
    else if (rating >= 5f)
        R.color.rating_medium
    else
        R.color.rating_low

    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 30.dp, minHeight = 16.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(ratingColor)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = rating.toString(),
            style = PremierTheme.legacyTypography.captionXS,
            color = PremierTheme.colorScheme.text,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.5.dp),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

@Composable
fun CardTextLabel(
    modifier: Modifier = Modifier,
    cardLabel: CardLabel,
) {
    // A null text returns before any layout, so no empty colored box is drawn.
    val text = cardLabel.text ?: return

    val backgroundColor = cardLabel.backgroundColor.parseColor()
    val textColor = cardLabel.textColor.parseColor()

    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 16.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = PremierTheme.legacyTypography.captionXS,
            color = textColor,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.5.dp),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
