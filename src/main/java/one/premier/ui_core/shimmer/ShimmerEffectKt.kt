/*
 * Creates one ShimmerEffect per color, converting the WIDTH token to pixels with the current
 * density, and starts its frame loop in a LaunchedEffect keyed on that instance. A new color
 * produces a new effect, and the effect is passed to LaunchedEffect as its key.
 */
package one.premier.ui_core.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import one.premier.ui_core.shimmer.ShimmerTokens.ANGLE
import one.premier.ui_core.shimmer.ShimmerTokens.ANIMATION_SPEC
import one.premier.ui_core.shimmer.ShimmerTokens.COLOR
import one.premier.ui_core.shimmer.ShimmerTokens.WIDTH

@Composable
fun rememberShimmerEffect(color: Color): ShimmerEffect {
    val density = LocalDensity.current
    // Only color is a key, so a density change keeps the old pixel width.
    val shimmerEffect: ShimmerEffect = remember(color) {
        ShimmerEffect(
            width = with(receiver = density) { WIDTH.toPx() },
            colors = listOf(
                color,
                COLOR,
                color,
            ),
            rotation = ANGLE,
            animationSpec = ANIMATION_SPEC,
        )
    }

    LaunchedEffect(key1 = shimmerEffect) {
        shimmerEffect.startAnimation()
    }

    return shimmerEffect
}
