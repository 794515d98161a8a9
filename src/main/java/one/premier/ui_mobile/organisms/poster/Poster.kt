/*
 * Composables for the mobile poster organism. Poster picks a layout composable from
 * PosterProperties.Type and passes on the shared modifier, state and top badge slot.
 * BadgeDownBlock, PosterIconBlock, PosterTextBlock and PosterSkeleton are smaller pieces: a badge
 * pair, an icon, a title with caption, and a loading placeholder. Sizes and spacing come from
 * PosterTokens, and colours and text styles come from PremierTheme, so all of them follow the
 * current theme.
 */
package one.premier.ui_mobile.organisms.poster

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

import one.premier.Icons
import one.premier.icons.sociallogos.Premier
import one.premier.icons.sociallogos.SocialLogos
import one.premier.ui_core.badge.BadgeIcon
import one.premier.ui_core.image.AsyncImage
import one.premier.ui_core.image.ImageSource
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.badge.Badge
import one.premier.ui_mobile.atoms.badge.BadgeProperties
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Emits two badges with no container of its own, so the caller's Row or Column decides how they
 * line up. The age badge is always gray. The rating badge uses the caller's colour and carries the
 * Premier logo icon.
 */
@Composable
fun BadgeDownBlock(
    size: BadgeProperties.Size,
    age: String,
    rating: String,
    ratingColor: BadgeProperties.Color
) {
    Badge(size = size, color = BadgeProperties.Color.Gray, text = age)

    Badge(
        size = size,
        color = ratingColor,
        text = rating,
        icon = BadgeIcon.Icon(
            icon = Icons.SocialLogos.Premier,
            tint = PremierTheme.colorScheme.run {
                // The tint is read from the theme's iconContrast when this runs, so the icon
                // changes with the active colour scheme.
                BadgeIcon.TintColor.Specified(iconContrast)
            }
        )
    )
}

@Composable
fun Poster(
    type: PosterProperties.Type,
    size: PosterProperties.Size,
    modifier: Modifier = Modifier,
    state: PosterProperties.State? = PosterProperties.State.Default,
    onClick: () -> Unit,
    withBadge: Boolean = true,
    badgeUpContent: @Composable RowScope.() -> Unit,
) {
    // Types that share a branch share one layout. Banner and BannerSport both go to BannerPoster,
    // and StandardHorizontal and StandardSport both go to StandardPoster.
    when (type) {
        is PosterProperties.Type.Banner,
        is PosterProperties.Type.BannerSport -> {
            // The withBadge flag arrives here as isClickable, next to onClick.
            BannerPoster(
                type = type,
                size = size,
                state = state,
                modifier = modifier,
                onClick = onClick,
                isClickable = withBadge,
                badgeUpContent = badgeUpContent
            )
        }

        is PosterProperties.Type.StandardHorizontal,
        is PosterProperties.Type.StandardSport -> {
            // No onClick or withBadge is forwarded for standard types, so the caller's click
            // handler and badge flag have no effect for these types.
            StandardPoster(
                type = type,
                size = size,
                modifier = modifier,
                state = state,
                badgeUpContent = badgeUpContent
            )
        }

        is PosterProperties.Type.StandardVertical -> {
            StandardVerticalPoster(
                type = type,
                size = size,
                modifier = modifier,
                state = state,
                badgeUpContent = badgeUpContent
            )
        }

        is PosterProperties.Type.Viewing -> {
            // As with banners, withBadge reaches this layout as enableClick together with onClick.
            ViewingPoster(
                type = type,
                size = size,
                modifier = modifier,
                state = state,
                onClick = onClick,
                enableClick = withBadge,
                badgeUpContent = badgeUpContent
            )
        }
    }
}

@Composable
fun PosterIconBlock(image: ImageSource) {
    // A null content description marks the icon as decorative. Crop fills the fixed ICONS_SIZE
    // square and trims whatever overflows it.
    AsyncImage(
        model = image,
        contentDescription = null,
        modifier = Modifier.size(PosterTokens.ICONS_SIZE),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun PosterSkeleton(
    skeletonSize: DpSize,
    showTitle: Boolean,
    imageCorner: RoundedCornerShape,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(PosterTokens.SPACE_AFTER_IMAGE),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // A Spacer with no content acts as the image placeholder. Clip comes before shimmerEffect
        // in the chain, so the shimmer is drawn inside the rounded corners.
        Spacer(
            modifier = Modifier
                .size(skeletonSize)
                .clip(imageCorner)
                .shimmerEffect(rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary))
        )
        // When showTitle is false, only the image placeholder is drawn.
        if (showTitle) {
            // The title and caption bars use the same SPACE_AFTER_TITLE gap as PosterTextBlock, so
            // the skeleton matches the loaded layout.
            Column(
                verticalArrangement = Arrangement.spacedBy(PosterTokens.SPACE_AFTER_TITLE),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(
                    modifier = Modifier
                        .size(PosterTokens.TITLE_SKELETON_SIZE)
                        .clip(PosterTokens.SKELETON_CORNER)
                        .shimmerEffect(rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary))
                )
                Spacer(
                    modifier = Modifier
                        .size(PosterTokens.CAPTION_SKELETON_SIZE)
                        .clip(PosterTokens.SKELETON_CORNER)
                        .shimmerEffect(rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary))
                )
            }
        }
    }
}

@Composable
fun PosterTextBlock(
    width: Dp,
    title: String,
    caption: String
) {
    // The fixed width makes long text wrap or cut off at the given width instead of stretching the
    // column. The title may take up to two lines and the caption only one.
    Column(
        verticalArrangement = Arrangement.spacedBy(PosterTokens.SPACE_AFTER_TITLE),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.width(width)
    ) {
        Text(
            text = title,
            style = PremierTheme.typography.body3,
            color = PremierTheme.colorScheme.text,
            maxLines = 2
        )

        Text(
            text = caption,
            style = PremierTheme.typography.caption4,
            color = PremierTheme.colorScheme.textSecondary,
            maxLines = 1
        )
    }
}
