/*
 * Builds the 24-unit Image03 ImageVector on the first read of Icons.Image03 and caches it in the
 * private image03Image field for later reads. It draws a framed picture with two rounded peaks and
 * a round dot. The first path holds two contours: an outer rounded rectangle and an inner window
 * outline whose lower edge follows the peaks. The even-odd fill turns that inner contour into a
 * hole. The second path adds a solid circle inside the hole, and both paths share one opaque fill
 * with no stroke.
 */
package one.premier.icons.images

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.Icons

public val Icons.Image03: ImageVector
    get() {
        if (image03Image != null) {
            return image03Image!!
        }
        image03Image = Builder(
            name = "Image03",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Even-odd fill counts how many contours enclose a point. (12, 8) lies inside both
            // contours and stays empty. (12, 20) lies inside only the outer one and is filled, so
            // the frame and the area below the peaks are solid.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The outer contour is a rectangle from x 1 to 23 and y 2 to 22, with its corners
                // rounded by cubic curves.
                moveTo(22.96f, 5.75f)
                curveTo(22.91f, 5.19f, 22.81f, 4.67f, 22.56f, 4.18f)
                curveTo(22.18f, 3.43f, 21.57f, 2.82f, 20.82f, 2.44f)
                curveTo(20.33f, 2.19f, 19.81f, 2.09f, 19.25f, 2.04f)
                curveTo(18.71f, 2.0f, 18.05f, 2.0f, 17.24f, 2.0f)
                horizontalLineTo(6.76f)
                curveTo(5.95f, 2.0f, 5.29f, 2.0f, 4.75f, 2.04f)
                curveTo(4.19f, 2.09f, 3.67f, 2.19f, 3.18f, 2.44f)
                curveTo(2.43f, 2.82f, 1.82f, 3.43f, 1.44f, 4.18f)
                curveTo(1.19f, 4.67f, 1.09f, 5.19f, 1.04f, 5.75f)
                curveTo(1.0f, 6.29f, 1.0f, 6.95f, 1.0f, 7.76f)
                verticalLineTo(16.24f)
                curveTo(1.0f, 17.05f, 1.0f, 17.71f, 1.04f, 18.25f)
                curveTo(1.09f, 18.81f, 1.19f, 19.33f, 1.44f, 19.82f)
                curveTo(1.82f, 20.57f, 2.43f, 21.18f, 3.18f, 21.56f)
                curveTo(3.67f, 21.81f, 4.19f, 21.91f, 4.75f, 21.96f)
                curveTo(4.87f, 21.96f, 4.99f, 21.96f, 5.12f, 21.98f)
                horizontalLineTo(5.14f)
                curveTo(5.36f, 22.0f, 5.62f, 22.0f, 5.89f, 22.0f)
                horizontalLineTo(18.11f)
                curveTo(18.38f, 22.0f, 18.64f, 22.0f, 18.86f, 21.98f)
                horizontalLineTo(18.88f)
                curveTo(19.01f, 21.97f, 19.13f, 21.97f, 19.25f, 21.96f)
                curveTo(19.81f, 21.91f, 20.33f, 21.81f, 20.82f, 21.56f)
                curveTo(21.57f, 21.18f, 22.18f, 20.57f, 22.56f, 19.82f)
                curveTo(22.81f, 19.33f, 22.91f, 18.81f, 22.96f, 18.25f)
                curveTo(23.0f, 17.71f, 23.0f, 17.05f, 23.0f, 16.24f)
                verticalLineTo(7.76f)
                curveTo(23.0f, 6.95f, 23.0f, 6.29f, 22.96f, 5.75f)
                close()
                // The inner contour starts on the right inner edge at x 21, runs left over peaks
                // near (18, 10.4) and (12, 12.4), then heads to the lower left. The side and top
                // walls are 2 units thick: the inner edges at x 3, x 21 and y 4 sit against the
                // outer 1, 23 and 2.
                moveTo(21.0f, 12.59f)
                lineTo(19.82f, 11.4f)
                curveTo(19.64f, 11.22f, 19.46f, 11.05f, 19.3f, 10.91f)
                curveTo(19.13f, 10.77f, 18.91f, 10.61f, 18.62f, 10.51f)
                curveTo(18.22f, 10.38f, 17.78f, 10.38f, 17.38f, 10.51f)
                curveTo(17.09f, 10.61f, 16.87f, 10.77f, 16.7f, 10.91f)
                curveTo(16.54f, 11.05f, 16.36f, 11.22f, 16.18f, 11.4f)
                lineTo(14.0f, 13.59f)
                lineTo(13.82f, 13.4f)
                curveTo(13.64f, 13.22f, 13.46f, 13.05f, 13.3f, 12.91f)
                curveTo(13.13f, 12.77f, 12.91f, 12.61f, 12.62f, 12.51f)
                curveTo(12.22f, 12.38f, 11.78f, 12.38f, 11.38f, 12.51f)
                curveTo(11.09f, 12.61f, 10.87f, 12.77f, 10.7f, 12.91f)
                curveTo(10.54f, 13.05f, 10.36f, 13.22f, 10.18f, 13.4f)
                // This diagonal carries the hole's boundary from the second peak down toward the
                // lower-left corner, so everything beneath it stays filled.
                lineTo(4.63f, 18.95f)
                curveTo(4.44f, 19.14f, 4.25f, 19.33f, 4.12f, 19.5f)
                curveTo(4.07f, 19.55f, 4.02f, 19.62f, 3.96f, 19.71f)
                curveTo(3.64f, 19.51f, 3.39f, 19.24f, 3.22f, 18.91f)
                curveTo(3.14f, 18.75f, 3.07f, 18.53f, 3.04f, 18.09f)
                curveTo(3.0f, 17.64f, 3.0f, 17.06f, 3.0f, 16.2f)
                verticalLineTo(7.8f)
                curveTo(3.0f, 6.94f, 3.0f, 6.36f, 3.04f, 5.91f)
                curveTo(3.07f, 5.47f, 3.14f, 5.25f, 3.22f, 5.09f)
                curveTo(3.41f, 4.72f, 3.72f, 4.41f, 4.09f, 4.22f)
                curveTo(4.25f, 4.14f, 4.47f, 4.07f, 4.91f, 4.04f)
                curveTo(5.36f, 4.0f, 5.94f, 4.0f, 6.8f, 4.0f)
                horizontalLineTo(17.2f)
                curveTo(18.06f, 4.0f, 18.64f, 4.0f, 19.09f, 4.04f)
                curveTo(19.53f, 4.07f, 19.75f, 4.14f, 19.91f, 4.22f)
                curveTo(20.28f, 4.41f, 20.59f, 4.72f, 20.78f, 5.09f)
                curveTo(20.86f, 5.25f, 20.93f, 5.47f, 20.96f, 5.91f)
                curveTo(21.0f, 6.36f, 21.0f, 6.94f, 21.0f, 7.8f)
                verticalLineTo(12.59f)
                close()
            }
            // Circle of radius 3 centred at (7, 8). It lies inside the even-odd hole, so it shows
            // as a solid dot on an empty background. Because it is a single contour, NonZero gives
            // the same result even-odd would.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(10.0f, 8.0f)
                // Each quarter arc is a cubic whose control points sit 1.657 from the endpoints.
                // That is about 3 × 0.5523, the usual factor for approximating a circle with four
                // cubics.
                curveTo(10.0f, 9.657f, 8.657f, 11.0f, 7.0f, 11.0f)
                curveTo(5.343f, 11.0f, 4.0f, 9.657f, 4.0f, 8.0f)
                curveTo(4.0f, 6.343f, 5.343f, 5.0f, 7.0f, 5.0f)
                curveTo(8.657f, 5.0f, 10.0f, 6.343f, 10.0f, 8.0f)
                close()
            }
        }.build()

        // Reading the var again needs !! because Kotlin does not smart-cast mutable top-level
        // properties.
        return image03Image!!
    }

/**
 * Cache slot: null until the first read of Icons.Image03 builds the vector, then holds that
 * instance.
 */
@Suppress("ObjectPropertyName")
private var image03Image: ImageVector? = null
