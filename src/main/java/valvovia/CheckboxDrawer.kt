/*
 * Paints a square checkbox and its checkmark into a DrawScope, so an instance can serve as a draw
 * lambda. A checked box is one filled rounded square, and an unchecked box is an inset fill under
 * a border stroke. The checkmark is a two-segment polyline that flattens toward a dash as
 * morphProgress rises. Only the first drawProgress fraction of its length is stroked, and the
 * paths in paths are reset and refilled on every call.
 */
package valvovia

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.util.lerp
import kotlin.math.floor
import kotlin.math.max
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_tv.atoms.checkbox.CheckboxTokens

class CheckboxDrawer(
    private val checked: Boolean,
    private val fillColor: Color,
    private val strokeColor: Color,
    private val tokens: CheckboxTokens,
    private val checkColor: Color,
    private val drawProgress: State<Number>,
    private val morphProgress: State<Number>,
    private val paths: CheckmarkPaths,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val corner = scope.run { Rounding.XS3.toPx() }
        val stroke = scope.run { tokens.BORDER_STROKE_WIDTH.toPx() }
        // Only the width is read, so the box is drawn square even if the height differs.
        val boxSize = scope.size.width
        if (checked) {
            scope.drawRoundRect(
                color = fillColor,
                size = Size(boxSize, boxSize),
                cornerRadius = CornerRadius(corner),
                style = Fill,
            )
        } else {
            // With a 24 px box and a 2 px stroke, the fill is 20 by 20 at (2, 2), and its corner
            // radius shrinks by 2 but never goes below zero.
            val inset = stroke
            val innerSize = boxSize - 2 * inset
            val borderStyle = Stroke(width = stroke)
            scope.drawRoundRect(
                color = fillColor,
                topLeft = Offset(inset, inset),
                size = Size(innerSize, innerSize),
                cornerRadius = CornerRadius(max(0f, corner - inset)),
                style = Fill,
            )
            // A Stroke straddles its outline, so insetting by half the width keeps the border
            // inside the box: a stroke of 2 puts the outline at 1 to 23 and the paint at 0 to 24.
            val centerDelta = stroke / 2f
            scope.drawRoundRect(
                color = strokeColor,
                topLeft = Offset(centerDelta, centerDelta),
                size = Size(boxSize - stroke, boxSize - stroke),
                cornerRadius = CornerRadius(corner - centerDelta),
                style = borderStyle,
            )
        }

        val drawFraction = drawProgress.value.toFloat()
        val morphFraction = morphProgress.value.toFloat()
        val limitedStroke = floor(scope.run { tokens.CHECK_STROKE_WIDTH.toPx() })
        val joinStroke = Stroke(
            width = limitedStroke,
            miter = limitedStroke * 2,
            cap = StrokeCap.Round,
            join = StrokeJoin.Round,
        )
        // Morph 0 gives the check points (0.2775, 0.5149), (0.4167, 0.6637) and (0.7222, 0.3363)
        // as box fractions, while morph 1 sets every y and the middle x to 0.5, giving a flat
        // line.
        val startX = boxSize * lerp(0.4167f, 0.5f, morphFraction)
        val startY = boxSize * lerp(0.6637f, 0.5f, morphFraction)
        val endY = boxSize * lerp(0.3363f, 0.5f, morphFraction)

        paths.path.reset()
        paths.path.moveTo(boxSize * 0.2775f, boxSize * lerp(0.5149f, 0.5f, morphFraction))
        paths.path.lineTo(startX, startY)
        paths.path.lineTo(boxSize * 0.7222f, endY)
        paths.pathMeasure.setPath(paths.path, false)
        paths.segmentPath.reset()
        // A drawFraction of 0 leaves segmentPath empty, 0.5 stops halfway along the total length
        // of both segments, and 1 draws the whole polyline.
        paths.pathMeasure.getSegment(0f, paths.pathMeasure.length * drawFraction, paths.segmentPath, true)

        scope.drawPath(
            path = paths.segmentPath,
            color = checkColor,
            style = joinStroke,
        )
    }
}
