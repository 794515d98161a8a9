/*
 * Builds an icon as a Compose vector image the first time it is read and hands back that same
 * instance on every later read. The icon is made of eight small capsule-shaped rays set around a
 * central disc. The rays are arranged as four straight rays (up, down, left, right) and four
 * diagonal ones. Every shape is a separate path filled with the same opaque near-white colour and
 * has no outline. A private file-level variable holds the finished vector between reads, so
 * building happens at most once unless that variable is reset.
 */
package one.premier.icons.brightness

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import one.premier.icons.media.IconsMedia

/**
 * Null until the getter first runs. After that it holds the built vector, and the getter returns
 * it directly without rebuilding the paths.
 */
private var cachedBrightnessMiddle: ImageVector? = null

/**
 * The IconsMedia receiver is only used as a namespace: the getter never reads it. Callers get an
 * ImageVector they can draw at any size, which defaults to 24 by 25 dp.
 */
public val IconsMedia.BrightnessMiddle: ImageVector
    get() {
        // Copies the mutable top-level variable into a local. This lets the null check smart-cast,
        // because Kotlin will not smart-cast a mutable top-level var directly.
        val current = cachedBrightnessMiddle
        if (current != null) {
            return current
        }

        // The viewport is 24 by 25 units and the default size is 24 by 25 dp, so one unit maps to
        // one dp. All shapes are laid out around the point (12, 12.5), which is the middle of the
        // viewport.
        val vector = ImageVector.Builder(
            name = "BrightnessMiddle",
            defaultWidth = 24.dp,
            defaultHeight = 25.dp,
            viewportWidth = 24f,
            viewportHeight = 25f
        ).apply {
            // Top ray: a vertical capsule 2 units wide from y 2.5 to 5.5, with rounded ends of
            // radius 1. The offsets of 0.552 are the usual cubic Bézier control distance for a
            // quarter circle of radius 1.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(13f, 3.5f)
                curveTo(13f, 2.948f, 12.552f, 2.5f, 12f, 2.5f)
                curveTo(11.448f, 2.5f, 11f, 2.948f, 11f, 3.5f)
                verticalLineTo(4.5f)
                curveTo(11f, 5.052f, 11.448f, 5.5f, 12f, 5.5f)
                curveTo(12.552f, 5.5f, 13f, 5.052f, 13f, 4.5f)
                verticalLineTo(3.5f)
                close()
            }
            // Bottom ray: the top ray mirrored about y 12.5. Its middle sits at y 21, which is
            // 12.5 + 8.5, while the top ray's middle sits at 4, which is 12.5 − 8.5.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(13f, 20.5f)
                curveTo(13f, 19.948f, 12.552f, 19.5f, 12f, 19.5f)
                curveTo(11.448f, 19.5f, 11f, 19.948f, 11f, 20.5f)
                verticalLineTo(21.5f)
                curveTo(11f, 22.052f, 11.448f, 22.5f, 12f, 22.5f)
                curveTo(12.552f, 22.5f, 13f, 22.052f, 13f, 21.5f)
                verticalLineTo(20.5f)
                close()
            }
            // Left ray: a horizontal capsule from x 2 to 5 between y 11.5 and 13.5. Its middle is
            // at x 3.5, which is 8.5 units left of the centre.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(2f, 12.5f)
                curveTo(2f, 11.948f, 2.448f, 11.5f, 3f, 11.5f)
                horizontalLineTo(4f)
                curveTo(4.552f, 11.5f, 5f, 11.948f, 5f, 12.5f)
                curveTo(5f, 13.052f, 4.552f, 13.5f, 4f, 13.5f)
                horizontalLineTo(3f)
                curveTo(2.448f, 13.5f, 2f, 13.052f, 2f, 12.5f)
                close()
            }
            // Upper-left diagonal ray: a capsule tilted 45 degrees. Its straight side runs from
            // (3.5, 5.414) to (5.607, 7.521), and each end is closed by two curves that round it
            // off.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(4.914f, 4f)
                curveTo(4.524f, 3.609f, 3.891f, 3.609f, 3.5f, 4f)
                curveTo(3.109f, 4.391f, 3.109f, 5.024f, 3.5f, 5.414f)
                lineTo(5.607f, 7.521f)
                curveTo(5.998f, 7.912f, 6.631f, 7.912f, 7.021f, 7.521f)
                curveTo(7.412f, 7.131f, 7.412f, 6.498f, 7.021f, 6.107f)
                lineTo(4.914f, 4f)
                close()
            }
            // Upper-right diagonal ray: the upper-left ray mirrored about x 12. For example, x 3.5
            // becomes 24 − 3.5 = 20.5.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(20.5f, 4f)
                curveTo(20.89f, 4.391f, 20.89f, 5.024f, 20.5f, 5.414f)
                lineTo(18.393f, 7.521f)
                curveTo(18.003f, 7.912f, 17.369f, 7.912f, 16.979f, 7.521f)
                curveTo(16.588f, 7.131f, 16.588f, 6.498f, 16.979f, 6.107f)
                lineTo(19.086f, 4f)
                curveTo(19.476f, 3.609f, 20.11f, 3.609f, 20.5f, 4f)
                close()
            }
            // Lower-left diagonal ray, tilted the other way. It starts at the end nearest the
            // disc, (7.021, 18.897), and runs outward to about (4.3, 21.3).
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(7.021f, 18.897f)
                curveTo(7.412f, 18.507f, 7.412f, 17.873f, 7.021f, 17.483f)
                curveTo(6.631f, 17.092f, 5.998f, 17.092f, 5.607f, 17.483f)
                lineTo(3.586f, 19.586f)
                curveTo(3.195f, 19.976f, 3.195f, 20.61f, 3.586f, 21f)
                curveTo(3.976f, 21.39f, 4.609f, 21.39f, 5f, 21f)
                lineTo(7.021f, 18.897f)
                close()
            }
            // Lower-right diagonal ray: a capsule from about (17.7, 17.2) out to (19.8, 21.3). It
            // is closed at each end by a pair of curves.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(16.979f, 17.483f)
                curveTo(17.369f, 17.092f, 18.003f, 17.092f, 18.393f, 17.483f)
                lineTo(20.5f, 19.59f)
                curveTo(20.89f, 19.98f, 20.89f, 20.614f, 20.5f, 21.004f)
                curveTo(20.11f, 21.395f, 19.476f, 21.395f, 19.086f, 21.004f)
                lineTo(16.979f, 18.897f)
                curveTo(16.588f, 18.507f, 16.588f, 17.873f, 16.979f, 17.483f)
                close()
            }
            // Right ray: the left ray mirrored about x 12, so it spans x 19 to 22 between y 11.5
            // and 13.5.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(20f, 11.5f)
                curveTo(19.448f, 11.5f, 19f, 11.948f, 19f, 12.5f)
                curveTo(19f, 13.052f, 19.448f, 13.5f, 20f, 13.5f)
                horizontalLineTo(21f)
                curveTo(21.552f, 13.5f, 22f, 13.052f, 22f, 12.5f)
                curveTo(22f, 11.948f, 21.552f, 11.5f, 21f, 11.5f)
                horizontalLineTo(20f)
                close()
            }
            // Central disc of radius 6 centred at (12, 12.5), drawn with four cubic curves. The
            // control offset 3.314 is about 0.552 × 6; for example, 8.686 = 12 − 3.314. The
            // non-zero fill type makes it a solid disc rather than a ring.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12f, 6.5f)
                curveTo(8.686f, 6.5f, 6f, 9.186f, 6f, 12.5f)
                curveTo(6f, 15.814f, 8.686f, 18.5f, 12f, 18.5f)
                curveTo(15.314f, 18.5f, 18f, 15.814f, 18f, 12.5f)
                curveTo(18f, 9.186f, 15.314f, 6.5f, 12f, 6.5f)
                close()
            }
        }.build()

        // Stores the vector before returning it, so the next read takes the early return at the
        // top of the getter instead of rebuilding all the paths.
        cachedBrightnessMiddle = vector
        return vector
    }
