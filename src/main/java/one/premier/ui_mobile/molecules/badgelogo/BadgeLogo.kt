/*
 * Shows a partner logo loaded asynchronously, or a fixed-size shimmer block while the state is
 * Skeleton. BadgeLogo reads the BadgeLogoTokens and BadgeLogoColors singletons and passes them
 * down. Tokens turn the chosen Size into dp values, and colors read the current theme. isShadow
 * only affects the background behind the loaded image.
 */
package one.premier.ui_mobile.molecules.badgelogo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.image.AsyncImage
import one.premier.ui_core.image.ImageSource
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.molecules.badgelogo.BadgeLogoProperties.Size
import one.premier.ui_mobile.molecules.badgelogo.BadgeLogoProperties.State

@Composable
public fun BadgeLogo(
    logo: ImageSource,
    size: Size = Size.M,
    state: State = State.Default,
    isShadow: Boolean = false,
) {
    val tokens = BadgeLogoTokens
    val colors = BadgeLogoColors
    // In the Skeleton state, logo and isShadow are not used.
    if (state == State.Skeleton) BadgeLogoSkeleton(size, tokens, colors)
    else BadgeLogoImpl(tokens, colors, logo, size, isShadow)
}

@Composable
private fun BadgeLogoImpl(
    tokens: BadgeLogoTokens,
    colors: BadgeLogoColors,
    source: ImageSource,
    size: Size,
    isShadow: Boolean,
) {
    // isShadow is the condition for adding the badge background colour behind the logo.
    val modifier = Modifier.conditionalComposable(isShadow) { background(colors.backgroundColor()) }
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The null content description marks the logo as decorative for accessibility. Only the
        // height is fixed: Size.M gives 24 dp of image inside Padding.x1 on every side, and the
        // width follows the image.
        AsyncImage(
            source,
            null,
            Modifier
                .padding(Padding.x1)
                .height(tokens.height(size)),
        )
    }
}

/**
 * The skeleton is shorter than the loaded logo; for Size.M it is 20 dp against 24 dp plus padding.
 */
@Composable
private fun BadgeLogoSkeleton(
    size: Size,
    tokens: BadgeLogoTokens,
    colors: BadgeLogoColors,
) {
    // Width and height are fixed from tokens, e.g. Size.S gives a 52 × 14 dp shimmer block clipped
    // to Rounding.XS4.
    Box(
        modifier = Modifier
            .size(width = tokens.skeletonWidth(size), height = tokens.skeletonHeight(size))
            .clip(RoundedCornerShape(Rounding.XS4))
            .shimmerEffect(rememberShimmerEffect(colors.skeletonColor()))
    )
}
