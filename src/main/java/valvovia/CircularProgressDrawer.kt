/*
 * Paints a circular progress indicator in a Compose DrawScope. A full ring is drawn first in
 * [color], then an arc in [trackColor] drawn over it. Both use a 2 dp butt-capped stroke.
 */
package valvovia

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** Draws a thin ring track and a filled arc scaled by [progress] (0f..1f) from 12 o'clock. */
internal class CircularProgressDrawer(
    private val color: Long,
    private val trackColor: Long,
    private val progress: Float,
) : (DrawScope) -> Unit {
	/**
	 * Both Long values are used as Compose's packed ULong Color value, not as ARGB ints. The arc
	 * sweeps 360 × progress degrees clockwise from the top: for example, 0.25 gives 90° and ends
	 * at 3 o'clock. Progress is not clamped, so values above 1 overdraw the ring.
	 */
	override fun invoke(p1: DrawScope): Unit = with(p1) {
        val stroke = 2.dp.toPx()
        val inset = stroke / 2f
        // The stroke is centred on the arc path, so the arc box is shrunk by one stroke width and
        // shifted by half of one to keep the ring inside the square. For example, a 48 px area
        // with a 4 px stroke gives a 44 px box at (2, 2). On a non-square area, the ring sits in
        // the top-left square.
        val arcSize = Size(size.minDimension - stroke, size.minDimension - stroke)
        val topLeft = Offset(inset, inset)

        // Background ring.
        drawArc(
            color = Color(color.toULong()),
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = Stroke(width = stroke, cap = StrokeCap.Butt),
        )

        // Filled arc for current progress.
        drawArc(
            color = Color(trackColor.toULong()),
            startAngle = -90f,
            sweepAngle = 360f * progress,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = Stroke(width = stroke, cap = StrokeCap.Butt),
        )
    }
}
