/*
 * Builds the IconsGeneral.CheckCircle icon once and caches it in the file-private field, returning
 * the same instance on later reads. A single path holds a disc and a check-mark contour. Under
 * EvenOdd filling, points inside both contours stay unfilled, so the check mark shows as a cut-out
 * whichever direction each contour runs.
 */
package one.premier.icons.general.check

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

import one.premier.icons.general.IconsGeneral

val IconsGeneral.CheckCircle: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "CheckCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).addPath(
            pathData = PathData {
                moveTo(12f, 1f)
                // Four cubic curves approximate a circle of radius 11 centred at (12, 12). Each
                // control point sits 6.08 units from its end point, about 0.553 of the radius.
                curveTo(5.92f, 1f, 1f, 5.92f, 1f, 12f)
                curveTo(1f, 18.08f, 5.92f, 23f, 12f, 23f)
                curveTo(18.08f, 23f, 23f, 18.08f, 23f, 12f)
                curveTo(23f, 5.92f, 18.08f, 1f, 12f, 1f)
                close()
                moveTo(17.21f, 9.71f)
                // The check mark's arms are about 2 units thick. For example, the end from (17.21,
                // 9.71) back to (15.79, 8.29) spans 1.42 in both x and y. Short curves round off
                // each end and the inner corner.
                lineTo(11.21f, 15.71f)
                curveTo(10.82f, 16.1f, 10.18f, 16.1f, 9.79f, 15.71f)
                lineTo(6.79f, 12.71f)
                curveTo(6.4f, 12.32f, 6.4f, 11.68f, 6.79f, 11.29f)
                curveTo(7.18f, 10.9f, 7.82f, 10.9f, 8.21f, 11.29f)
                lineTo(10.5f, 13.59f)
                lineTo(15.79f, 8.29f)
                curveTo(16.18f, 7.9f, 16.82f, 7.9f, 17.21f, 8.29f)
                curveTo(17.6f, 8.68f, 17.6f, 9.32f, 17.21f, 9.71f)
                close()
            },
            fill = SolidColor(Color(0xFFF9F9F9)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ).build()
        return cachedIcon!!
    }

private var cachedIcon: ImageVector? = null
