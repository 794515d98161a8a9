/*
 * Draws a single-line text link with an optional leading icon and an optional trailing icon, or
 * draws a shimmering placeholder box instead. Link gets sizes from LinkTokens and colors from
 * getLinkColors for the type, then picks a branch by state. The Skeleton state goes to Skeleton,
 * and every other state goes to LinkImpl. Inside LinkImpl, sizes are looked up by the type's size,
 * and colors by the current state.
 */
package one.premier.ui_mobile.molecules.link

import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector

import one.premier.composeatomic.modifiers.conditional
import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.link.LinkProperties.State
import one.premier.ui_mobile.molecules.link.LinkProperties.Type

@Composable
public fun Link(
    type: Type,
    text: String? = null,
    icon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    state: State? = State.Default,
    onClick: () -> Unit
) {
    val tokens = LinkTokens
    val colors = getLinkColors(type)

    // The skeleton ignores text, icons and onClick, so a skeleton link can be built without any
    // text.
    if (state == State.Skeleton) {
        Skeleton(
            type = type,
            tokens = tokens,
            colors = colors
        )
    } else {
        LinkImpl(
            text = text,
            icon = icon,
            trailingIcon = trailingIcon,
            type = type,
            state = state!!,
            tokens = tokens,
            colors = colors,
            onClick = onClick
        )
    }
}

@Composable
private fun LinkImpl(
    text: String?,
    icon: ImageVector?,
    trailingIcon: ImageVector?,
    type: Type,
    state: State,
    tokens: LinkTokens,
    colors: LinkColors,
    onClick: () -> Unit
) {
    // Text is required whenever the link is not a skeleton, and a null text fails here with the
    // token's error message.
    val text = checkNotNull(text) { tokens.TEXT_NULL_ERROR }
    // The height is fixed by the type's size. The click handler is attached only in the Default
    // state, so links in other states draw but do not respond to taps.
    Row(
        modifier = Modifier.height(tokens.containerHeight(type.size)).conditional(
            condition = state == State.Default,
            ifTrue = { clickable(onClick = onClick) }
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (icon != null) {
            IconPlaceholder(
                icon = icon,
                iconSize = tokens.iconSize(type.size),
                colorFilter = ColorFilter.tint(colors.iconColor(state))
            )
            // This spacer exists only when a leading icon is drawn, so a link with no icon starts
            // directly with its text.
            Spacer(Modifier.width(tokens.ICON_SPACE))
        }

        // Secondary links are underlined only in the default state
        val textModifier = Modifier.conditionalComposable(
            condition = type is Type.Secondary && state == State.Default,
            ifTrue = { underline(colors.textColor(State.Default)) }
        )
        // The text color follows the current state, while the underline above always uses the
        // Default text color.
        Text(
            text = text,
            modifier = textModifier,
            color = colors.textColor(state),
            textStyle = tokens.typography(type),
            maxLines = 1,
        )



        // The spacer comes before the trailing icon, so the gap always sits between the text and
        // the icon.
        if (trailingIcon != null) {
            Spacer(Modifier.width(tokens.ICON_SPACE))
            IconPlaceholder(
                icon = trailingIcon,
                iconSize = tokens.iconSize(type.size),
                colorFilter = ColorFilter.tint(colors.iconColor(state))
            )
        }
    }
}

/**
 * Fills a box that has the skeleton width and the container height for the type's size with a
 * shimmer brush built from the type's skeleton colors.
 */
@Composable
private fun Skeleton(
    type: Type,
    tokens: LinkTokens,
    colors: LinkColors
) {
    Box(
        modifier = Modifier.size(
            tokens.skeletonWidth(type.size),
            tokens.containerHeight(type.size)
        ).background(
            Rounding,
            brush = rememberShimmerEffect(colors.skeletonEffect())
        )
    )
}
