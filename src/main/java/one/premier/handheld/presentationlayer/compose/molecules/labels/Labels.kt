/*
 * Composable badges for feed cards: an age badge on the theme's badge color, a pill colored from
 * CardLabel's own color strings, an image-only logo label and a rating pill tinted by score. Each
 * text badge clips a Box to a rounded shape, fills it and places padded AtomTextAccentXS text
 * inside. They share no state and can be called in any order.
 */
package one.premier.handheld.presentationlayer.compose.molecules.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.parseColor
import one.premier.composeatomic.mobile.texts.AtomTextAccentXS
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun AgeLabelMolecule(
    modifier: Modifier = Modifier,
    text: String?,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(PremierTheme.colors.colorBgBadge),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null text still draws the badge, as an empty padded box.
        AtomTextAccentXS(
            text = text ?: "",
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            color = Color.White
        )
    }
}

@Composable
fun LabelMolecule(
    modifier: Modifier = Modifier,
    cardLabel: CardLabel,
) {
    // Both colors come from strings carried by the CardLabel, so each label can set its own
    // colors.
    val bgColor = cardLabel.backgroundColor.parseColor()
    val textColor = cardLabel.textColor.parseColor()
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(35.dp))
            .background(bgColor),
        contentAlignment = Alignment.TopStart,
    ) {
        AtomTextAccentXS(
            text = cardLabel.text ?: "",
            modifier = Modifier.padding(horizontal = 9.5.dp, vertical = 2.dp),
            color = textColor
        )
    }
}

@Composable
fun LogoLabelMolecule(
    modifier: Modifier = Modifier,
    cardLabel: CardLabel,
) {
    // The height is fixed at 20dp and the width follows the loaded image; a null picture becomes
    // an empty-string model.
    AsyncImage(
        model = cardLabel.picture ?: "",
        modifier = modifier
            .height(20.dp),
        contentDescription = null,
    )
}

@Composable
fun RatingMolecule(
    modifier: Modifier = Modifier,
    value: Float,
) {
    // The bounds are inclusive: 7.0 maps to high, 6.9 and 5.0 to medium, and 4.9 to low. Negative
    // values also fall to low.
    val color = when {
        value >= 7.0f -> R.color.rating_high
        value >= 5.0f -> R.color.rating_medium
        else -> R.color.rating_low
    }
    // A zero rating is treated as absent and shows nothing
    if (value != 0.0f) {
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(35.dp))
                .background(colorResource(id = color)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The raw Float is shown as is, so 8f renders as "8.0".
            AtomTextAccentXS(
                text = value.toString(),
                modifier = Modifier.padding(horizontal = 9.5.dp, vertical = 2.dp),
            )
        }
    }
}
