/*
 * Provides an icon as an IconsMedia extension property, built from two filled paths on first
 * access and kept in a file-private var for later reads. The first path is a capsule that spans x
 * 8 to 16 and y 1 to 16. The second is a U-shaped band around the lower part of the capsule,
 * joined through a stem to a base bar at the bottom.
 */
package one.premier.icons.media

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until the getter first builds the vector, then holds the result of the also call.
 */
private var microphone01Cache: ImageVector? = null

public val IconsMedia.Microphone01: ImageVector
    get() {
        val current = microphone01Cache
        if (current != null) return current

        return ImageVector.Builder(
            name = "Microphone01",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Each path here is a single closed subpath, so EvenOdd and NonZero fill the same area
            // even though the two paths use different rules.
            path(
            fill = SolidColor(Color(0xFFF9F9F9)),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd
            ) {
                // The corners are quarter curves of radius 4, for example from (12, 1) to (8, 5),
                // so the capsule ends are semicircles centred at y 5 and y 12.
                moveTo(12.0f, 1.0f)
                curveTo(9.79086f, 1.0f, 8.0f, 2.79086f, 8.0f, 5.0f)
                verticalLineTo(12.0f)
                curveTo(8.0f, 14.2091f, 9.79086f, 16.0f, 12.0f, 16.0f)
                curveTo(14.2091f, 16.0f, 16.0f, 14.2091f, 16.0f, 12.0f)
                verticalLineTo(5.0f)
                curveTo(16.0f, 2.79086f, 14.2091f, 1.0f, 12.0f, 1.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The band lies between an outer curve of radius 8 (x 4 to 20 at y 12) and an
                // inner curve of radius 6 (x 6 to 18), both centred at (12, 12), so it is 2 units
                // thick. Its top ends at y 10 are radius-1 semicircles, for example from (6, 10)
                // through (5, 9) to (4, 10).
                moveTo(6.0f, 10.0f)
                curveTo(6.0f, 9.44771f, 5.55228f, 9.0f, 5.0f, 9.0f)
                curveTo(4.44772f, 9.0f, 4.0f, 9.44771f, 4.0f, 10.0f)
                verticalLineTo(12.0f)
                curveTo(4.0f, 16.0803f, 7.05466f, 19.4471f, 11.0019f, 19.9383f)
                curveTo(11.0006f, 19.9587f, 11.0f, 19.9793f, 11.0f, 20.0f)
                verticalLineTo(21.0f)
                // The base bar spans x 8 to 16 between y 21 and y 23 and has rounded ends reaching
                // x 7 and x 17. The stem between x 11 and x 13 joins the bar to the band.
                horizontalLineTo(8.0f)
                curveTo(7.44772f, 21.0f, 7.0f, 21.4477f, 7.0f, 22.0f)
                curveTo(7.0f, 22.5523f, 7.44772f, 23.0f, 8.0f, 23.0f)
                horizontalLineTo(16.0f)
                curveTo(16.5523f, 23.0f, 17.0f, 22.5523f, 17.0f, 22.0f)
                curveTo(17.0f, 21.4477f, 16.5523f, 21.0f, 16.0f, 21.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(20.0f)
                curveTo(13.0f, 19.9793f, 12.9994f, 19.9587f, 12.9981f, 19.9383f)
                curveTo(16.9453f, 19.4471f, 20.0f, 16.0803f, 20.0f, 12.0f)
                verticalLineTo(10.0f)
                curveTo(20.0f, 9.44771f, 19.5523f, 9.0f, 19.0f, 9.0f)
                curveTo(18.4477f, 9.0f, 18.0f, 9.44771f, 18.0f, 10.0f)
                verticalLineTo(12.0f)
                curveTo(18.0f, 15.3137f, 15.3137f, 18.0f, 12.0f, 18.0f)
                curveTo(8.68629f, 18.0f, 6.0f, 15.3137f, 6.0f, 12.0f)
                verticalLineTo(10.0f)
                close()
            }
        }.build().also { microphone01Cache = it }
    }
