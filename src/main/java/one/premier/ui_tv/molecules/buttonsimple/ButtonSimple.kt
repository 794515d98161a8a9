/*
 * Draws a fixed-size, rounded, icon-only button, or a shimmering placeholder of the same size and
 * shape when the state is Skeleton. The real button collects focus and press from one interaction
 * source. Those flags, together with type and state, pick the background (a solid color or a
 * brush) and the icon tint from ButtonSimpleColors. Sizes, the focus scale and the null-icon
 * message come from ButtonSimpleTokens.
 */
package one.premier.ui_tv.molecules.buttonsimple

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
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

import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_tv.modifiers.scaleOnCondition

@Composable
fun ButtonSimple(
    type: ButtonSimpleProperties.Type = ButtonSimpleProperties.Type.Primary,
    state: ButtonSimpleProperties.State = ButtonSimpleProperties.State.Default,
    vector: ImageVector? = null,
    onClick: () -> Unit = {},
) {
    val colors = ButtonSimpleColors
    val tokens = ButtonSimpleTokens

    // Only the Skeleton path can take a null vector, because the placeholder draws no icon.
    if (state == ButtonSimpleProperties.State.Skeleton) {
        Skeleton(colors, tokens)
    } else {
        ButtonSimpleImpl(type, state, vector, onClick, colors, tokens)
    }
}

@Composable
private fun ButtonSimpleImpl(
    type: ButtonSimpleProperties.Type,
    state: ButtonSimpleProperties.State,
    vector: ImageVector?,
    onClick: () -> Unit,
    colors: ButtonSimpleColors,
    tokens: ButtonSimpleTokens,
) {
    // Every non-Skeleton state needs an icon; a null vector throws IllegalStateException with the
    // token's message during composition.
    val iconVector = vector ?: error(tokens.ICON_NULL_ERROR)

    // remember keeps one source across recompositions, and the same source is passed to clickable,
    // so the focus and press flags read here reflect that button's own interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()

    val backgroundColor = colors.backgroundColor(type, state, isFocused)
    // The button grows by FOCUSED_SCALE only while focused and not pressed, so a press drops it
    // back to normal size. clip comes before background so the fill follows the rounded corners.
    // The when covers both BackgroundColor wrappers. Clicks and the press highlight are enabled
    // only in the Default state.
    Box(
        modifier = Modifier
            .scaleOnCondition(condition = isFocused && !isPressed, newScale = ButtonSimpleTokens.FOCUSED_SCALE)
            .requiredSize(tokens.SIMPLE_SIZE)
            .clip(RoundedCornerShape(Rounding.XS2))
            .then(
                when (backgroundColor) {
                    is ButtonSimpleProperties.BackgroundColor.ColorWrapper -> Modifier.background(backgroundColor.color)
                    is ButtonSimpleProperties.BackgroundColor.BrushWrapper -> Modifier.background(backgroundColor.brush)
                }
            )
            .clickable(
                onClick = onClick,
                interactionSource = interactionSource,
                indication = ColorIndication(highlightColor = colors.pressedBackgroundColor()),
                enabled = state == ButtonSimpleProperties.State.Default,
                role = Role.Button
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The tint also reacts to press and focus, not just to type and state.
        IconPlaceholder(
            size = IconPlaceholderProperties.Size.DP24,
            icon = iconVector,
            colorFilter = ColorFilter.tint(
                color = colors.iconColor(type, state, isPressed, isFocused)
            )
        )
    }
}

/**
 * Uses the button's size and rounding so that switching to or from Skeleton does not shift the
 * layout; it has no click handling or scaling.
 */
@Composable
private fun Skeleton(colors: ButtonSimpleColors, tokens: ButtonSimpleTokens) {
    Box(
        modifier = Modifier
            .requiredSize(tokens.SIMPLE_SIZE)
            .clip(RoundedCornerShape(Rounding.XS2))
            .shimmerEffect(rememberShimmerEffect(colors.shimmerColor()))
    )
}
