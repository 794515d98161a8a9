/*
 * Defines a 24 by 24 vector icon as an extension property on IconsTime, built lazily. The getter
 * first checks the private cache field. Only when that field is null does it run
 * ImageVector.Builder with two solid filled paths and store the result, so every later read
 * returns the same instance. The first path traces a partial ring around the centre (12, 12) with
 * an arrow head on its right side. The second path traces the hands inside that ring.
 */
package one.premier.icons.time

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built icon; it stays null until the first read of ClockRewind and is reused by every
 * read after that.
 */
private var _clockRewind: ImageVector? = null

public val IconsTime.ClockRewind: ImageVector
    get() {
        if (_clockRewind != null) {
            return _clockRewind!!
        }
        // The viewport matches the 24 dp default size, so one path unit maps to one dp when the
        // icon is drawn at its default size.
        _clockRewind = ImageVector.Builder(
            name = "ClockRewind",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Outer contour: an inner arc of radius 8 (y 4 to y 20) and an outer arc of radius 10
            // (y 2 to y 22), both centred at (12, 12), joined by the arrow head on the right and a
            // rounded end near (19.8, 7.6).
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(12f, 4f)
                curveTo(7.582f, 4f, 4f, 7.582f, 4f, 12f)
                curveTo(4f, 16.418f, 7.582f, 20f, 12f, 20f)
                curveTo(15.791f, 20f, 18.966f, 17.363f, 19.791f, 13.823f)
                lineTo(19.407f, 14.207f)
                curveTo(19.016f, 14.598f, 18.383f, 14.598f, 17.993f, 14.207f)
                curveTo(17.602f, 13.816f, 17.602f, 13.183f, 17.993f, 12.793f)
                // Arrow head: the edge rises from (17.99, 12.79) to the tip at (20.70, 10.5) and
                // falls to (23.41, 12.79), and the short curves round each corner.
                lineTo(19.993f, 10.793f)
                curveTo(20.181f, 10.605f, 20.435f, 10.5f, 20.701f, 10.5f)
                curveTo(20.966f, 10.5f, 21.22f, 10.605f, 21.408f, 10.793f)
                lineTo(23.407f, 12.793f)
                curveTo(23.798f, 13.184f, 23.798f, 13.817f, 23.407f, 14.207f)
                curveTo(23.016f, 14.598f, 22.383f, 14.598f, 21.993f, 14.207f)
                lineTo(21.798f, 14.012f)
                // From here the outer arc runs around the left side back to the top, so the ring
                // stays open between the arrow and the rounded end.
                curveTo(20.867f, 18.57f, 16.834f, 22f, 12f, 22f)
                curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
                curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
                curveTo(15.67f, 2f, 18.877f, 3.978f, 20.615f, 6.92f)
                curveTo(20.896f, 7.396f, 20.739f, 8.009f, 20.263f, 8.29f)
                curveTo(19.788f, 8.571f, 19.174f, 8.413f, 18.893f, 7.938f)
                curveTo(17.5f, 5.579f, 14.934f, 4f, 12f, 4f)
                close()
            }
            // Hands: a vertical bar at x 11 to 13 from y 6 down to y 12, then a slanted bar out to
            // about (15.1, 14.8), with each end rounded by curves of radius about 1.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(13f, 7f)
                curveTo(13f, 6.448f, 12.552f, 6f, 12f, 6f)
                curveTo(11.448f, 6f, 11f, 6.448f, 11f, 7f)
                verticalLineTo(12f)
                curveTo(11f, 12.334f, 11.167f, 12.647f, 11.445f, 12.832f)
                lineTo(14.445f, 14.832f)
                curveTo(14.905f, 15.138f, 15.526f, 15.014f, 15.832f, 14.555f)
                curveTo(16.138f, 14.095f, 16.014f, 13.474f, 15.555f, 13.168f)
                lineTo(13f, 11.465f)
                verticalLineTo(7f)
                close()
            }
        }.build()

        // Non-null here because the assignment above has just run.
        return _clockRewind!!
    }
