/*
 * Builds a 48 by 16 dp tooltip tail icon on IconsTooltip, built lazily. The result is cached in a
 * private field, so the builder runs only while that field is null.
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

private var _tail: ImageVector? = null

public val IconsTooltip.Tail: ImageVector
    get() {
        if (_tail != null) {
            return _tail!!
        }
        _tail = ImageVector.Builder(
            name = "Tail",
            defaultWidth = 48.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 48.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF303030)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The apex sits at top centre (24, 0), and the two curves sweep down to a
                // full-width base along y 16, so the point flares into the bottom edge.
                moveTo(24f, 0f)
                curveTo(27.678f, 13.541f, 38.795f, 15.953f, 48f, 16f)
                // The straight base runs right to left from (48, 16) to (0, 16), and then the left
                // curve climbs back to the apex.
                horizontalLineTo(0f)
                curveTo(8.91f, 15.96f, 20.327f, 13.541f, 24f, 0f)
                close()
            }
        }.build()

        return _tail!!
    }
