/*
 * Builds a draw callback that turns pull progress into a rotated arc plus an arrow. Each call
 * rereads the progress producer and rotationState, and uses rotationState as the alpha. Progress
 * at or below 0.4 gives zero scale and zero sweep. Beyond 1, only the tension term grows, clamped
 * to 0..2. The arc and b share one bounds rectangle.
 */
package valvovia

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.a
import androidx.compose.material3.pulltorefresh.b
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Отрисовка индикатора обновления: дуга и стрелка, повёрнутые в зависимости от прогресса.
 */
fun pullRefreshIndicatorDrawer(
    progressProducer: FloatProducer,
    rotationState: State<Float>,
    color: Color,
    path: Path,
): (DrawScope) -> Unit = { drawScope ->
    val progress = progressProducer.invoke()

    val adjustedPercent = max(min(1f, progress) - 0.4f, 0f) * 5 / 3
    val linearTension = (abs(progress) - 1f).coerceIn(0f, 2f)
    val rotation = (0.4f * adjustedPercent + -0.25f + (linearTension - linearTension.pow(2) / 4)) * 0.5f
    val startAngle = rotation * 360
    val endAngle = (0.8f * adjustedPercent + rotation) * 360
    val scale = min(1f, adjustedPercent)
    val arrowValues = IndicatorArrowValues(rotation, startAngle, endAngle, scale)
    val alpha = rotationState.value

    with(drawScope) {
        // The arc and the arrow are both drawn inside this block, so they turn together about the
        // centre.
        rotate(degrees = rotation) {
            val arcRadius = b.toPx() + a.toPx() / 2f
            val arcBounds = Rect(center = size.center, radius = arcRadius)
            // For progress 0.7, adjustedPercent is 0.5, tension is 0 and rotation is -0.025, so
            // start is -9° and end is 135°. The sweep is 144°, always 0.8 × adjustedPercent × 360.
            drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = endAngle - startAngle,
                useCenter = false,
                topLeft = arcBounds.topLeft,
                size = arcBounds.size,
                alpha = alpha,
                style = Stroke(
                    width = a.toPx(),
                    cap = StrokeCap.Butt
                )
            )
            // The caller's path is handed on to b.
            b(path, arcBounds, color, alpha, arrowValues, a)
        }
    }
}
