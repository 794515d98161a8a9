/*
 * Draws the timeline track: it first builds paths from the segment weights, then draws the
 * progress, buffered and remaining colors clipped to the regular segments, and finally fills the
 * focused segment bands on top. With no weights the whole timebar is one regular area. With
 * weights, segments are laid out left to right with gaps between them. While dragging, the segment
 * that holds the thumb is pulled out of the clip and drawn as a band whose height comes from the
 * focus fraction, in one of two colors.
 */
package ru.renritec.player.ui.timebar.renritec.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import java.util.concurrent.TimeUnit
import kotlin.math.min
import valvovia.SegmentState
import ru.renritec.player.ui.timebar.common.api.TimebarComponentDrawer
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo
import ru.renritec.player.ui.timebar.renritec.style.RenritecTimebarStyle

class RenritecTimebarTimelineDrawer(private val style: RenritecTimebarStyle) :
    TimebarComponentDrawer {
    override fun draw(scope: DrawScope, stateInfo: TimebarStateInfo) {
        // With no weights only a Regular entry exists, so the Focused and FocusedWithProgress
        // lookups further down find nothing and draw nothing.
        val pathMap = if (stateInfo.segmentsWeights.isEmpty()) {
            mapOf(SegmentState.Regular to Path().apply {
                val rect = Rect(
                    Offset(0f, 0f),
                    Offset(stateInfo.timebarSize.width, stateInfo.timebarSize.height)
                )
                addRect(rect)
            })
        } else {
            val timebarSize = stateInfo.timebarSize
            // The total length is in whole seconds, because toSeconds truncates, so 90_500 ms
            // becomes 90. Segment weights are compared against this same unit.
            val fullLength = TimeUnit.MILLISECONDS.toSeconds(stateInfo.maxProgressMs.toLong()).toFloat()
            // The thumb position is truncated to whole seconds so it can be compared with the
            // cumulative weight ranges.
            val drawingThumbValue = TimeUnit.MILLISECONDS.toSeconds(stateInfo.thumbPosition)
            val lastSegmentIndex = stateInfo.segmentsWeights.lastIndex
            val segments = Path()
            val focusedSegments = Path()
            val focusedWithProgressSegments = Path()
            var startX = 0f
            var startIndex = 0
            stateInfo.segmentsWeights.forEachIndexed { index, segmentWeight ->
                val segmentWidth = timebarSize.width / fullLength * segmentWeight
                // Ranges are inclusive at both ends, so with weights 25 and 25 a thumb at exactly
                // 25 s falls inside both segments.
                val endIndex = startIndex + segmentWeight
                val isFocusedSegment =
                    stateInfo.isDragging && drawingThumbValue in startIndex..endIndex
                // We don't want draw space after the last segment
                val spaceAfterSegment =
                    if (index != lastSegmentIndex) stateInfo.spaceBetweenSegmentsPx ?: 0f else 0f
                // endX includes the gap, so the next segment starts after it. The gap is cut from
                // the end of each segment except the last.
                val endX = startX + segmentWidth
                // The right edge is clamped to the timebar width. For example, an endX of 250 with
                // a 4px gap gives 246.
                val endXSegment = min(timebarSize.width, endX - spaceAfterSegment)
                when {
                    isFocusedSegment -> {
                        // This is half the band height: a fraction of 2 and a thickness of 4px
                        // give 4, so the band spans centerY±4.
                        val segmentFocusSize = style.timelineSegmentFocusSizeFraction *
                                stateInfo.timebarThicknessPx / 2
                        val top = stateInfo.timebarCenterY - segmentFocusSize
                        val bottom = stateInfo.timebarCenterY + segmentFocusSize
                        val rect = Rect(
                            Offset(
                                startX,
                                top,
                            ),
                            Offset(
                                endXSegment,
                                bottom,
                            )
                        )
                        // a focused segment has two states, without progress and with progress,
                        // so the rect goes to different paths to draw them with different colors.
                        when {
                            // Only the segment's start is compared with progress, so a segment
                            // that progress has only partly crossed is still filled entirely in
                            // the with-progress color.
                            stateInfo.currentProgressX < startX -> {
                                focusedSegments.addRect(rect)
                            }
                            else -> {
                                focusedWithProgressSegments.addRect(rect)
                            }
                        }
                    }
                    else -> {
                        // Regular segments span the full timebar height, so the lines clipped to
                        // them below are never cut vertically.
                        val rect = Rect(
                            Offset(
                                startX,
                                0f,
                            ),
                            Offset(
                                endXSegment,
                                timebarSize.height,
                            )
                        )
                        segments.addRect(rect)
                    }
                }
                // The cumulative weight and the x position both carry over as the start of the
                // next segment.
                startIndex = endIndex
                startX = endX
            }
            // All three keys are always present, and a path may be empty when no segment is in
            // that state.
            mapOf(
                SegmentState.Regular to segments,
                SegmentState.Focused to focusedSegments,
                SegmentState.FocusedWithProgress to focusedWithProgressSegments,
            )
        }
        // Clipping to the regular path keeps the progress, buffered and background strokes out of
        // both the gaps and the focused segments, which are painted separately afterwards.
        pathMap[SegmentState.Regular]?.let { path ->
            scope.clipPath(path) {
                // segments progress
                drawLine(
                    color = style.timelineProgressColor,
                    start = Offset(0f, stateInfo.timebarCenterY),
                    end = Offset(stateInfo.currentProgressX, stateInfo.timebarCenterY),
                    strokeWidth = stateInfo.timebarThicknessPx
                )
                // The buffered end is the buffered fraction of the maximum times the draw width,
                // clamped to 0..1, so 30_000 of 120_000 on 800px gives 200px. If buffering is not
                // ahead of current progress, the buffered line has zero length.
                val bufferedEndCoerce = if (stateInfo.bufferedProgressMs > stateInfo.currentProgressMs) {
                    (stateInfo.bufferedProgressMs.toFloat() / stateInfo.maxProgressMs).coerceIn(
                        0f,
                        1f
                    ) * size.width
                } else {
                    stateInfo.currentProgressX
                }
                drawLine(
                    color = style.timelineBufferedColor,
                    start = Offset(stateInfo.currentProgressX, stateInfo.timebarCenterY),
                    end = Offset(bufferedEndCoerce, stateInfo.timebarCenterY),
                    strokeWidth = stateInfo.timebarThicknessPx
                )
                // the rest of the timeline after the buffered part gets the default color
                val backgroundRect = RoundRect(
                    left = bufferedEndCoerce,
                    top = stateInfo.timebarCenterY - stateInfo.timebarHalfThicknessPx,
                    right = size.width,
                    bottom = stateInfo.timebarCenterY + stateInfo.timebarHalfThicknessPx,
                    topLeftCornerRadius = CornerRadius.Zero,
                    topRightCornerRadius = CornerRadius.Zero,
                    bottomRightCornerRadius = CornerRadius.Zero,
                    bottomLeftCornerRadius = CornerRadius.Zero,
                )
                // The remaining track, from the buffered end to the right edge with square
                // corners, gets the default color.
                drawPath(
                    Path().apply { addRoundRect(backgroundRect) },
                    color = style.timelineDefaultColor
                )
            }
            // segments focus and segments focused with progress
            pathMap[SegmentState.Focused]?.let { path ->
                scope.drawPath(path, color = style.timelineSegmentFocusedColor)
            }
            // The with-progress bands are drawn after the plain focused bands, and both are drawn
            // outside the clip so they show at their own height.
            pathMap[SegmentState.FocusedWithProgress]?.let { path ->
                scope.drawPath(path, color = style.timelineSegmentFocusedWithProgressColor)
            }
        }
    }
}
