/*
 * Holds two Modifier extensions. One appends a modifier block only when a condition holds. The
 * other runs an endless horizontal offset animation and passes it to ShimmerDraw, which serves as
 * the drawWithContent block over the content.
 */
package one.premier.ui_lib.widgets

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import modifier.draw.ShimmerDraw

/**
 * The block runs on a fresh Modifier and is chained with then, so a false condition returns the
 * receiver unchanged.
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier = if (condition) {
    then(Modifier.modifier())
} else this

/**
 * Wrapping the body in composed gives each element that uses it its own transition and remembered
 * drawer.
 */
fun Modifier.shimmerEffect(startColor: Color = Color.Transparent, endColor: Color = Color.White): Modifier = composed {
    val displayMetrics = LocalContext.current.resources.displayMetrics

    // On a 1080-pixel-wide screen the offset goes from -2160 to 2160 in 1500 ms, each pass after a
    // 300 ms delay, then restarts at the start value.
    val infiniteTransition = rememberInfiniteTransition(label = "transition")
    // Sweeps from two screen widths left to two screen widths right
    val startOffsetX = infiniteTransition.animateFloat(
        initialValue = -2 * displayMetrics.widthPixels.toFloat(),
        targetValue = 2 * displayMetrics.widthPixels.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, delayMillis = 300, easing = LinearEasing)
        ),
        label = "startOffsetX"
    )
    // The key is the State object rather than its current value, so the drawer is not rebuilt on
    // every animation frame, only when the colors or display metrics change.
    val shimmerDrawer = remember(startColor, endColor, startOffsetX, displayMetrics) {
        ShimmerDraw(
            startColor = startColor,
            endColor = endColor,
            width = displayMetrics.widthPixels.toFloat(),
            startOffsetX = startOffsetX
        )
    }
    this.drawWithContent(shimmerDrawer)
}
