/*
 * Modifier helpers for conditional chaining, layered rounded-corner shadows and an animated
 * shimmer sweep. The shadow and shimmer helpers use composed so they can remember their draw
 * objects, rebuilding them only when their inputs change.
 */
package one.premier.ui.core.widgets

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import modifier.draw.RoundCornerShadowDraw
import modifier.draw.ShimmerDraw

/**
 * When condition is false, the receiver comes back unchanged. When it is true, the lambda runs on
 * a fresh Modifier, and its result is appended after the receiver.
 */
@Composable
@Stable
public fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier,
): Modifier = if (condition) then(Modifier.modifier()) else this

fun Modifier.roundCornerShadow(
    shadows: ImmutableList<RoundCornerShadow>,
    radius: Dp,
): Modifier = composed {
    drawWithCache(remember(shadows, radius) { RoundCornerShadowDraw(shadows, radius) })
}

fun Modifier.shimmerEffect(
    startColor: Color = Color.Transparent,
    endColor: Color = Color.White,
    width: Float = 400f,
): Modifier = composed {
    val transition: InfiniteTransition = rememberInfiniteTransition(label = "transition")
    // Runs linearly from -2*width to 2*width in 1500 ms after a 300 ms delay, then restarts; with
    // width 400 it sweeps from -800 to 800.
    val startOffsetX: State<Float> = transition.animateFloat(
        initialValue = -2 * width,
        targetValue = 2 * width,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1500,
                delayMillis = 300,
                easing = LinearEasing
            )
        ),
        label = "startOffsetX"
    )
    // The State object, not its value, is the key, so ticking offsets do not rebuild the draw.
    drawWithContent(
        remember(startColor, endColor, startOffsetX, width) {
            ShimmerDraw(startColor, endColor, width, startOffsetX)
        }
    )
}
