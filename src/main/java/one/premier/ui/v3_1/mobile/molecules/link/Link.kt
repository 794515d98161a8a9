/*
 * Draws a single-line text link with an optional icon before and after the text. Link resolves
 * colors from the link type, then renders either a shimmer placeholder for the Skeleton state or
 * the interactive link for every other state. Both branches read height, icon size, icon spacing
 * and typography from the same tokens for the type's size, so the placeholder takes the footprint
 * the real link would.
 */
package one.premier.ui.v3_1.mobile.molecules.link

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector

import one.premier.ui.v3_1.core.conditional
import one.premier.ui.v3_1.core.shimmerEffect
import one.premier.ui.v3_1.mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui.v3_1.mobile.atoms.text.Text

/**
 * Picks the branch from state alone; in the Skeleton branch onClick is never used, while type
 * supplies both the colors and the size passed down.
 */
@Composable
internal fun Link(
    text: String,
    startIcon: ImageVector? = null,
    endIcon: ImageVector? = null,
    type: LinkProperties.Type = LinkProperties.Type.Basic(LinkProperties.Size.Resizeable.M),
    state: LinkProperties.State = LinkProperties.State.Default,
    onClick: () -> Unit,
) {

    val tokens = LinkTokens
    // Colors depend only on the type; the state is applied later, when text and icon colors are
    // requested from this object.
    val colors = getLinkColors(type)

    if (state == LinkProperties.State.Skeleton) {
        Skeleton(
            startIcon = startIcon,
            endIcon = endIcon,
            text = text,
            size = type.size,
            colors = colors,
            tokens = tokens,
        )
    } else {
        LinkImpl(
            startIcon = startIcon,
            endIcon = endIcon,
            text = text,
            onClick = onClick,
            size = type.size,
            colors = colors,
            state = state,
            tokens = tokens,
        )
    }
}

/**
 * Mirrors LinkImpl's row structure element for element, so any layout change there must be
 * repeated here to keep the placeholder the same width and height.
 */
@Composable
private fun Skeleton(
    startIcon: ImageVector?,
    endIcon: ImageVector?,
    text: String,
    size: LinkProperties.Size,
    colors: LinkColors,
    tokens: LinkTokens,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .height(tokens.containerHeight(size))
            .shimmerEffect(colors.skeletonEffect()),
    ) {
        // An empty Box sized like the icon, plus the same spacer, reserves the icon's space
        // without drawing it.
        if (startIcon != null) {
            Box(
                modifier = Modifier
                    .size(tokens.iconSize(size).size),
            )

            Spacer(
                modifier = Modifier
                    .width(tokens.ICON_SPACE)
            )
        }

        // The real text is laid out but painted transparent, so the row's width follows the text's
        // measured width under the same typography and single-line limit.
        Text(
            text = text,
            color = Color.Transparent,
            maxLines = 1,
            style = tokens.typography(size),
            modifier = Modifier
        )

        // The trailing spacer comes before the icon box, matching the order used in LinkImpl.
        if (endIcon != null) {
            Spacer(
                modifier = Modifier
                    .width(tokens.ICON_SPACE)
            )

            Box(
                modifier = Modifier
                    .size(tokens.iconSize(size).size),
            )
        }
    }
}

/**
 * Renders the visible link; text and both icons take their colors from the current state, so a
 * non-default state changes only color and click behaviour, not layout.
 */
@Composable
private fun LinkImpl(
    startIcon: ImageVector?,
    endIcon: ImageVector?,
    text: String,
    onClick: () -> Unit,
    size: LinkProperties.Size,
    state: LinkProperties.State,
    colors: LinkColors,
    tokens: LinkTokens,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .height(tokens.containerHeight(size))
            // only the default state reacts to clicks
            .conditional(state == LinkProperties.State.Default) {
                clickable(onClick = onClick)
            },
    ) {
        if (startIcon != null) {
            // The icon is tinted with the state's icon color.
            IconPlaceholder(
                value = startIcon,
                colorFilter = ColorFilter.tint(color = colors.iconColor(state)),
                modifier = Modifier,
                size = tokens.iconSize(size),
            )

            Spacer(
                modifier = Modifier
                    .width(tokens.ICON_SPACE)
            )
        }

        // maxLines = 1 keeps the row a single line, within the fixed container height set on the
        // Row.
        Text(
            text = text,
            color = colors.textColor(state),
            maxLines = 1,
            style = tokens.typography(size),
            modifier = Modifier
        )

        if (endIcon != null) {

            Spacer(
                modifier = Modifier
                    .width(tokens.ICON_SPACE)
            )

            IconPlaceholder(
                value = endIcon,
                colorFilter = ColorFilter.tint(color = colors.iconColor(state)),
                modifier = Modifier,
                size = tokens.iconSize(size),
            )
        }
    }
}
