/*
 * Draws a small rounded badge for TV screens, either as a shimmering placeholder or as a colored
 * row with an optional icon and one line of text. Badge picks the path by state. Both paths take
 * sizes from BadgeTokens and colors from BadgeColors, keyed on the size and color arguments.
 * renderBadge hands the leading glyph to renderIcon, which picks the IMDB logo, a tinted vector or
 * a pulse animation.
 */
package one.premier.ui_tv.molecules.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter

import one.premier.Icons
import one.premier.icons.sociallogos.Imdb
import one.premier.icons.sociallogos.SocialLogos
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.badge.BadgeIcon
import one.premier.ui_core.badge.PulseAnimation
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_tv.atoms.text.Text

@Composable
fun Badge(
    size: BadgeProperties.Size,
    modifier: Modifier = Modifier,
    color: BadgeProperties.Color? = null,
    text: String? = null,
    state: BadgeProperties.State? = BadgeProperties.State.Default,
    icon: BadgeIcon? = null,
) {
    val colors = BadgeColors
    val tokens = BadgeTokens
    // Only Skeleton takes the placeholder path. Default and null both render the real badge, which
    // needs a non-null color, so leaving color at its null default throws unless state is
    // Skeleton.
    when (state) {
        BadgeProperties.State.Skeleton -> renderSkeleton(modifier, size, colors, tokens)
        else -> renderBadge(size, modifier, color, colors, tokens, text, icon)
    }
}

@Composable
private fun renderIcon(
    color: BadgeProperties.Color,
    size: BadgeProperties.Size,
    colors: BadgeColors,
    tokens: BadgeTokens,
    icon: BadgeIcon?
) {
    // Спец-логика для IMDB
    if (color == BadgeProperties.Color.GrayIMDB) {
        // GrayIMDB always shows the IMDB logo and ignores the icon argument. Only the height is
        // fixed, so the width follows the logo's own proportions, and no tint is applied.
        Image(
            imageVector = Icons.SocialLogos.Imdb,
            contentDescription = null,
            modifier = Modifier
                .height(tokens.iconSize(size))
        )
        return
    }

    // Если нет иконки — выходим
    icon ?: return

    val finalIconSize = tokens.iconSize(size)
    val iconTint = colors.textColor(color)

    // Pulse is tinted with the badge's text color, so it matches the label beside it.
    when (icon) {
        is BadgeIcon.Icon -> {
            val iconColor = colors.iconTintColor(color, icon.tint)
            // When iconTintColor gives null, no color filter is set and the vector keeps its own
            // colors.
            val colorFilter = iconColor?.let { ColorFilter.tint(it) }

            Image(
                imageVector = icon.icon,
                contentDescription = null,
                modifier = Modifier.size(finalIconSize),
                colorFilter = colorFilter
            )
        }

        is BadgeIcon.Pulse -> PulseAnimation(
            Modifier.size(finalIconSize),
            iconTint
        )
    }
}

@Composable
private fun renderBadge(
    size: BadgeProperties.Size,
    modifier: Modifier,
    color: BadgeProperties.Color?,
    colors: BadgeColors,
    tokens: BadgeTokens,
    text: String?,
    icon: BadgeIcon?
) {
    // Throws IllegalStateException with the token message when color is null. The skeleton path
    // never reaches this point, so it needs no color.
    checkNotNull(color) { tokens.COLOR_NULL_ERROR }

    // Clipping before background rounds the fill, and padding after background keeps the
    // horizontal inset inside the colored area. With neither icon nor text, the row still draws as
    // an empty pill of token height.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Padding.x1),
        modifier = modifier
            .height(tokens.containerHeight(size))
            .clip(Rounding.Badge)
            .background(colors.backgroundColor(color))
            .padding(horizontal = Padding.x2)
    ) {
        renderIcon(color, size, colors, tokens, icon)
        text?.let {
            Text(
                text = it,
                style = tokens.typography(size),
                color = colors.textColor(color),
                maxLines = BadgeTokens.MAX_LINES
            )
        }
    }
}

@Composable
private fun renderSkeleton(
    modifier: Modifier,
    size: BadgeProperties.Size,
    colors: BadgeColors,
    tokens: BadgeTokens
) {
    // Sized by tokens rather than by content: M gives an 82 by 20 dp block and S a 67 by 14 dp
    // block, with the same rounding as the real badge.
    Box(
        modifier = modifier
            .size(tokens.skeletonWidth(size), tokens.containerHeight(size))
            .clip(Rounding.Badge)
            .shimmerEffect(rememberShimmerEffect(colors.skeletonColor()))
    )
}
