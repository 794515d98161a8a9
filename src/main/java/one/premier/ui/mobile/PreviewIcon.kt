/*
 * Builds a 24×24 vector image from two filled paths on first access and caches it in a file-level
 * variable. The getter checks the cache first. On a miss it builds the image with
 * ImageVector.Builder, stores the result and returns it. Later reads get the same ImageVector
 * instance.
 */
package one.premier.ui.mobile

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Cache for previewIcon; stays null until the first read.
 */
private var _bell_02: ImageVector? = null

/**
 * The first read fills _bell_02. Every later read returns that stored instance without running the
 * builder again.
 */
val previewIcon: ImageVector
    get() {
        // Once the cache is set, the build below is skipped. _bell_02 is private to this file and
        // is assigned only here, with a non-null result, so it never goes back to null.
        if (_bell_02 != null) return _bell_02!!
        // A 24f viewport over a 24dp default size puts one path unit at one dp when the image is
        // drawn at its default size.
        _bell_02 = ImageVector.Builder(
            name = "Bell02",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // First path: two closed subpaths filled with the NonZero rule. Because stroke is
            // null, only the fill is drawn and the stroke settings take no effect.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(20.5f, 14.1f)
                curveTo(19.5f, 12.5f, 19f, 10.4f, 19f, 8f)
                curveTo(19f, 6.1f, 18.3f, 4.4f, 17f, 3f)
                curveTo(15.7f, 1.7f, 13.9f, 1f, 12f, 1f)
                curveTo(10.1f, 1f, 8.4f, 1.7f, 7f, 3f)
                curveTo(5.7f, 4.4f, 5f, 6.1f, 5f, 8f)
                curveTo(5f, 10.4f, 4.5f, 12.5f, 3.5f, 14.1f)
                curveTo(2.4f, 15.8f, 2.2f, 16.1f, 2.3f, 16.6f)
                curveTo(2.3f, 17.1f, 2.5f, 17.4f, 2.9f, 17.7f)
                curveTo(3.3f, 18f, 3.7f, 18f, 5.4f, 18f)
                // horizontalLineTo keeps the current y, so this draws a straight edge at y 18 from
                // x 5.4 to x 18.6.
                horizontalLineTo(18.6f)
                curveTo(20.3f, 18f, 20.7f, 18f, 21.1f, 17.7f)
                curveTo(21.5f, 17.4f, 21.7f, 17.1f, 21.7f, 16.6f)
                curveTo(21.8f, 16.1f, 21.6f, 15.8f, 20.5f, 14.1f)
                close()
                // The second subpath starts at (4.7, 16) and returns along y 16 to x 4.7 before
                // close().
                moveTo(4.7f, 16f)
                curveTo(4.9f, 15.7f, 5.1f, 15.4f, 5.2f, 15.1f)
                curveTo(6.4f, 13.2f, 7f, 10.8f, 7f, 8f)
                curveTo(7f, 6.7f, 7.5f, 5.4f, 8.5f, 4.5f)
                curveTo(9.4f, 3.5f, 10.7f, 3f, 12f, 3f)
                curveTo(13.3f, 3f, 14.6f, 3.5f, 15.5f, 4.5f)
                curveTo(16.5f, 5.4f, 17f, 6.7f, 17f, 8f)
                curveTo(17f, 10.8f, 17.6f, 13.2f, 18.8f, 15.1f)
                curveTo(19f, 15.4f, 19.2f, 15.7f, 19.3f, 16f)
                horizontalLineTo(4.7f)
                close()
            }
            // Second path uses the same fill settings and is drawn after the first. Its points all
            // lie at y 19.8 or lower on screen, below the first path's lowest point at y 18, so
            // the two do not touch.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(14f, 20.2f)
                curveTo(12.9f, 21.2f, 11.1f, 21.2f, 10f, 20.2f)
                curveTo(9.6f, 19.8f, 8.9f, 19.9f, 8.6f, 20.3f)
                curveTo(8.2f, 20.7f, 8.3f, 21.3f, 8.7f, 21.7f)
                curveTo(9.6f, 22.6f, 10.8f, 23f, 12f, 23f)
                curveTo(13.2f, 23f, 14.4f, 22.6f, 15.3f, 21.8f)
                curveTo(15.7f, 21.4f, 15.8f, 20.8f, 15.4f, 20.4f)
                curveTo(15f, 19.9f, 14.4f, 19.9f, 14f, 20.2f)
                close()
            }
        }.build()

        // The non-null assertion holds because _bell_02 was assigned the built vector just above.
        return _bell_02!!
    }
