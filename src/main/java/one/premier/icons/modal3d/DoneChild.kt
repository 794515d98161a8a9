/*
 * Builds the 80-by-80 check image for IconsModal3D on first access and caches it in a private
 * file-level variable for later reads. A filled rounded-square backdrop is drawn first. A stroked,
 * unfilled check mark is drawn over it.
 */
package one.premier.icons.modal3d

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val IconsModal3D.DoneChild: ImageVector
    get() {
        if (doneChildCache != null) {
            return doneChildCache!!
        }
        doneChildCache = Builder(
            name = "DoneChild",
            defaultWidth = 80.0.dp,
            defaultHeight = 80.0.dp,
            viewportWidth = 80.0f,
            viewportHeight = 80.0f,
        ).apply {
            // Backdrop: a rounded square with corner arcs of radius 12, filled with an opaque
            // colour.
            path(
                fill = SolidColor(Color(0xFF7F3FFF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                pathFillType = NonZero,
            ) {
                moveTo(12.0f, 0.0f)
                lineTo(68.0f, 0.0f)
                arcTo(12.0f, 12.0f, 0.0f, false, true, 80.0f, 12.0f)
                lineTo(80.0f, 68.0f)
                arcTo(12.0f, 12.0f, 0.0f, false, true, 68.0f, 80.0f)
                lineTo(12.0f, 80.0f)
                arcTo(12.0f, 12.0f, 0.0f, false, true, 0.0f, 68.0f)
                lineTo(0.0f, 12.0f)
                arcTo(12.0f, 12.0f, 0.0f, false, true, 12.0f, 0.0f)
                close()
            }
            // The fill colour has alpha 0, so only the 6-unit stroke shows. Round caps add a half
            // circle of radius 3 past each end of the stroke.
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFFFDDD2D)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 6.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Open polyline with no close(): it runs from the upper right down to the low
                // vertex (34.526, 55.891) and up to the left end, so no third edge is stroked.
                moveTo(61.323f, 24.109f)
                lineTo(34.526f, 55.891f)
                lineTo(18.323f, 39.065f)
            }
        }.build()
        return doneChildCache!!
    }

/**
 * Holds the built DoneChild vector; null only before the first read.
 */
private var doneChildCache: ImageVector? = null
