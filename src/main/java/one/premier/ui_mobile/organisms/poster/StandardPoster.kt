/*
 * Renders the standard and vertical posters, plus a block of sports scores. Each poster function
 * first works out its image size from the size token. When the state is Skeleton, it draws a
 * placeholder. Otherwise it passes the image, the badge slots and the text block to the shared
 * PosterImpl layout, and the vertical poster also passes an overlay. SportInfoBlock places two
 * logos on either side of a fixed-width centre column that holds two text lines, with a third line
 * below the row.
 */
package one.premier.ui_mobile.organisms.poster

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Draws a poster for any Type. The text block under the image appears only when the type is a
 * TextBlock with showTextBlock set, and the skeleton reserves text space under exactly the same
 * condition.
 */
@Composable
fun StandardPoster(
    type: PosterProperties.Type,
    state: PosterProperties.State?,
    size: PosterProperties.Size,
    modifier: Modifier = Modifier,
    badgeUpContent: @Composable RowScope.() -> Unit
) = with(PosterTokens) {

    val imageSize = standardImageSize(size)
    val hasText = (type is PosterProperties.TextBlock && type.showTextBlock)
    // Any state other than Skeleton, including null, takes the else branch, so a poster with no
    // state is drawn in full.
    when (state) {
        PosterProperties.State.Skeleton -> {
            PosterSkeleton(imageSize, hasText, SKELETON_CORNER, modifier)
        }
        else -> {
            // The bottom badge padding comes from downContentPadding(type), so it varies by type,
            // unlike the fixed banner padding of the vertical poster.
            PosterImpl(
                type.image,
                imageSize,
                BADGE_PADDING,
                badgeUpContent,
                downContentPadding(type),
                { PosterBadgeDownContent(type) },
                modifier,
                { if (hasText) PosterTextBlock(type, imageSize.width) },
            )
        }
    }
}

/**
 * The vertical variant always passes PosterTextBlock without checking TextBlock, so its skeleton
 * uses showTextBlock directly. It also adds PosterImageOverlay, sized to the vertical image, as an
 * extra trailing slot.
 */
@Composable
fun StandardVerticalPoster(
    type: PosterProperties.Type.StandardVertical,
    state: PosterProperties.State?,
    size: PosterProperties.Size,
    modifier: Modifier = Modifier,
    badgeUpContent: @Composable RowScope.() -> Unit
) = with(PosterTokens) {

    val imageSize = verticalImageSize(size)
    when (state) {
        PosterProperties.State.Skeleton -> {
            PosterSkeleton(imageSize, type.showTextBlock, SKELETON_CORNER, modifier)
        }
        else -> {
            PosterImpl(
                type.image,
                imageSize,
                BADGE_PADDING,
                badgeUpContent,
                BANNER_BADGE_PADDING,
                { PosterBadgeDownContent(type) },
                modifier,
                { PosterTextBlock(type, imageSize.width) },
                { PosterImageOverlay(type, imageSize) },
            )
        }
    }
}

/**
 * Puts score in a small heading above firstScore in a large heading, between the two logos, and
 * clips both to one line. secondScore sits centred under the row with no line limit.
 */
@Composable
fun SportInfoBlock(
    firstLogo: ImageSource,
    secondLogo: ImageSource,
    score: String,
    firstScore: String,
    secondScore: String
) = with(PosterTokens) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            PosterIconBlock(
                firstLogo
            )
            // The fixed width from STANDARD_ICON_DISTANCE keeps the two logos a constant distance
            // apart. Longer score text is clipped instead of pushing them outward.
            Box(
                modifier = Modifier.width(STANDARD_ICON_DISTANCE),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = score,
                        color = PremierTheme.colorScheme.text,
                        maxLines = 1,
                        overflow = TextOverflow.Clip,
                        style = PremierTheme.typography.heading4
                    )
                    Text(
                        text = firstScore,
                        color = PremierTheme.colorScheme.text,
                        maxLines = 1,
                        overflow = TextOverflow.Clip,
                        style = PremierTheme.typography.heading1
                    )
                }
            }
            PosterIconBlock(
                secondLogo
            )
        }
        Text(
            text = secondScore,
            color = PremierTheme.colorScheme.text,
            style = PremierTheme.typography.body4,
        )
    }
}
