/*
 * Draws a square icon button whose size, corner radius and colours come from size, type and state
 * tokens. The public entry point sends State.Skeleton to a shimmering placeholder of the same size
 * and shape. Every other state goes to the interactive version, which requires an icon, tracks
 * pressed state and tints the icon from it.
 */
package one.premier.ui_mobile.molecules.buttonsimple

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector

import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties.Size
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties.State
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties.Type

/**
 * The icon may be left null only with State.Skeleton, because every other state reaches the null
 * check in the interactive version.
 */
@Composable
public fun ButtonSimple(
    modifier: Modifier = Modifier,
    size: ButtonSimpleProperties.Size = Size.M,
    type: ButtonSimpleProperties.Type = Type.Primary,
    state: ButtonSimpleProperties.State = State.Default,
    icon: ImageVector? = null,
    onClick: () -> Unit = {}
) {
    val colors = ButtonSimpleColors
    val tokens = ButtonSimpleTokens
    when (state) {
        State.Skeleton -> ButtonSimpleSkeleton(modifier, size, colors, tokens)
        else -> ButtonSimpleImpl(modifier, size, type, state, icon, onClick, colors, tokens)
    }
}

@Composable
private fun ButtonSimpleImpl(
    modifier: Modifier,
    size: ButtonSimpleProperties.Size,
    type: ButtonSimpleProperties.Type,
    state: ButtonSimpleProperties.State,
    icon: ImageVector?,
    onClick: () -> Unit,
    colors: ButtonSimpleColors,
    tokens: ButtonSimpleTokens
) {
    // With no icon, this throws IllegalStateException carrying the token message, so the failure
    // happens during composition instead of drawing an empty box.
    checkNotNull(icon) { tokens.ICON_NULL_ERROR }
    // Remembered so the same source survives recomposition; clickable emits press interactions
    // into it and the pressed state is read back from it.
    val indicationSource = remember { MutableInteractionSource() }
    val pressed = indicationSource.collectIsPressedAsState()
    // Clip runs before background so the fill follows the rounded corners; taps are enabled only
    // in State.Default, while other states still draw.
    Box(
        modifier = modifier
            .requiredSize(tokens.buttonSize(size))
            .clip(RoundedCornerShape(tokens.buttonRadius(size)))
            .background(colors.buttonBackgroundColor(type, state))
            .clickable(
                interactionSource = indicationSource,
                indication = ColorIndication(
                    colors.pressedBackgroundColor(type),
                ),
                enabled = state == State.Default,
                onClick = onClick
            )
    ) {
        // The tint reads pressed.value, so the icon colour changes while a press is held.
        IconPlaceholder(
            tokens.iconSize(size),
            icon,
            Modifier.align(Alignment.Center),
            colorFilter = ColorFilter.tint(colors.iconColor(type, state, pressed.value))
        )
    }
}

@Composable
private fun ButtonSimpleSkeleton(
    modifier: Modifier,
    size: ButtonSimpleProperties.Size,
    colors: ButtonSimpleColors,
    tokens: ButtonSimpleTokens
) {
    // Uses the same size and radius tokens as the real button, so switching states keeps the
    // layout unchanged.
    val shimmerEffect = rememberShimmerEffect(
        color = colors.skeletonColor()
    )
    Box(modifier = modifier
        .requiredSize(tokens.buttonSize(size))
        .clip(RoundedCornerShape(tokens.buttonRadius(size)))
        .shimmerEffect(shimmerEffect)
    )
}
