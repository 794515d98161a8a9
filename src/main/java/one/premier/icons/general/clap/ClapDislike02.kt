/*
 * Builds a 24 by 24 vector icon from two separately filled paths, a rounded bar and a larger
 * outline with no inner cut-out, and exposes it as a cached IconsGeneral extension property. The
 * first read constructs and stores the vector, and later reads return the stored instance.
 */
package one.premier.icons.general.clap

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

/**
 * Null until the first read; holds the built vector because an extension property cannot keep its
 * own backing field.
 */
private var cachedClapDislike02: ImageVector? = null

public val IconsGeneral.ClapDislike02: ImageVector
    get() {
        if (cachedClapDislike02 != null) {
            return cachedClapDislike02!!
        }

        cachedClapDislike02 = ImageVector.Builder(
            name = "ClapDislike02",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Bar from x 1.024 to 2.824 and y 3.7 to 14.03 with rounded ends. It is its own path,
            // so its fill does not interact with the second path.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(1.924f, 3.7f)
                curveTo(1.424f, 3.7f, 1.024f, 4.1f, 1.024f, 4.6f)
                verticalLineTo(13.13f)
                curveTo(1.024f, 13.63f, 1.424f, 14.03f, 1.924f, 14.03f)
                curveTo(2.424f, 14.03f, 2.824f, 13.63f, 2.824f, 13.13f)
                verticalLineTo(4.6f)
                curveTo(2.824f, 4.1f, 2.424f, 3.7f, 1.924f, 3.7f)
                close()
            }
            // This path has a single subpath, so with no opposite-direction inner loop the whole
            // enclosed region fills solid.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outline starts on the right at (22.824, 10.57), rises to the top at y = 2.0,
                // and crosses left to x = 10.034. It then drops down the left side at x = 4.624
                // and returns along the bottom, reaching its lowest point at y = 22.81.
                moveTo(22.824f, 10.57f)
                curveTo(22.824f, 9.87f, 22.504f, 9.17f, 22.014f, 8.67f)
                curveTo(22.284f, 8.12f, 22.284f, 7.56f, 22.284f, 7.16f)
                curveTo(22.284f, 6.33f, 21.974f, 5.68f, 21.294f, 5.14f)
                curveTo(21.384f, 4.74f, 21.354f, 4.31f, 21.184f, 3.89f)
                curveTo(20.804f, 2.95f, 19.724f, 2.0f, 18.144f, 2.0f)
                horizontalLineTo(10.034f)
                curveTo(6.854f, 2.0f, 4.624f, 4.13f, 4.624f, 7.17f)
                verticalLineTo(13.15f)
                curveTo(4.624f, 15.11f, 4.944f, 16.4f, 6.704f, 18.07f)
                curveTo(7.524f, 18.84f, 8.194f, 19.53f, 8.774f, 20.11f)
                curveTo(10.344f, 21.7f, 11.434f, 22.81f, 12.754f, 22.81f)
                curveTo(13.144f, 22.81f, 13.564f, 22.71f, 14.014f, 22.5f)
                curveTo(15.574f, 21.76f, 16.114f, 20.83f, 16.004f, 19.07f)
                curveTo(15.964f, 18.41f, 15.824f, 17.71f, 15.624f, 16.75f)
                lineTo(19.924f, 16.61f)
                curveTo(21.864f, 16.61f, 22.594f, 15.12f, 22.624f, 14.07f)
                curveTo(22.654f, 13.8f, 22.674f, 13.14f, 22.234f, 12.4f)
                curveTo(22.604f, 11.92f, 22.804f, 11.29f, 22.804f, 10.59f)
                // The final straight segment returns to the moveTo point without close(); filling
                // closes the contour regardless, so the shape is unchanged.
                lineTo(22.824f, 10.57f)
            }
        }.build()

        // Returns the vector stored by the assignment above.
        return cachedClapDislike02!!
    }
