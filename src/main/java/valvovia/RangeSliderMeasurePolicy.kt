/*
 * Measures and places a range slider's track and two thumbs, each found by layout id. The thumbs
 * are measured first, then the track, narrowed by half their combined width. The resulting total
 * width is written into RangeSliderState and its min/max pixels are refreshed. Only then are the
 * coerced start and end fractions read; they set the thumb x positions. The track and both thumbs
 * are centred vertically in the tallest child's height.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material3.CornerSizeAlignmentLine
import androidx.compose.material3.RangeSliderState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import androidx.compose.ui.util.fastFirst
import kotlin.math.max
import kotlin.math.roundToInt

class RangeSliderMeasurePolicy(
    @JvmField val rangeSliderState: RangeSliderState,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // fastFirst needs exactly these layout ids among the measurables; a missing child ends
        // measurement with an exception.
        val startThumb = measurables.fastFirst { it.layoutId == RangeSliderLayoutId.STARTTHUMB }.measure(constraints)
        val endThumb = measurables.fastFirst { it.layoutId == RangeSliderLayoutId.ENDTHUMB }.measure(constraints)
        // The track leaves half of both thumbs' widths free
        val track = measurables.fastFirst { it.layoutId == RangeSliderLayoutId.TRACK }.measure(
            constraints.offset(horizontal = -(endThumb.width + startThumb.width) / 2).copy(minHeight = 0)
        )
        // For example, thumbs 20 and 20 wide and a 300-wide track give a totalWidth of 320.
        val totalWidth = (endThumb.width + startThumb.width) / 2 + track.width
        val height = max(track.height, max(startThumb.height, endThumb.height))
        val state = rangeSliderState
        // Keep this order: the width is written, then updateMinMaxPx runs, then the fractions are
        // read.
        state.totalWidth = totalWidth
        state.updateMinMaxPx()
        val startFraction = state.coercedActiveRangeStartAsFraction
        // A fraction equal to the first or last tick counts as an edge. With no ticks both sides
        // are null, so nothing counts as an edge.
        val isStartAtEdge = startFraction == state.tickFractions.firstOrNull() ||
            startFraction == state.tickFractions.lastOrNull()
        val endFraction = state.coercedActiveRangeEndAsFraction
        val isEndAtEdge = endFraction == state.tickFractions.firstOrNull() ||
            endFraction == state.tickFractions.lastOrNull()
        // The track starts half a start-thumb width in from the left.
        val trackX = startThumb.width / 2
        var cornerSize = 0
        val alignment = track[CornerSizeAlignmentLine]
        // Int.MIN_VALUE means the track reports no corner size line, so cornerSize stays 0.
        if (alignment != Int.MIN_VALUE) {
            cornerSize = alignment
        }
        // With steps and a thumb away from the edges, the fraction applies to the track width
        // minus both corners, then shifts right by one corner. For example, width 300, corner 10
        // and fraction 0.5 give 140 + 10 = 150. Otherwise the same case gives 150 directly from
        // the full width.
        val startThumbX = if (state.steps > 0 && !isStartAtEdge) {
            ((track.width - cornerSize * 2) * startFraction).roundToInt() + cornerSize
        } else {
            (track.width * startFraction).roundToInt()
        }
        // The end thumb's x adds this shift, computed by PlaceableOffsets from the end thumb and
        // the start thumb's width.
        val endThumbShift = PlaceableOffsets.horizontalOffset(endThumb, startThumb.width, 2)
        val endThumbX = if (state.steps > 0 && !isEndAtEdge) {
            ((track.width - cornerSize * 2) * endFraction + endThumbShift).roundToInt() + cornerSize
        } else {
            (track.width * endFraction + endThumbShift).roundToInt()
        }
        // Each child gets its own offset within the shared height, computed by PlaceableOffsets
        // with the same divisor of 2.
        val trackY = PlaceableOffsets.verticalOffset(track, height, 2)
        val startThumbY = PlaceableOffsets.verticalOffset(startThumb, height, 2)
        val endThumbY = PlaceableOffsets.verticalOffset(endThumb, height, 2)
        return layout(
            totalWidth,
            height,
            placementBlock = PlaceablesPlacement(
                track, trackX, trackY,
                startThumb, startThumbX, startThumbY,
                endThumb, endThumbX, endThumbY,
                3,
            ),
        )
    }
}
