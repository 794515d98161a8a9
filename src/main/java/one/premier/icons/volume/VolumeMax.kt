/*
 * Draws a 24-by-24 vector icon of a speaker with two curved sound bands, built from three filled
 * paths and exposed as a read-only extension property on IconsMedia. The getter builds the
 * ImageVector on a read that finds no cached value, stores it in a file-private variable, and
 * returns that stored instance on later reads without re-running the path commands. All three
 * paths share one opaque fill color, no stroke and the even-odd fill rule.
 */
package one.premier.icons.volume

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
 * Null until the first read of VolumeMax; nothing in this file resets it.
 */
private var cachedVolumeMax: ImageVector? = null

val IconsMedia.VolumeMax: ImageVector
    get() {
        // The non-null assertion is needed because Kotlin does not smart-cast a mutable top-level
        // property after a null check.
        if (cachedVolumeMax != null) return cachedVolumeMax!!

        // The 24-unit viewport matches the 24 dp default size, so one path unit is one dp at
        // default size.
        cachedVolumeMax = ImageVector.Builder(
            name = "Volumemax", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Outer sound band: a crescent whose outer edge reaches x 23 and inner edge x 21 at
            // the centre line y 12, so it is 2 units thick, running from about y 4 to y 20 with
            // rounded tips.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(19.164f, 4.188f)
                curveTo(19.612f, 3.866f, 20.237f, 3.968f, 20.56f, 4.416f)
                curveTo(22.095f, 6.551f, 23.0f, 9.171f, 23.0f, 12.0f)
                curveTo(23.0f, 14.829f, 22.095f, 17.449f, 20.56f, 19.584f)
                curveTo(20.237f, 20.032f, 19.612f, 20.134f, 19.164f, 19.812f)
                curveTo(18.716f, 19.489f, 18.614f, 18.864f, 18.936f, 18.416f)
                curveTo(20.235f, 16.61f, 21.0f, 14.396f, 21.0f, 12.0f)
                curveTo(21.0f, 9.604f, 20.235f, 7.39f, 18.936f, 5.584f)
                curveTo(18.614f, 5.136f, 18.716f, 4.511f, 19.164f, 4.188f)
                close()
            }
            // Inner sound band, built the same way but smaller: outer edge at x 18 and inner edge
            // at x 16 at y 12, spanning roughly y 7 to 17.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(15.173f, 7.18f)
                curveTo(15.626f, 6.864f, 16.25f, 6.975f, 16.566f, 7.428f)
                curveTo(17.47f, 8.724f, 18.0f, 10.302f, 18.0f, 12.0f)
                curveTo(18.0f, 13.698f, 17.47f, 15.276f, 16.566f, 16.572f)
                curveTo(16.25f, 17.025f, 15.626f, 17.136f, 15.173f, 16.82f)
                curveTo(14.72f, 16.504f, 14.609f, 15.881f, 14.925f, 15.428f)
                curveTo(15.603f, 14.456f, 16.0f, 13.276f, 16.0f, 12.0f)
                curveTo(16.0f, 10.724f, 15.603f, 9.543f, 14.925f, 8.572f)
                curveTo(14.609f, 8.119f, 14.72f, 7.496f, 15.173f, 7.18f)
                close()
            }
            // Speaker: a box with rounded corners from x 1 to about 5.3 between y 7 and 17, joined
            // to a cone whose slanted edges widen out to a vertical edge at x 12.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The contour runs clockwise from the cone's top tip: down the right edge, along
                // the lower slant, around the box, and back up the upper slant.
                moveTo(10.382f, 2.712f)
                curveTo(10.861f, 2.674f, 11.329f, 2.868f, 11.641f, 3.233f)
                curveTo(11.92f, 3.56f, 11.964f, 3.953f, 11.981f, 4.144f)
                curveTo(12.0f, 4.358f, 12.0f, 4.624f, 12.0f, 4.894f)
                curveTo(12.0f, 4.906f, 12.0f, 4.919f, 12.0f, 4.931f)
                // Straight right edge of the cone, from y 4.931 down to 19.106.
                lineTo(12.0f, 19.106f)
                curveTo(12.0f, 19.376f, 12.0f, 19.642f, 11.981f, 19.856f)
                curveTo(11.964f, 20.047f, 11.92f, 20.44f, 11.641f, 20.767f)
                curveTo(11.329f, 21.132f, 10.861f, 21.326f, 10.382f, 21.288f)
                curveTo(9.954f, 21.254f, 9.644f, 21.008f, 9.497f, 20.885f)
                curveTo(9.333f, 20.747f, 9.145f, 20.559f, 8.954f, 20.368f)
                // Lower slant into the box; the next three tiny steps round off the joint near
                // (5.58, 17).
                lineTo(5.762f, 17.176f)
                curveTo(5.669f, 17.083f, 5.622f, 17.037f, 5.587f, 17.005f)
                lineTo(5.585f, 17.003f)
                lineTo(5.581f, 17.002f)
                curveTo(5.534f, 17.0f, 5.468f, 17.0f, 5.337f, 17.0f)
                lineTo(3.568f, 17.0f)
                curveTo(3.316f, 17.0f, 3.07f, 17.0f, 2.862f, 16.983f)
                curveTo(2.633f, 16.964f, 2.363f, 16.92f, 2.092f, 16.782f)
                curveTo(1.716f, 16.59f, 1.41f, 16.284f, 1.218f, 15.908f)
                curveTo(1.08f, 15.637f, 1.036f, 15.367f, 1.017f, 15.138f)
                curveTo(1.0f, 14.93f, 1.0f, 14.684f, 1.0f, 14.432f)
                // Left edge of the box at x 1, from y 14.432 up to 9.6.
                lineTo(1.0f, 9.6f)
                curveTo(1.0f, 9.589f, 1.0f, 9.579f, 1.0f, 9.568f)
                curveTo(1.0f, 9.316f, 1.0f, 9.07f, 1.017f, 8.862f)
                curveTo(1.036f, 8.633f, 1.08f, 8.363f, 1.218f, 8.092f)
                curveTo(1.41f, 7.716f, 1.716f, 7.41f, 2.092f, 7.218f)
                curveTo(2.363f, 7.08f, 2.633f, 7.036f, 2.862f, 7.017f)
                curveTo(3.07f, 7.0f, 3.316f, 7.0f, 3.568f, 7.0f)
                curveTo(3.579f, 7.0f, 3.589f, 7.0f, 3.6f, 7.0f)
                horizontalLineTo(5.337f)
                curveTo(5.468f, 7.0f, 5.534f, 7.0f, 5.581f, 6.998f)
                lineTo(5.585f, 6.997f)
                lineTo(5.587f, 6.995f)
                curveTo(5.622f, 6.963f, 5.669f, 6.917f, 5.762f, 6.824f)
                // Upper slant, mirroring the lower one about y 12, rising toward the starting tip
                // at (10.382, 2.712), where close() ends the contour.
                lineTo(8.927f, 3.659f)
                curveTo(8.936f, 3.65f, 8.945f, 3.641f, 8.954f, 3.632f)
                curveTo(9.145f, 3.441f, 9.333f, 3.253f, 9.497f, 3.115f)
                curveTo(9.644f, 2.992f, 9.954f, 2.745f, 10.382f, 2.712f)
                close()
            }
        }.build()

        // The value was just assigned, and the assertion again takes the place of a smart cast.
        return cachedVolumeMax!!
    }
