/*
 * Draws a progress bar on a Canvas that is exactly one stroke tall. It reads the progress lambda
 * during composition and converts the stroke width to pixels. It hands these values to a
 * graphics-layer block and a draw block, and each block is remembered until its own inputs change.
 */
package one.premier.ui.core.widgets.timeline

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import valvovia.timeline.ProgressLayerBlock
import valvovia.timeline.TimelineDrawBlock

@Composable
fun Timeline(
    progress: () -> Float,
    strokeWidth: Dp,
    progressColor: Color,
    backgroundColor: Color,
    rounded: Boolean,
    modifier: Modifier = Modifier,
) {
    // progress() is read here during composition rather than inside the draw block. A new value
    // therefore changes a remember key below, which rebuilds the draw block.
    val progressValue = progress()
    val density = LocalDensity.current
    val strokeWidthPx = density.run { strokeWidth.toPx() }
    // Half the stroke width in pixels. For example, 4.dp at density 2 is 8px, giving a radius of
    // 4px.
    val circleRadius = strokeWidthPx / 2
    val strokeCap = if (rounded) StrokeCap.Round else StrokeCap.Square

    // The layer block is keyed only on circleRadius. The draw block is keyed on every value passed
    // to it, so a progress change rebuilds only the draw block.
    Canvas(
        modifier = modifier
            .progressSemantics(progressValue)
            .height(strokeWidth)
            .graphicsLayer(remember(circleRadius) { ProgressLayerBlock(circleRadius) }),
        onDraw = remember(backgroundColor, circleRadius, strokeWidthPx, progressColor, progressValue, strokeCap) {
            TimelineDrawBlock(
                backgroundColor = backgroundColor,
                circleRadius = circleRadius,
                strokeWidth = strokeWidthPx,
                thumbColor = progressColor,
                progress = progressValue,
                strokeCap = strokeCap,
            )
        }
    )
}
