/*
 * Renders a promo card in Compose. While loading it shows a shimmer placeholder. Once loaded it
 * shows a clickable rounded image with overlays: up to two text labels and an image label along
 * the top, an age badge at bottom-left and a rating pill at bottom-right. PromoCard chooses the
 * branch from isPending, PromoCardImpl stacks the layers in one Box, and TopLabels builds the top
 * row. parseColorOr turns label color strings into Compose colors, falling back to theme
 * resources. The only state held is the remembered rating color.
 */
package one.premier.feature.showcases.ui.mobile.rows.promo

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import gpm.tnt_premier.objects.feed.CardLabel
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.uikit.getRatingColorStateList

/**
 * The two when branches cover both Boolean values, so exactly one layout is emitted. Both branches
 * receive the same modifier, so the placeholder occupies the size the caller gives the loaded
 * card.
 */
@Composable
fun PromoCard(
    modifier: Modifier,
    isPending: Boolean,
    ageLabel: String?,
    rating: Float,
    firstLabel: CardLabel?,
    secondLabel: CardLabel?,
    imageLabel: CardLabel?,
    imageUrl: String?,
    onClick: () -> Unit
) {
    when {
        isPending -> PromoCardPending(modifier)
        isPending.not() -> PromoCardImpl(
            modifier = modifier,
            ageLabel = ageLabel,
            rating = rating,
            firstLabel = firstLabel,
            secondLabel = secondLabel,
            imageLabel = imageLabel,
            imageUrl = imageUrl,
            onClick = onClick
        )
    }
}

@Composable
private fun PromoCardImpl(
    modifier: Modifier,
    ageLabel: String?,
    rating: Float,
    firstLabel: CardLabel?,
    secondLabel: CardLabel?,
    imageLabel: CardLabel?,
    imageUrl: String?,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed only on rating, so the color lookup reruns just when the rating changes. A null result
    // hides the rating pill below.
    val ratingBgColor = remember(rating) {
        getRatingColorStateList(context, rating)?.defaultColor
    }

    // Box children draw in declaration order: the full-size image first, then the labels and
    // badges over it. Clipping before clickable keeps the click indication inside the 16dp rounded
    // corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
    ) {
        AsyncImage(
            modifier = Modifier.fillMaxSize(),
            model = imageUrl,
            contentDescription = null,
        )

        TopLabels(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .padding(dimensionResource(R.dimen.label_promo_margin)),
            firstLabel = firstLabel,
            secondLabel = secondLabel,
            imageLabel = imageLabel
        )

        // The first padding acts as an outer margin from the card edge. The background is painted
        // after it, and the second padding insets the text inside the badge.
        if (!ageLabel.isNullOrEmpty()) {
            Text(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(dimensionResource(R.dimen.label_promo_margin))
                    .background(
                        color = colorResource(id = R.color.age_label_bg),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                style = PremierTheme.legacyTypography.caption,
                text = ageLabel,
                color = colorResource(id = R.color.text_white)
            )
        }

        // A rating of exactly 0F is treated as no rating. The pill text comes from Float.toString,
        // so 7.5F shows "7.5" and 8F shows "8.0". The horizontal padding sits inside the
        // 35dp-rounded background, giving a pill shape.
        if (rating != 0F && ratingBgColor != null) {
            Text(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(dimensionResource(R.dimen.label_promo_margin))
                    .background(
                        color = Color(ratingBgColor),
                        shape = RoundedCornerShape(35.dp)
                    )
                    .padding(horizontal = 10.dp),
                style = PremierTheme.legacyTypography.body,
                text = rating.toString(),
                color = colorResource(R.color.text_white)
            )
        }
    }
}

/**
 * Has no size of its own and relies entirely on the caller's modifier for its dimensions.
 */
@Composable
private fun PromoCardPending(modifier: Modifier) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .shimmerEffect()
    )
}

/**
 * Builds the top row from the label data. Each text label is drawn only when it has non-empty
 * text. Its text and background colors come from the label, falling back to the theme text color
 * and the error color when missing or unparseable.
 */
@Composable
private fun TopLabels(
    modifier: Modifier,
    firstLabel: CardLabel?,
    secondLabel: CardLabel?,
    imageLabel: CardLabel?,
) {
    // Copying the texts into locals lets the isNullOrEmpty checks below smart-cast them to
    // non-null String for Text.
    val firstLabelText = firstLabel?.text
    val secondLabelText = secondLabel?.text

    // Both spacers are always emitted, so SpaceBetween always spreads five children. This keeps at
    // least 8dp between whatever labels appear.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        if (firstLabel != null && !firstLabelText.isNullOrEmpty()) {
            Text(
                text = firstLabelText,
                style = PremierTheme.legacyTypography.caption,
                color = parseColorOr(
                    colorResource(R.color.color_text),
                    firstLabel.textColor,
                ),
                modifier = Modifier
                    .background(
                        color = parseColorOr(
                            colorResource(R.color.color_error),
                            firstLabel.backgroundColor,
                        ),
                        shape = RoundedCornerShape(20.dp)
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.label_text_padding_horizontal),
                        vertical = dimensionResource(R.dimen.label_text_padding_vertical),
                    )
            )
        }
        // Emitted even when the first label is skipped, so the row keeps this gap either way.
        Spacer(Modifier.width(8.dp))

        if (secondLabel != null && !secondLabelText.isNullOrEmpty()) {
            Text(
                text = secondLabelText,
                style = PremierTheme.legacyTypography.caption,
                color = parseColorOr(
                    colorResource(R.color.color_text),
                    secondLabel.textColor,
                ),
                modifier = Modifier
                    .background(
                        color = parseColorOr(
                            colorResource(R.color.color_error),
                            secondLabel.backgroundColor,
                        ),
                        shape = RoundedCornerShape(20.dp)
                    )
                    .padding(
                        horizontal = dimensionResource(R.dimen.label_text_padding_horizontal),
                        vertical = dimensionResource(R.dimen.label_text_padding_vertical),
                    )
            )
        }
        Spacer(Modifier.width(8.dp))

        // Only null-checked, so an image label is laid out even when its picture is null. Its
        // height is fixed by a dimension resource, and its width wraps to the loaded image.
        if (imageLabel != null) {
            AsyncImage(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(dimensionResource(R.dimen.label_image_height)),
                model = imageLabel.picture,
                contentDescription = null,
            )
        }
    }
}

// Returns the parsed color, or the fallback when the string is empty or not a valid color
private fun parseColorOr(
    fallback: Color,
    colorString: String?
): Color {
    // Color.parseColor accepts forms like "#RRGGBB" and "#AARRGGBB" and throws
    // IllegalArgumentException otherwise. For example, "#FF0000" returns red, while "zz" or an
    // empty or null string falls through to the fallback.
    try {
        if (!colorString.isNullOrEmpty()) {
            return Color(AndroidColor.parseColor(colorString))
        }
    } catch (e: IllegalArgumentException) {
        e.message
    }
    return fallback
}
