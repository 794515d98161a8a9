/*
 * Draws the timeline in two stages. First it builds a clip path: either the whole timebar, or one
 * rectangle per segment with gaps between them. Then, inside that clip, it paints three bands: a
 * progress line up to the dragging x, a buffered line from there to the buffered x, and a
 * right-rounded background bar from there to the right edge. The buffered end is never left of the
 * dragging x, so the bands do not overlap. The clip cuts all three at the segment gaps.
 */
package ru.renritec.player.ui.timebar.common.base

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import ru.renritec.player.ui.timebar.common.api.TimebarComponentDrawer
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo
import java.util.concurrent.TimeUnit

class SimpleTimebarTimelineDrawer(
    private val defaultColor: Color,
    private val progressColor: Color,
    private val bufferedColor: Color,
) : TimebarComponentDrawer {
    /**
     * Draw the timeline on the timebar.
     */
    override fun draw(scope: DrawScope, stateInfo: TimebarStateInfo) {
        // clip area: the whole timebar, or its segments separated by spaces

        val path = if (stateInfo.segmentsWeights.isEmpty()) {
            // With no segments, the clip rectangle covers the full timebar size.
            Rect(
                topLeft = Offset(0f, 0f),
                bottomRight = Offset(stateInfo.timebarSize.width, stateInfo.timebarSize.height),
            ).let { rect ->
                Path().also {
                    it.addRect(rect)
                }
            }
        } else {
            Path().let { path ->
                val width = stateInfo.timebarSize.width
                val height = stateInfo.timebarSize.height
                // Duration is truncated to whole seconds, and each weight is scaled by width /
                // durationSec. For example, 600px and 120000ms give 120s, so 5px per weight unit,
                // and a weight of 30 becomes 150px.
                val durationSec = TimeUnit.MILLISECONDS.toSeconds(stateInfo.maxProgressMs.toLong())
                val lastSegmentIndex = stateInfo.segmentsWeights.lastIndex
                // Half the gap is taken from each side of an inner boundary, so neighbours end up
                // spaceBetweenSegmentsPx apart. The first left edge and the last right edge get no
                // inset.
                val halfSegmentWidth = stateInfo.spaceBetweenSegmentsPx / 2
                var segmentLeft = 0f
                stateInfo.segmentsWeights.forEachIndexed { i, weight ->
                    val segmentWidth = width / durationSec * weight
                    // Example with a 4px gap and weights [30, 90] at 5px per unit: segment 0 spans
                    // 0..148 and segment 1 spans 152..600.
                    val space = if (i == lastSegmentIndex) 0f else halfSegmentWidth
                    val startSpace = if (i == 0) 0f else halfSegmentWidth
                    path.addRect(
                        rect = Rect(
                            topLeft = Offset(x = segmentLeft + startSpace, y = 0f),
                            bottomRight = Offset(x = segmentLeft + segmentWidth - space, y = height),
                        ),
                    )

                    // The cursor advances by the full segment width, ignoring the gap. Gaps
                    // therefore eat into segments instead of shifting later segments right.
                    segmentLeft += segmentWidth
                }

                path
            }
        }

        // Everything drawn in this block is cut by the path, so segment gaps stay empty. The
        // progress line starts at half the thickness so its round cap reaches exactly x = 0.
        scope.clipPath(
            path = path,
        ) {
            // draw progress line inside segments
            drawLine(
                color = progressColor,
                start = Offset(
                    stateInfo.timebarHalfThicknessPx,
                    stateInfo.timebarCenterY,
                ),
                end = Offset(
                    stateInfo.draggingProgressX,
                    stateInfo.timebarCenterY,
                ),
                strokeWidth = stateInfo.timebarThicknessPx,
                cap = StrokeCap.Round,
            )

            // draw rect from progress to buffered progress
            val bufferedProgressX = (stateInfo.bufferedProgressMs / stateInfo.maxProgressMs) * size.width
            // bufferedProgressX is the buffered share of the maximum times the width. For example,
            // 30000 of 120000ms on 600px gives 150px. If that is left of the dragging x, it clamps
            // to the dragging x, giving a zero-length buffered line.
            val bufferedProgressXInsideSegments = if (bufferedProgressX > stateInfo.draggingProgressX) {
                bufferedProgressX
            } else {
                stateInfo.draggingProgressX
            }

            // A Butt cap ends the buffered stroke exactly at its x, so it does not overshoot into
            // the background bar.
            drawLine(
                color = bufferedColor,
                start = Offset(
                    stateInfo.draggingProgressX,
                    stateInfo.timebarCenterY,
                ),
                end = Offset(
                    bufferedProgressXInsideSegments,
                    stateInfo.timebarCenterY,
                ),
                strokeWidth = stateInfo.timebarThicknessPx,
                cap = StrokeCap.Butt,
            )
            // draw background behind progress line

            val durationRect = Path().also { path ->
                val roundRect = RoundRect(
                    left = bufferedProgressXInsideSegments,
                    top = stateInfo.timebarCenterY - stateInfo.timebarHalfThicknessPx,
                    right = size.width,
                    bottom = stateInfo.timebarCenterY + stateInfo.timebarHalfThicknessPx,
                    topLeftCornerRadius = CornerRadius.Zero,
                    topRightCornerRadius = CornerRadius(stateInfo.timebarHalfThicknessPx, stateInfo.timebarHalfThicknessPx),
                    bottomLeftCornerRadius = CornerRadius.Zero,
                    bottomRightCornerRadius = CornerRadius(stateInfo.timebarHalfThicknessPx, stateInfo.timebarHalfThicknessPx),
                )

                // Only the right corners are rounded, with radius half the thickness. This gives a
                // semicircular right end while the left edge meets the buffered line flush.
                path.addRoundRect(roundRect)
            }
            // The background is drawn last, from the clamped buffered x to the full width.
            drawPath(
                path = durationRect,
                color = defaultColor,
            )
        }
    }
}
