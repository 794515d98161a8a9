/*
 * Draws an endlessly spinning ring whose colour fades from transparent to solid around its
 * circumference. A sweep-gradient brush paints a full 360° arc inset by half the stroke width, and
 * an infinite transition rotates the canvas from 0 to 360 degrees. The stroke, inset and brush are
 * remembered against their inputs, so only the rotation value changes from frame to frame.
 */
package ru.renritec.player.ui.utils.progress

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = indicatorColor,
    strokeWidth: Dp = 4.dp,
    size: Dp = 24.dp,
    spec: InfiniteRepeatableSpec<Float> = rotationSpec
) {
    // Density is needed to turn the Dp stroke width into pixels for Stroke.
    val density = LocalDensity.current
    val transition = rememberInfiniteTransition(label = "ProgressIndicator")
    val stroke = remember(strokeWidth) {
        Stroke(
            width = with(density) { strokeWidth.toPx() },
            cap = StrokeCap.Round
        )
    }
    // Example: a 4 dp stroke at density 2 is 8 px wide, so the half width and inset are 4 px.
    val strokeHalfWidth: Float = remember(stroke) { stroke.width / 2 }
    // Inset by half the stroke width so the ring is not clipped at the canvas edges.
    val offset = remember(strokeHalfWidth) {
        Offset(strokeHalfWidth, strokeHalfWidth)
    }
    // The gradient runs transparent at 0 of the sweep, reaches full colour at 0.8 and stays solid
    // to 1, so the ring has a fading tail.
    val brush = remember(color) {
        Brush.sweepGradient(
            0f to Color.Transparent,
            0.8f to color,
            1f to color
        )
    }
    // Because 0 and 360 degrees are the same angle, each restart of the repeat continues smoothly.
    val rotation = transition.animateValue(
        initialValue = 0f,
        targetValue = 360f,
        typeConverter = Float.VectorConverter,
        animationSpec = spec,
        label = "ProgressIndicatorAnimation"
    )
    Canvas(
        modifier = modifier.size(size),
    ) {
        // Rotating the drawing rotates the gradient too, which makes the fading tail appear to
        // chase around the ring.
        rotate(rotation.value) {
            // The arc box is the canvas shrunk by one full stroke width. For example, a 24 dp
            // canvas at density 2 is 48 px; with an 8 px stroke the box is 40 px placed at (4, 4),
            // so the stroke's outer edge just touches the canvas edge.
            drawArc(
                brush = brush,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = offset,
                size = Size(this.size.width - stroke.width, this.size.height - stroke.width),
                style = stroke
            )
        }
    }
}

/**
 * Default ring colour when the caller passes none.
 */
private val indicatorColor = Color(0xFF00A1E7)
/**
 * One full turn per 1000 ms at constant speed; with linear easing the spin does not slow down or
 * speed up at the wrap.
 */
private val rotationSpec = infiniteRepeatable(
    animation = tween<Float>(
        durationMillis = 1000,
        easing = LinearEasing
    )
)
