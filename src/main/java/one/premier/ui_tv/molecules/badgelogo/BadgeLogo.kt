/*
 * Draws a logo badge from an optional vector image, or a shimmering placeholder in its place. The
 * public entry point picks one of two private renderers by state. Both renderers map the Size
 * value to dimensions through BadgeLogoTokens and take their colours from BadgeLogoColors.
 */
package one.premier.ui_tv.molecules.badgelogo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector

import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect

@Composable
fun BadgeLogo(
    vector: ImageVector? = null,
    size: BadgeLogoProperties.Size = BadgeLogoProperties.Size.M,
    state: BadgeLogoProperties.State = BadgeLogoProperties.State.Default,
    backdrop: Boolean = false
) {
    val tokens = BadgeLogoTokens
    val colors = BadgeLogoColors
    // The skeleton state ignores vector and backdrop, so a placeholder can be shown before any
    // logo exists. Every other state needs a non-null vector.
    if (state == BadgeLogoProperties.State.Skeleton) {
        renderSkeleton(size, tokens, colors)
    } else {
        renderLogo(vector, size, backdrop, tokens, colors)
    }
}

@Composable
private fun renderLogo(
    vector: ImageVector?,
    size: BadgeLogoProperties.Size,
    backdrop: Boolean,
    tokens: BadgeLogoTokens,
    colors: BadgeLogoColors
) {
    // A null vector outside the skeleton state throws IllegalStateException here through error().
    // Calling BadgeLogo with all defaults therefore fails.
    vector ?: error(tokens.LOGO_NULL_ERROR)

    // Background fill is applied only when a backdrop is requested
    val modifier = Modifier.conditionalComposable(backdrop) {
        background(colors.backgroundColor())
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Image(
            imageVector = vector,
            contentDescription = null,
            modifier = Modifier
                .padding(Padding.x1)
                .height(tokens.height(size))
        )
    }
}

@Composable
private fun renderSkeleton(
    size: BadgeLogoProperties.Size,
    tokens: BadgeLogoTokens,
    colors: BadgeLogoColors
) {
    with(tokens) {
        // For example, Size.M gives a 68 by 20 dp box. The clip comes before shimmerEffect so that
        // the shimmer is drawn inside the rounded corners.
        Box(
            modifier = Modifier
                .size(skeletonWidth(size), skeletonHeight(size))
                .clip(RoundedCornerShape(Rounding.l))
                .shimmerEffect(rememberShimmerEffect(colors.skeletonColor()))
        )
    }
}
