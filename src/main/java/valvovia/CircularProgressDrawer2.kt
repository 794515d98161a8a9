/*
 * Draws a circular progress indicator with a faint full ring and a fixed 90° arc on top. The arc's
 * start angle is read from progressState on each draw.
 */
package valvovia

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class CircularProgressDrawer2(
    private val strokeWidth: Float,
    private val diameter: Float,
    private val color: Color,
    private val progressState: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val progressStroke: Stroke = Stroke(width = strokeWidth, cap = StrokeCap.Butt)
        // The stroke is centred on the arc path, so the box is inset by half the stroke on every
        // side. For example, diameter 40 and stroke 4 give topLeft (2, 2) and size 36×36, which
        // keeps the ring inside the diameter.
        val strokeOffset: Float = strokeWidth / 2.toFloat()
        val progressOffset: Offset = Offset(strokeOffset, strokeOffset)
        val progressSize: Size = Size(
            width = diameter - strokeWidth,
            height = diameter - strokeWidth
        )
        // The state value is used directly as the start angle in degrees. A value of 180 puts the
        // arc on the opposite side from 0.
        val progressValue: Float = progressState.value

        drawScope.drawArc(
            color = color,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = progressOffset,
            size = progressSize,
            alpha = 0.2f,
            style = progressStroke
        )

        val sweepStroke: Stroke = Stroke(width = strokeWidth, cap = StrokeCap.Butt)

        // This arc always sweeps 90° from progressValue, so only its position changes with
        // progress, not its length.
        drawScope.drawArc(
            color = color,
            startAngle = progressValue,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = progressOffset,
            size = progressSize,
            style = sweepStroke
        )
    }
}
