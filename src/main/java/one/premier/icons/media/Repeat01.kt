/*
 * Builds the 24-by-24 two-arrow loop vector for IconsMedia on the first read of Repeat01 and keeps
 * it in a private file-level variable, so later reads return the same ImageVector. The getter
 * checks that variable first. Otherwise it runs ImageVector.Builder with two filled paths, stores
 * the result and returns it. Both paths use the same opaque fill. The second path is the first
 * turned 180 degrees about the centre (12, 12).
 */
package one.premier.icons.media

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val IconsMedia.Repeat01: ImageVector
    get() {
        // Check-then-build: only the first read pays for path construction, and later reads go
        // straight to the stored instance.
        if (repeat01Cache != null) {
            return repeat01Cache!!
        }
        // Default size equals the viewport, so one path unit maps to 1 dp when drawn at 24 dp.
        repeat01Cache = Builder(
            name = "Repeat01",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Upper shape: a right-pointing arrowhead at the top right. Its shaft runs left
            // between y 5 and 7, bends down through a rounded corner and ends in a rounded cap at
            // (3, 12).
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                pathFillType = NonZero,
            ) {
                // Short curves with control points about 0.39 from a vertex round off each sharp
                // corner of the arrowhead, e.g. 16.683 - 16.293 = 0.39.
                moveTo(16.293f, 1.293f)
                curveTo(16.683f, 0.902f, 17.317f, 0.902f, 17.707f, 1.293f)
                lineTo(21.707f, 5.293f)
                curveTo(22.098f, 5.683f, 22.098f, 6.317f, 21.707f, 6.707f)
                lineTo(17.707f, 10.707f)
                curveTo(17.317f, 11.098f, 16.683f, 11.098f, 16.293f, 10.707f)
                curveTo(15.902f, 10.317f, 15.902f, 9.683f, 16.293f, 9.293f)
                // The arrowhead's inner edges run at 45 degrees. For example, (16.293, 9.293) to
                // (18.586, 7.0) moves 2.293 on each axis, and the edge meets the 2-unit-thick
                // shaft at x 18.586.
                lineTo(18.586f, 7.0f)
                horizontalLineTo(7.8f)
                curveTo(6.943f, 7.0f, 6.361f, 7.001f, 5.911f, 7.038f)
                curveTo(5.473f, 7.073f, 5.248f, 7.138f, 5.092f, 7.218f)
                curveTo(4.716f, 7.41f, 4.41f, 7.716f, 4.218f, 8.092f)
                curveTo(4.138f, 8.248f, 4.073f, 8.473f, 4.038f, 8.911f)
                curveTo(4.001f, 9.361f, 4.0f, 9.943f, 4.0f, 10.8f)
                verticalLineTo(11.0f)
                curveTo(4.0f, 11.552f, 3.552f, 12.0f, 3.0f, 12.0f)
                curveTo(2.448f, 12.0f, 2.0f, 11.552f, 2.0f, 11.0f)
                verticalLineTo(10.759f)
                curveTo(2.0f, 9.954f, 2.0f, 9.289f, 2.044f, 8.748f)
                curveTo(2.09f, 8.186f, 2.189f, 7.669f, 2.436f, 7.184f)
                curveTo(2.819f, 6.431f, 3.431f, 5.819f, 4.184f, 5.436f)
                curveTo(4.669f, 5.189f, 5.186f, 5.09f, 5.748f, 5.044f)
                curveTo(6.289f, 5.0f, 6.954f, 5.0f, 7.759f, 5.0f)
                lineTo(18.586f, 5.0f)
                lineTo(16.293f, 2.707f)
                curveTo(15.902f, 2.317f, 15.902f, 1.683f, 16.293f, 1.293f)
                close()
            }
            // Lower shape: the same outline rotated 180 degrees, so (16.293, 1.293) maps to (24 -
            // 16.293, 24 - 1.293) = (7.707, 22.707). This gives a left-pointing arrow between y 17
            // and 19.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                pathFillType = NonZero,
            ) {
                moveTo(21.0f, 12.0f)
                curveTo(20.448f, 12.0f, 20.0f, 12.448f, 20.0f, 13.0f)
                verticalLineTo(13.2f)
                curveTo(20.0f, 14.057f, 19.999f, 14.639f, 19.962f, 15.089f)
                curveTo(19.927f, 15.527f, 19.862f, 15.752f, 19.782f, 15.908f)
                curveTo(19.59f, 16.284f, 19.284f, 16.59f, 18.908f, 16.782f)
                curveTo(18.752f, 16.862f, 18.527f, 16.927f, 18.089f, 16.962f)
                curveTo(17.639f, 16.999f, 17.057f, 17.0f, 16.2f, 17.0f)
                horizontalLineTo(5.414f)
                lineTo(7.707f, 14.707f)
                curveTo(8.098f, 14.317f, 8.098f, 13.683f, 7.707f, 13.293f)
                curveTo(7.317f, 12.902f, 6.683f, 12.902f, 6.293f, 13.293f)
                lineTo(2.293f, 17.293f)
                curveTo(1.902f, 17.683f, 1.902f, 18.317f, 2.293f, 18.707f)
                lineTo(6.293f, 22.707f)
                curveTo(6.683f, 23.098f, 7.317f, 23.098f, 7.707f, 22.707f)
                curveTo(8.098f, 22.317f, 8.098f, 21.683f, 7.707f, 21.293f)
                lineTo(5.414f, 19.0f)
                horizontalLineTo(16.241f)
                curveTo(17.046f, 19.0f, 17.711f, 19.0f, 18.252f, 18.956f)
                curveTo(18.814f, 18.91f, 19.331f, 18.811f, 19.816f, 18.564f)
                curveTo(20.569f, 18.181f, 21.181f, 17.569f, 21.564f, 16.816f)
                curveTo(21.811f, 16.331f, 21.91f, 15.814f, 21.956f, 15.252f)
                curveTo(22.0f, 14.711f, 22.0f, 14.046f, 22.0f, 13.241f)
                verticalLineTo(13.0f)
                curveTo(22.0f, 12.448f, 21.552f, 12.0f, 21.0f, 12.0f)
                close()
            }
        }.build()
        // The !! is needed because Kotlin does not smart-cast a mutable top-level var; the
        // assignment just above has made it non-null.
        return repeat01Cache!!
    }

/**
 * Holds the built vector: null until the first read of Repeat01, and never reset by the code here.
 */
private var repeat01Cache: ImageVector? = null
