package one.premier.ui.v3_1.core

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import modifier.draw.ShimmerDraw

/**
 * Runs modifier only when condition is true, so callers can add optional modifiers without
 * breaking the chain.
 */
@Stable
fun Modifier.conditional(condition: Boolean, modifier: (Modifier) -> Modifier): Modifier {
    return if (condition) {
        // The lambda gets a fresh Modifier rather than this, so its result is appended once after
        // the existing chain instead of duplicating it.
        then(modifier(Modifier))
    } else {
        this
    }
}

/**
 * Applies a shimmer effect to the current modifier.
 *
 * @param startColor The starting color of the shimmer effect, defaults to [Color.Transparent].
 * @param endColor The ending color of the shimmer effect, defaults to white.
 * @param shimmerWidth The width of the shimmer effect, defaults to 400f.
 * @return A [Modifier] with the shimmer effect applied.
 */
fun Modifier.shimmerEffect(
    startColor: Color = Color.Transparent,
    endColor: Color = Color.White,
    shimmerWidth: Float = 400f,
): Modifier = composed {
    // The offset sweeps from -2 * shimmerWidth to 2 * shimmerWidth; with the default 400f that is
    // -800 to 800, taking 1500 ms per pass after a 300 ms delay on every repeat.
    val transition = rememberInfiniteTransition(label = "transition")

    // Kept as State so the draw lambda reads the animated value on each frame
    val startOffsetX = transition.animateFloat(
        initialValue = -2 * shimmerWidth,
        targetValue = 2 * shimmerWidth,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, delayMillis = 300, easing = LinearEasing),
        ),
        label = "startOffsetX",
    )

    // Keyed on the State object, not its value, so the draw function is rebuilt only when colors
    // or width change, not on every frame.
    val shimmerDraw = remember(startColor, endColor, startOffsetX, shimmerWidth) {
        ShimmerDraw(
            startColor = startColor,
            endColor = endColor,
            width = shimmerWidth,
            startOffsetX = startOffsetX,
        )
    }

    drawWithContent(shimmerDraw)
}
