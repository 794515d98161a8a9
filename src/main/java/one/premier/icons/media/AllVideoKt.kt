/*
 * Exposes a 24 by 24 icon as an extension property on IconsMedia and builds the ImageVector only
 * on first access. The getter returns the file-private cache when it is set. Otherwise it runs
 * ImageVector.Builder with one filled path and stores the result through also before returning it.
 * The path has two closed subpaths: an outer rounded outline that spans about x 1 to 23 and y 4 to
 * 20, and an inner shape that the even-odd rule cuts out of it.
 */
package one.premier.icons.media

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until the getter first builds the vector, and no other shown code writes to it or
 * clears it.
 */
private var allVideoCache: ImageVector? = null

public val IconsMedia.AllVideo: ImageVector
    get() {
        // Copying the field into a local lets the null check smart-cast it, which Kotlin does not
        // allow on a mutable top-level property.
        val current = allVideoCache
        if (current != null) return current

        // The viewport and the default size are both 24, so one path unit is one dp when the icon
        // is drawn at its default size.
        return ImageVector.Builder(
            name = "AllVideo",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The inner subpath lies wholly inside the outer one, so EvenOdd leaves their overlap
            // unfilled and it becomes a hole; no stroke brush is passed, so only the fill is
            // drawn.
            path(
            fill = SolidColor(Color(0xFFF9F9F9)),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd
            ) {
                // The outline starts on the right side at y 7.01 and crosses the top edge near y 4
                // to the left side. It then runs down to the bottom edge near y 20 and back up the
                // right side. The sides bulge out to x 1 and x 23 at y 12.02.
                moveTo(22.57f, 7.01f)
                curveTo(22.57f, 7.01f, 22.56f, 6.97f, 22.55f, 6.95f)
                curveTo(22.4f, 6.35f, 22.09f, 5.8f, 21.66f, 5.35f)
                curveTo(21.23f, 4.91f, 20.69f, 4.59f, 20.09f, 4.42f)
                curveTo(20.08f, 4.41f, 20.07f, 4.41f, 20.05f, 4.41f)
                curveTo(19.57f, 4.29f, 18.8f, 4.22f, 18.0f, 4.16f)
                curveTo(17.18f, 4.11f, 16.24f, 4.07f, 15.35f, 4.05f)
                curveTo(14.46f, 4.02f, 13.63f, 4.01f, 13.01f, 4.01f)
                curveTo(12.85f, 4.0f, 12.7f, 4.0f, 12.57f, 4.0f)
                horizontalLineTo(11.43f)
                curveTo(11.3f, 4.0f, 11.15f, 4.0f, 10.99f, 4.01f)
                curveTo(10.37f, 4.01f, 9.54f, 4.03f, 8.65f, 4.05f)
                curveTo(7.76f, 4.08f, 6.82f, 4.12f, 5.99f, 4.18f)
                curveTo(5.19f, 4.24f, 4.42f, 4.32f, 3.92f, 4.45f)
                horizontalLineTo(3.91f)
                curveTo(3.31f, 4.62f, 2.77f, 4.94f, 2.34f, 5.39f)
                curveTo(1.91f, 5.83f, 1.6f, 6.38f, 1.45f, 6.98f)
                curveTo(1.44f, 7.01f, 1.44f, 7.03f, 1.43f, 7.05f)
                curveTo(1.14f, 8.69f, 0.99f, 10.35f, 1.0f, 12.02f)
                curveTo(0.99f, 13.7f, 1.14f, 15.37f, 1.43f, 17.02f)
                curveTo(1.44f, 17.06f, 1.45f, 17.09f, 1.46f, 17.12f)
                curveTo(1.62f, 17.7f, 1.94f, 18.23f, 2.37f, 18.66f)
                curveTo(2.8f, 19.08f, 3.33f, 19.39f, 3.92f, 19.55f)
                curveTo(4.42f, 19.68f, 5.19f, 19.76f, 5.99f, 19.82f)
                curveTo(6.82f, 19.88f, 7.76f, 19.92f, 8.65f, 19.95f)
                curveTo(9.54f, 19.97f, 10.37f, 19.99f, 10.99f, 19.99f)
                curveTo(11.15f, 20.0f, 11.3f, 20.0f, 11.43f, 20.0f)
                horizontalLineTo(12.57f)
                curveTo(12.7f, 20.0f, 12.85f, 20.0f, 13.01f, 19.99f)
                curveTo(13.63f, 19.99f, 14.46f, 19.97f, 15.35f, 19.95f)
                curveTo(16.24f, 19.92f, 17.18f, 19.88f, 18.01f, 19.82f)
                curveTo(18.81f, 19.76f, 19.58f, 19.68f, 20.08f, 19.55f)
                horizontalLineTo(20.09f)
                curveTo(20.69f, 19.38f, 21.23f, 19.06f, 21.66f, 18.61f)
                curveTo(22.09f, 18.17f, 22.4f, 17.62f, 22.55f, 17.02f)
                curveTo(22.56f, 16.99f, 22.56f, 16.97f, 22.57f, 16.95f)
                curveTo(22.86f, 15.32f, 23.01f, 13.67f, 23.0f, 12.02f)
                curveTo(23.01f, 10.34f, 22.86f, 8.67f, 22.57f, 7.01f)
                close()
                // The hole has a flat left edge at x 9.75 from y 9.47 to 14.53 and a tip near x
                // 15.56 at y 12. It is symmetric about y 12: 8.42 and 15.58 each lie 3.58 from it.
                moveTo(15.51f, 12.19f)
                curveTo(15.45f, 12.34f, 15.27f, 12.45f, 14.93f, 12.67f)
                lineTo(10.98f, 15.21f)
                curveTo(10.58f, 15.47f, 10.38f, 15.59f, 10.21f, 15.58f)
                curveTo(10.07f, 15.57f, 9.94f, 15.5f, 9.85f, 15.38f)
                curveTo(9.75f, 15.25f, 9.75f, 15.01f, 9.75f, 14.53f)
                verticalLineTo(9.47f)
                curveTo(9.75f, 8.99f, 9.75f, 8.75f, 9.85f, 8.62f)
                curveTo(9.94f, 8.5f, 10.07f, 8.43f, 10.21f, 8.42f)
                curveTo(10.38f, 8.41f, 10.58f, 8.53f, 10.98f, 8.79f)
                lineTo(14.93f, 11.33f)
                curveTo(15.27f, 11.55f, 15.45f, 11.66f, 15.51f, 11.81f)
                curveTo(15.56f, 11.93f, 15.56f, 12.07f, 15.51f, 12.19f)
                close()
            }
        }.build().also { allVideoCache = it }
    }
