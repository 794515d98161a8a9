/*
 * Draws a horizontal slider on a canvas: an inactive track between the padded ends, an active
 * track from the start to scaledFraction, and tick points. Each tick is colored by whether it
 * falls inside the active part. Start and end swap in right-to-left layout, so every fraction is
 * measured from the visual start. Colors are read from their State values at draw time.
 */
package valvovia

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

// этот класс рисует слайдер на канвасе
internal class SliderCanvasDrawer(
    private val canvasPadding: Float,
    private val inactiveTrackColor: State<Color>,
    private val strokeWidth: Float,
    private val scaledFraction: Float,
    private val activeTrackColor: State<Color>,
    private val showTickNumbers: List<Float>,
    private val inactiveTickColor: State<Color>,
    private val activeTickColor: State<Color>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val isRtl = drawScope.layoutDirection == LayoutDirection.Rtl
        // Both ends sit canvasPadding in from the edges at the vertical center. For example, width
        // 300 with padding 20 gives x values of 20 and 280.
        val sliderLeft = Offset(canvasPadding, drawScope.center.y)
        val sliderRight = Offset(
            x = drawScope.size.width - canvasPadding,
            y = drawScope.center.y
        )
        // In RTL the start is the right end, so larger fractions move leftwards.
        val sliderStart = if (isRtl) sliderRight else sliderLeft
        val sliderEnd = if (isRtl) sliderLeft else sliderRight
        drawScope.drawLine(
            color = inactiveTrackColor.value,
            start = sliderStart,
            end = sliderEnd,
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round
        )
        // With start 20, end 280 and scaledFraction 0.5, this gives 20 + 260 × 0.5 = 150. In RTL,
        // with start 280 and end 20, it gives 280 - 130 = 150.
        val sliderValueEnd = Offset(
            x = sliderStart.x +
                    (sliderEnd.x - sliderStart.x) * scaledFraction,
            y = drawScope.center.y
        )
        // активная часть дорожки начинается с нулевой доли
        val sliderValueStart = Offset(
            x = sliderStart.x +
                    (sliderEnd.x - sliderStart.x) * 0f,
            y = drawScope.center.y
        )
        // Drawn after the inactive track so that it paints over it.
        drawScope.drawLine(
            color = activeTrackColor.value,
            start = sliderValueStart,
            end = sliderValueEnd,
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round
        )

        // Ticks above scaledFraction or below 0 form the inactive group, and the rest form the
        // active group. With scaledFraction 0.5, a tick at 0.75 is inactive and one at 0.5 is
        // active. Each group is drawn in one drawPoints call.
        showTickNumbers.groupBy { showTick ->
            showTick > scaledFraction || showTick < 0
        }.forEach { (isOutsideTickFraction, ticksFractions) ->
            val ticks = ticksFractions.map { showTickValue ->
                Offset(
                    x = lerp(
                        start = sliderStart,
                        stop = sliderEnd,
                        fraction = showTickValue
                    ).x,
                    y = drawScope.center.y
                )
            }
            // Round caps with the track's strokeWidth make each tick a dot as wide as the track.
            drawScope.drawPoints(
                points = ticks,
                pointMode = PointMode.Points,
                color = if (isOutsideTickFraction) inactiveTickColor.value
                else activeTickColor.value,
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )
        }
    }
}
