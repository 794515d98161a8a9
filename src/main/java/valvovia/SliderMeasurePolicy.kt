/*
 * Lays out a slider's thumb and track children, found by layoutId, for either orientation. The
 * thumb is measured first because its size shrinks the track's constraints along the main axis.
 * The track's corner size then decides where a stepped thumb sits. The computed size is written
 * into the SliderState before the children are placed.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.CornerSizeAlignmentLine
import androidx.compose.material3.SliderState
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import kotlin.math.roundToInt

class SliderMeasurePolicy(
    private val sliderState: SliderState
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // first throws NoSuchElementException if no child carries the THUMB id, and the TRACK
        // lookup below behaves the same way.
        val thumbPlaceable = measurables
            .first { it.layoutId == SliderLayoutId.THUMB }
            .measure(constraints)

        // The track is measured with the same constraints as the measure function
        // but offset by the thumb size
        val trackPlaceable = measurables
            .first { it.layoutId == SliderLayoutId.TRACK }
            .let { trackMeasurable ->
                if (sliderState.orientation == Orientation.Vertical) {
                    // minWidth is reset to 0 so the track may be narrower than a wide minimum; the
                    // horizontal case resets minHeight likewise.
                    trackMeasurable.measure(
                        constraints.offset(vertical = -thumbPlaceable.height)
                            .copy(minWidth = 0)
                    )
                } else {
                    trackMeasurable.measure(
                        constraints.offset(horizontal = -thumbPlaceable.width)
                            .copy(minHeight = 0)
                    )
                }
            }

        // Position the children.
        val coercedFraction = sliderState.coercedValueAsFraction
        // isStep is true only at the first or last tick. Those ends use the full track length,
        // while inner values on a stepped slider are inset by the corner size at both ends.
        val isStep = coercedFraction == sliderState.tickFractions.firstOrNull() ||
                coercedFraction == sliderState.tickFractions.lastOrNull()

        val trackOffsetX: Int
        val trackOffsetY: Int
        val sliderWidth: Int
        val sliderHeight: Int
        val thumbOffsetX: Int
        var thumbOffsetY: Int

        // An Unspecified alignment line means the track reported no corner size, so the inset is
        // 0.
        val cornerSize = trackPlaceable[CornerSizeAlignmentLine]
            .takeIf { it != AlignmentLine.Unspecified } ?: 0
        if (sliderState.orientation == Orientation.Vertical) {
            sliderWidth = maxOf(trackPlaceable.width, thumbPlaceable.width)
            sliderHeight = trackPlaceable.height + thumbPlaceable.height
            trackOffsetX = PlaceableMath.horizontalOffset(trackPlaceable, sliderWidth, 2)
            // The track starts half a thumb down, so at thumb offset 0 the thumb's centre lines up
            // with the track's start.
            trackOffsetY = thumbPlaceable.height / 2

            thumbOffsetX = PlaceableMath.horizontalOffset(thumbPlaceable, sliderWidth, 2)
            thumbOffsetY = when {
                // Example: steps > 0, fraction 0.25, track 100 and corner 8 give round(0.25*84)+8
                // = 29. Without steps, the same fraction gives round(25) = 25.
                sliderState.steps > 0 && !isStep -> (coercedFraction * (trackPlaceable.height - 2 * cornerSize)).roundToInt() + cornerSize
                else -> (coercedFraction * trackPlaceable.height).roundToInt()
            }
            // Mirrors the offset along the track: with a track height of 100, an offset of 29
            // becomes 71.
            if (sliderState.reverseVerticalDirection) {
                thumbOffsetY = trackPlaceable.height - thumbOffsetY
            }
        } else {
            // Adding the full thumb width leaves room for half a thumb past each end of the track.
            sliderWidth = trackPlaceable.width + thumbPlaceable.width
            sliderHeight = maxOf(trackPlaceable.height, thumbPlaceable.height)
            trackOffsetX = thumbPlaceable.width / 2
            trackOffsetY = PlaceableMath.verticalOffset(trackPlaceable, sliderHeight, 2)

            thumbOffsetX = when {
                sliderState.steps > 0 && !isStep -> (coercedFraction * (trackPlaceable.width - 2 * cornerSize)).roundToInt() + cornerSize
                else -> (coercedFraction * trackPlaceable.width).roundToInt()
            }
            thumbOffsetY = PlaceableMath.verticalOffset(thumbPlaceable, sliderHeight, 2)
        }
        // Runs on every measure pass, before placement, so the state always holds the latest
        // slider size.
        sliderState.updateDimensions(sliderWidth, sliderHeight)

        return layout(sliderWidth, sliderHeight) {
            trackPlaceable.placeRelative(trackOffsetX, trackOffsetY)
            // placeRelative mirrors x in right-to-left layouts, so the thumb and track flip
            // together.
            thumbPlaceable.placeRelative(thumbOffsetX, thumbOffsetY)
        }
    }
}
