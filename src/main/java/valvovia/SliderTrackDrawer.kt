/*
 * Draws a Material 3 slider track onto a DrawScope: a full-width inactive bar, an active bar over
 * positions.activeRange, then tick points. All of it lies on the vertical centre line. In
 * right-to-left layouts the start and end offsets swap, so fractions are measured from the right
 * edge.
 */
package valvovia

import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderPositions
import androidx.compose.material3.TrackHeight
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

public class SliderTrackDrawer(
    private val inactiveBarColor: Color,
    private val positions: SliderPositions,
    private val activeBarColor: Color,
    private val inactiveTickColor: Color,
    private val activeTickColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val isRtl = scope.layoutDirection == LayoutDirection.Rtl
        val startOffset = Offset(0.0f, scope.center.y)
        val endOffset = Offset(scope.size.width, scope.center.y)
        // Example: with width 200 in RTL, start is x=200 and end is x=0, so a fraction of 0.25
        // maps to 0.25*(0-200)+200 = 150.
        val actualStartOffset = if (isRtl) endOffset else startOffset
        val actualEndOffset = if (isRtl) startOffset else endOffset
        val tickStrokeWidth = with(scope) { SliderDefaults.b.toPx() }
        val trackHeightPx = with(scope) { TrackHeight.toPx() }

        scope.drawLine(inactiveBarColor, actualStartOffset, actualEndOffset, trackHeightPx, StrokeCap.Round)

        // Fractions are scaled by the signed span, so one formula serves both directions. For
        // example, LTR width 200 with activeRange 0.2..0.6 gives an active bar from x=40 to x=120.
        val activeRangeEnd = Offset(
            positions.activeRange.endInclusive * (actualEndOffset.x - actualStartOffset.x) + actualStartOffset.x,
            scope.center.y
        )
        val activeRangeStart = Offset(
            positions.activeRange.start * (actualEndOffset.x - actualStartOffset.x) + actualStartOffset.x,
            scope.center.y
        )

        scope.drawLine(activeBarColor, activeRangeStart, activeRangeEnd, trackHeightPx, StrokeCap.Round)

        // Ticks outside the active range are drawn with the inactive tick color
        val groupedTicks = positions.tickFractions.groupBy { tickFrac ->
            tickFrac > positions.activeRange.endInclusive || tickFrac < positions.activeRange.start
        }

        // groupBy yields at most two groups, keyed true for ticks outside the range and false for
        // ticks inside, so drawPoints runs once per group present. With no tick fractions, nothing
        // is drawn here.
        groupedTicks.forEach { (isOutside, fractions) ->
            val tickOffsets = fractions.map { fraction ->
                Offset(lerp(actualStartOffset, actualEndOffset, fraction).x, scope.center.y)
            }

            scope.drawPoints(
                tickOffsets,
                PointMode.Points,
                if (isOutside) inactiveTickColor else activeTickColor,
                tickStrokeWidth,
                StrokeCap.Round
            )
        }
    }
}
