package one.premier.ui_mobile.legacy.widgets.button

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import one.premier.ui_core.shimmer.ShimmerTokens
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Background of a button in Skeleton state: the theme's skeleton colour (bgSecondary), pulsing
 * towards the shimmer highlight and back, one way per shimmer period.
 */
@Composable
internal fun rememberSkeletonEffectColor(): Color {
    val baseColor = PremierTheme.colorScheme.bgSecondary
    val transition = rememberInfiniteTransition(label = "skeleton effect color")
    val color by transition.animateColor(
        initialValue = baseColor,
        targetValue = ShimmerTokens.COLOR.compositeOver(baseColor),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = ShimmerTokens.ANIMATION_TIME),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "skeleton effect color",
    )
    return color
}
