package valvovia

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.lerp
import kotlin.math.floor
import one.premier.ui_mobile.atoms.checkbox.CheckboxTokens

/**
 * Path cache of the mobile checkbox's mark, kept across frames. [imageSize] is the canvas size of
 * the current frame; [drawCheckAndIndeterminate] draws the check, or the dash it morphs into while
 * indeterminate, with the CheckboxTokens geometry.
 */
class CheckboxDrawCache {

    var imageSize: IntSize = IntSize.Zero

    private val checkPath = Path()
    private val pathMeasure = PathMeasure()
    private val pathToDraw = Path()

    val drawCheckAndIndeterminate = CheckDrawer()

    inner class CheckDrawer {
        /**
         * [checkDrawFraction] trims the mark's drawn length (0 draws nothing, 1 all of it);
         * [gravitationCenterShiftAnimFraction] moves its three points from the check (0) to a flat
         * dash at half height (1).
         */
        fun DrawScope.drawCheck(
            checkDrawFraction: Float,
            gravitationCenterShiftAnimFraction: Float,
            checkColor: Color,
        ) {
            val width = imageSize.width.toFloat()
            val height = imageSize.height.toFloat()
            val center = CheckboxTokens.CHECKMARK_CENTER_POSITION
            val strokeWidth = floor(CheckboxTokens.STROKE_WIDTH.toPx())

            checkPath.reset()
            checkPath.moveTo(
                width * CheckboxTokens.CHECKMARK_LEFT_X,
                height * lerp(CheckboxTokens.CHECKMARK_LEFT_Y, center, gravitationCenterShiftAnimFraction),
            )
            checkPath.lineTo(
                width * lerp(CheckboxTokens.CHECKMARK_CROSS_X, center, gravitationCenterShiftAnimFraction),
                height * lerp(CheckboxTokens.CHECKMARK_CROSS_Y, center, gravitationCenterShiftAnimFraction),
            )
            checkPath.lineTo(
                width * CheckboxTokens.CHECKMARK_RIGHT_X,
                height * lerp(CheckboxTokens.CHECKMARK_RIGHT_Y, center, gravitationCenterShiftAnimFraction),
            )
            pathMeasure.setPath(checkPath, false)
            pathToDraw.reset()
            pathMeasure.getSegment(0f, pathMeasure.length * checkDrawFraction, pathToDraw, true)

            drawPath(
                path = pathToDraw,
                color = checkColor,
                style = Stroke(
                    width = strokeWidth,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round,
                    miter = strokeWidth * 2,
                ),
            )
        }
    }
}
