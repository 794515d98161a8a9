/*
 * Draws a TV button, either as a row with one line of text and optional leading and trailing
 * icons, or, in the Skeleton state, as a fixed-size shimmering placeholder. The public entry picks
 * one of the two by state. The row tracks focus and press through its own interaction source. It
 * passes these, with type and state, to ButtonColors to choose its background, text and icon
 * colors.
 */
package one.premier.ui_tv.molecules.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_tv.atoms.text.Text
import one.premier.ui_tv.modifiers.scaleOnCondition

/**
 * Only Skeleton swaps in the placeholder. Every other state, including non-default ones, gets the
 * full row with its text and icons.
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String = "",
    type: ButtonProperties.Type = ButtonProperties.Type.Primary,
    state: ButtonProperties.State = ButtonProperties.State.Default,
    icon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    onClick: () -> Unit = {},
) {
    // Both names refer to singleton objects, so ButtonImpl and Skeleton read the same color and
    // size values.
    val colors = ButtonColors
    val tokens = ButtonTokens

    when (state) {
        ButtonProperties.State.Skeleton -> Skeleton(modifier, colors, tokens)
        else -> ButtonImpl(
            modifier, text, type, state, icon, trailingIcon, onClick, colors, tokens
        )
    }
}

@Composable
private fun ButtonImpl(
    modifier: Modifier,
    text: String,
    type: ButtonProperties.Type,
    state: ButtonProperties.State,
    icon: ImageVector?,
    trailingIcon: ImageVector?,
    onClick: () -> Unit,
    colors: ButtonColors,
    tokens: ButtonTokens
) {
    // remember keeps one interaction source across recompositions. The same instance goes to
    // clickable, so the focus and press states collected from it reflect this button's own events.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()

    // The background depends on focus but not on press. Press feedback comes from the
    // ColorIndication overlay instead.
    val background = colors.backgroundColor(type, state, isFocused)

    // Modifier order matters here. Scaling comes first, so the clipped, filled shape grows as one
    // piece, to 1.1 while focused and back to 1.0 while pressed. Clipping precedes the background,
    // so the fill takes the rounded corners. Padding follows clickable, so the padded area is part
    // of the click target. Clicks are enabled only in the Default state.
    Row(
        modifier = modifier
            .scaleOnCondition(
                condition = isFocused && !isPressed,
                newScale = ButtonTokens.FOCUS_SCALE
            )
            .requiredHeight(tokens.HEIGHT)
            .clip(RoundedCornerShape(Rounding.XS2))
            .then(
                when (background) {
                    is ButtonProperties.BackgroundColor.ColorWrapper -> Modifier.background(background.color)
                    is ButtonProperties.BackgroundColor.BrushWrapper -> Modifier.background(background.brush)
                }
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ColorIndication(colors.pressedColor()),
                enabled = (state == ButtonProperties.State.Default),
                onClickLabel = null,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(horizontal = Padding.x8),
        horizontalArrangement = Arrangement.spacedBy(Padding.x4, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon tint depends on press as well as focus, so the icon can change color while the
        // background stays the same.
        icon?.let {
            IconPlaceholder(
                size = IconPlaceholderProperties.Size.DP24,
                icon = icon,
                colorFilter = ColorFilter.tint(colors.iconColor(type, state, isPressed, isFocused))
            )
        }

        // The text is capped to one line and sits between the optional icons with 4-step spacing.
        Text(
            text = text,
            color = colors.textColor(type, state, isPressed, isFocused),
            textAlign = TextAlign.Center,
            maxLines = ButtonTokens.MAX_LINES,
            style = tokens.typography()
        )

        trailingIcon?.let {
            IconPlaceholder(
                size = IconPlaceholderProperties.Size.DP24,
                icon = trailingIcon,
                colorFilter = ColorFilter.tint(colors.iconColor(type, state, isPressed, isFocused))
            )
        }
    }
}

/**
 * The size is fixed at SKELETON_WIDTH by HEIGHT whatever text the real button would show.
 * requiredSize ignores the parent's constraints. The corners match the real button's shape.
 */
@Composable
private fun Skeleton(
    modifier: Modifier,
    colors: ButtonColors,
    tokens: ButtonTokens
) {
    Box(
        modifier = modifier
            .requiredSize(tokens.SKELETON_WIDTH, tokens.HEIGHT)
            .clip(RoundedCornerShape(Rounding.XS2))
            .shimmerEffect(rememberShimmerEffect(colors.shimmerColor()))
    )
}
