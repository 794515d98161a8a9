/*
 * Draws a small rounded badge in one of two modes: a shimmer placeholder for the skeleton state,
 * or a filled row with an optional icon and optional single-line text. Badge picks the mode,
 * renderBadge lays out the row and hands the icon slot to renderIcon, and every size and color
 * comes from BadgeTokens and BadgeColors, keyed by badge size and color.
 */
package one.premier.ui_mobile.atoms.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import one.premier.Icons
import one.premier.icons.sociallogos.Imdb
import one.premier.icons.sociallogos.SocialLogos
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.badge.BadgeIcon
import one.premier.ui_core.badge.PulseAnimation
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.text.Text

@Composable
fun Badge(
    size: BadgeProperties.Size,
    modifier: Modifier = Modifier,
    color: BadgeProperties.Color? = null,
    text: String? = null,
    state: BadgeProperties.State = BadgeProperties.State.Default,
    icon: BadgeIcon? = null,
) {
    val tokens = BadgeTokens
    val colors = BadgeColors

    // Every state other than Skeleton takes the normal path; Skeleton ignores color, text and
    // icon.
    when (state) {
        // propagateMinConstraints passes the caller's minimum size to the inner box, which sets
        // only a height, so Modifier.width(48.dp) from the caller yields a 48 dp-wide shimmer.
        BadgeProperties.State.Skeleton -> Box(modifier, propagateMinConstraints = true) { renderSkeleton(size, colors, tokens) }
        else -> renderBadge(modifier, size, color, colors, tokens, text, icon)
    }
}

@Composable
private fun renderBadge(
    modifier: Modifier,
    size: BadgeProperties.Size,
    color: BadgeProperties.Color?,
    colors: BadgeColors,
    tokens: BadgeTokens,
    text: String?,
    icon: BadgeIcon?,
) {
    // A non-skeleton badge needs a color; null throws IllegalStateException with the
    // COLOR_NULL_ERROR message.
    val badgeColor = checkNotNull(color) { BadgeTokens.COLOR_NULL_ERROR }
    val containerHeight = tokens.containerHeight(size)
    // Clip precedes background so the fill is rounded, and padding follows it so the inset stays
    // inside the colored area.
    Row(
        modifier = modifier
            .height(containerHeight)
            .clip(RoundedCornerShape(Rounding.XS4))
            .background(colors.backgroundColor(badgeColor))
            .padding(horizontal = tokens.HORIZONTAL_PADDING),
        horizontalArrangement = Arrangement.spacedBy(tokens.GAP),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        renderIcon(badgeColor, size, icon)
        if (text != null) {
            Text(
                text = text,
                style = tokens.typography(size),
                color = colors.textColor(badgeColor),
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun renderIcon(
    color: BadgeProperties.Color,
    size: BadgeProperties.Size,
    icon: BadgeIcon?,
) {
    // The IMDB color always shows the IMDB logo and ignores the icon argument, fixing only its
    // height.
    if (color == BadgeProperties.Color.GrayIMDB) {
        Image(
            imageVector = Icons.SocialLogos.Imdb,
            contentDescription = null,
            modifier = Modifier.height(BadgeTokens.iconSize(size)),
        )
    } else {
        icon?.let {
            val tokenIconSize = BadgeTokens.iconSize(size)
            val textColor = BadgeColors.textColor(color)
            // Pulse draws in the badge's text color; Icon uses the tint resolved from its own tint
            // setting.
            when (icon) {
                is BadgeIcon.Icon -> {
                    // TintColor.NoTint gives null here, leaving colorFilter null so the vector
                    // keeps its own colors.
                    val tintColor = BadgeColors.iconTintColor(color, icon.tint)
                    Image(
                        imageVector = icon.icon,
                        contentDescription = null,
                        modifier = Modifier.size(tokenIconSize),
                        colorFilter = tintColor?.let { ColorFilter.tint(it) },
                    )
                }

                is BadgeIcon.Pulse -> PulseAnimation(Modifier.size(tokenIconSize), textColor)
            }
        }
    }
}

@Composable
private fun renderSkeleton(
    size: BadgeProperties.Size,
    colors: BadgeColors,
    tokens: BadgeTokens,
) {
    // Uses the same height and corner rounding as the content badge of this size.
    Box(
        modifier = Modifier
            .height(tokens.containerHeight(size))
            .clip(RoundedCornerShape(Rounding.XS4))
            .shimmerEffect(rememberShimmerEffect(colors.skeletonColor())),
    )
}
