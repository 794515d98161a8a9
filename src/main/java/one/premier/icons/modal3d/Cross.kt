/*
 * Builds the 80-by-80 cross image for IconsModal3D once and caches it in a private file-level
 * variable that later reads return. Two filled paths are drawn in order: a 12-radius
 * rounded-square backdrop, then a dark X outline on top.
 */
package one.premier.icons.modal3d

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val IconsModal3D.Cross: ImageVector
    get() {
        if (crossCache != null) {
            return crossCache!!
        }
        // Viewport matches the 80 dp default size, so path units equal dp.
        crossCache = Builder(
            name = "Cross",
            defaultWidth = 80.0.dp,
            defaultHeight = 80.0.dp,
            viewportWidth = 80.0f,
            viewportHeight = 80.0f,
        ).apply {
            // Backdrop: straight edges joined by clockwise arcs of radius 12 at the four corners.
            path(
                fill = SolidColor(Color(0xFFFDDD2D)),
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
            path(
                fill = SolidColor(Color(0xFF141414)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                pathFillType = NonZero,
            ) {
                // One closed outline traces all four arms of the X. Each arm tip is rounded by two
                // curves; for example, the lower-left tip runs from (24.686, 58.996) around to
                // (20.827, 55.137).
                moveTo(24.686f, 58.996f)
                curveTo(23.621f, 60.062f, 21.893f, 60.062f, 20.827f, 58.996f)
                curveTo(19.762f, 57.93f, 19.762f, 56.202f, 20.827f, 55.137f)
                // Neighbouring arms meet at notch points 3.859 units from the crossing point
                // (39.823, 40) along each axis: (35.964, 40), (39.823, 36.141), (43.682, 40) and
                // (39.823, 43.859).
                lineTo(35.964f, 40.0f)
                lineTo(20.827f, 24.863f)
                curveTo(19.762f, 23.798f, 19.762f, 22.07f, 20.827f, 21.004f)
                curveTo(21.893f, 19.939f, 23.621f, 19.939f, 24.686f, 21.004f)
                lineTo(39.823f, 36.141f)
                lineTo(54.96f, 21.004f)
                curveTo(56.026f, 19.939f, 57.753f, 19.939f, 58.819f, 21.004f)
                curveTo(59.885f, 22.07f, 59.885f, 23.798f, 58.819f, 24.863f)
                lineTo(43.682f, 40.0f)
                lineTo(58.819f, 55.137f)
                curveTo(59.885f, 56.203f, 59.885f, 57.93f, 58.819f, 58.996f)
                curveTo(57.753f, 60.062f, 56.026f, 60.062f, 54.96f, 58.996f)
                lineTo(39.823f, 43.859f)
                // Returns to the start point before close(), which shuts the outline with no extra
                // edge.
                lineTo(24.686f, 58.996f)
                close()
            }
        }.build()
        return crossCache!!
    }

/**
 * Holds the built Cross vector; null only before the first read.
 */
private var crossCache: ImageVector? = null
