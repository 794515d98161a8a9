/*
 * Builds a 16 by 48 dp tail icon on IconsTooltip, built lazily. It is stored in a private field
 * that every later read returns unchanged.
 */
package one.premier.icons.tooltip

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _tailLeft: ImageVector? = null

public val IconsTooltip.TailLeft: ImageVector
    get() {
        if (_tailLeft != null) {
            return _tailLeft!!
        }
        _tailLeft = ImageVector.Builder(
            name = "TailLeftTv",
            defaultWidth = 16.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 48.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF222222)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is the Tail outline with each point (x, y) mapped to (y, 48 − x). For
                // example, Tail's control point (27.678, 13.541) becomes (13.541, 20.322), so the
                // apex sits at the left middle (0, 24).
                moveTo(0f, 24f)
                curveTo(13.541f, 20.322f, 15.953f, 9.205f, 16f, 0f)
                // The straight base runs down the right side, from (16, 0) to (16, 48), before the
                // last curve returns to the apex.
                lineTo(16f, 48f)
                curveTo(15.96f, 39.09f, 13.541f, 27.673f, 0f, 24f)
                close()
            }
        }.build()

        return _tailLeft!!
    }
