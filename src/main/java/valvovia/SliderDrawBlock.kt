/*
 * Draws a horizontal slider track, a highlighted segment between two fractions, and tick marks,
 * honouring layout direction. The full track is drawn first in the active colour, then the segment
 * from inactiveFraction to activeFraction in the inactive colour on top. Ticks are split into
 * those inside and outside that segment and drawn in two batches with different colours.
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

/**
 * Draws the Slider components
 */
class SliderDrawBlock(
    val trackStart: Float,
    val activeColorState: State<Color>,
    val strokeWidth: Float,
    val activeFraction: Float,
    val inactiveFraction: Float,
    val inactiveColorState: State<Color>,
    val tickFractions: List<Float>,
    val activeTickColorState: State<Color>,
    val inactiveTickColorState: State<Color>
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val isRtl = layoutDirection == LayoutDirection.Rtl
        val sliderLeft = Offset(trackStart, center.y)
        // The track is inset by trackStart on both sides: width 300 and trackStart 10 give x from
        // 10 to 290.
        val sliderRight = Offset(size.width - trackStart, center.y)
        // The track runs from right to left in RTL layouts
        val sliderStart = if (isRtl) sliderRight else sliderLeft
        // Swapping ends means fractions are measured from the right in RTL.
        val sliderEnd = if (isRtl) sliderLeft else sliderRight

        // Draw the whole track

        drawLine(
            activeColorState.value,
            sliderStart,
            sliderEnd,
            strokeWidth,
            StrokeCap.Round
        )

        // With the track from 10 to 290, a fraction of 0.5 lands at x 150; in RTL, 0.25 lands at
        // 290 - 280 * 0.25 = 220.
        val sliderValueEnd = Offset(
            sliderStart.x +
                    (sliderEnd.x - sliderStart.x) * activeFraction,
            center.y
        )

        val sliderValueStart = Offset(
            sliderStart.x +
                    (sliderEnd.x - sliderStart.x) * inactiveFraction,
            center.y
        )

        // Draw the range between both fractions

        drawLine(

            color = inactiveColorState.value,

            start = sliderValueStart,

            end = sliderValueEnd,

            strokeWidth = strokeWidth,

            cap = StrokeCap.Round
        )
        // Draw ticks
        tickFractions.groupBy {
            // Ticks outside the segment get the active tick colour, ticks on or inside its bounds
            // the inactive one.
            it > activeFraction || it < inactiveFraction
        }.forEach { (outsideFraction, list) ->
            drawPoints(
                list.map {
                    // Ticks use the same interpolation as the segment ends, so they follow the RTL
                    // mirroring too.
                    Offset(
                        lerp(sliderStart, sliderEnd, it).x,
                        center.y
                    )
                },
                PointMode.Points,
                (if (outsideFraction) activeTickColorState else inactiveTickColorState)
                    .value,
                strokeWidth,
                StrokeCap.Round
            )
        }
    }
}
