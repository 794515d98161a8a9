package one.premier.ui_mobile.organisms.poster

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import one.premier.Icons
import one.premier.icons.general.dots.DotsHorizontal
import one.premier.ui_mobile.atoms.badge.BadgeProperties
import one.premier.ui_mobile.molecules.progressbar.ProgressBar
import one.premier.ui_mobile.molecules.progressbar.ProgressBarProperties
import one.premier.ui_mobile.organisms.poster.top.Top
import one.premier.ui_mobile.organisms.poster.top.TopTokens
import one.premier.ui_mobile.theme.PremierTheme

/** The title and caption under the image, for types that carry them and ask to show them. */
@Composable
fun PosterTextBlock(type: PosterProperties.Type, width: Dp) {
    if (type is PosterProperties.TextBlock && type.showTextBlock) {
        PosterTextBlock(width, type.title, type.caption)
    }
}

/** The lower row over the image: the match block of a sport poster, else the age and rating badges. */
@Composable
fun PosterBadgeDownContent(type: PosterProperties.Type) {
    when (type) {
        is PosterProperties.Type.StandardSport -> SportInfoBlock(
            type.firstLogo,
            type.secondLogo,
            type.score,
            type.firstScore,
            type.secondScore,
        )

        is PosterProperties.BadgeDown -> {
            val age = type.age
            val rating = type.rating
            if (age != null && rating != null) {
                Row(horizontalArrangement = Arrangement.spacedBy(PosterTokens.BADGE_SPACING)) {
                    BadgeDownBlock(BadgeProperties.Size.M, age, rating, type.ratingColor)
                }
            }
        }

        else -> Unit
    }
}

/** The top number of a vertical poster, drawn over its image. */
@Composable
fun PosterImageOverlay(type: PosterProperties.Type.StandardVertical, imageSize: DpSize) {
    Box(
        modifier = Modifier
            .size(imageSize)
            .offset(x = TopTokens.TOP_OFFSET_X),
    ) {
        Top(type.top)
    }
}

/** The time left and progress of a viewing poster, with its dots button. */
@Composable
fun PosterProgress(type: PosterProperties.Type.Viewing) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(PosterTokens.BADGE_SPACING),
        verticalAlignment = Alignment.Bottom,
    ) {
        Box(modifier = Modifier.weight(1f)) {
            ProgressBar(ProgressBarProperties.Type.Viewing(type.textProgressState, type.progress))
        }
        type.onDotsClick?.let { onDotsClick ->
            Image(
                Icons.DotsHorizontal,
                contentDescription = null,
                modifier = type.dotsModifier
                    .width(PosterTokens.DOTS_SIZE)
                    .clickable(onClick = onDotsClick),
                colorFilter = ColorFilter.tint(PremierTheme.colorScheme.iconContrast),
            )
        }
    }
}
