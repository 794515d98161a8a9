/*
 * Draws a 24-by-25 vector icon of a speaker with one curved sound band from two filled paths,
 * exposed as an extension property on IconsMedia. It uses the same caching pattern, fill color and
 * fill rule as VolumeMax: a read that finds no cached value builds and stores the ImageVector, and
 * later reads return the stored instance.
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
 * Separate cache for this icon, null until the first read of VolumeMin.
 */
private var cachedVolumeMin: ImageVector? = null

val IconsMedia.VolumeMin: ImageVector
    get() {
        // The assertion is needed because a mutable top-level property is not smart-cast after a
        // null check.
        if (cachedVolumeMin != null) return cachedVolumeMin!!

        // Both viewport and default size are 24 wide and 25 tall, so the vertical centre line is y
        // 12.5 rather than 12.
        cachedVolumeMin = ImageVector.Builder(
            name = "Volumemin", defaultWidth = 24.0.dp, defaultHeight = 25.0.dp,
            viewportWidth = 24.0f, viewportHeight = 25.0f
        ).apply {
            // Sound band: the inner band of VolumeMax moved 2.5 right and 0.5 down, so its start
            // (15.173, 7.18) becomes (17.673, 7.68), with the outer edge at x 20.5 and the inner
            // edge at 18.5 on y 12.5.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(17.673f, 7.68f)
                curveTo(18.126f, 7.364f, 18.749f, 7.475f, 19.065f, 7.928f)
                curveTo(19.969f, 9.224f, 20.5f, 10.802f, 20.5f, 12.5f)
                curveTo(20.5f, 14.198f, 19.969f, 15.776f, 19.065f, 17.072f)
                curveTo(18.749f, 17.525f, 18.126f, 17.636f, 17.673f, 17.32f)
                curveTo(17.22f, 17.004f, 17.109f, 16.381f, 17.425f, 15.928f)
                curveTo(18.103f, 14.956f, 18.5f, 13.776f, 18.5f, 12.5f)
                curveTo(18.5f, 11.224f, 18.103f, 10.043f, 17.425f, 9.072f)
                curveTo(17.109f, 8.619f, 17.22f, 7.996f, 17.673f, 7.68f)
                close()
            }
            // Speaker, moved by the same (2.5, 0.5) from VolumeMax: a box from x 3.5 to about 7.8
            // between y 7.5 and 17.5, joined to a cone whose tip moves from (10.382, 2.712) to
            // (12.882, 3.212).
            path(
                fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The contour runs clockwise from the cone's top tip, down the right edge, around
                // the box and back up the upper slant to this point.
                moveTo(12.882f, 3.212f)
                curveTo(13.361f, 3.174f, 13.829f, 3.368f, 14.141f, 3.733f)
                curveTo(14.42f, 4.06f, 14.464f, 4.453f, 14.481f, 4.644f)
                curveTo(14.5f, 4.858f, 14.5f, 5.124f, 14.5f, 5.394f)
                curveTo(14.5f, 5.406f, 14.5f, 5.419f, 14.5f, 5.431f)
                // Straight right edge of the cone at x 14.5, from y 5.431 down to 19.606.
                lineTo(14.5f, 19.606f)
                curveTo(14.5f, 19.876f, 14.5f, 20.142f, 14.481f, 20.356f)
                curveTo(14.464f, 20.547f, 14.42f, 20.94f, 14.141f, 21.267f)
                curveTo(13.829f, 21.632f, 13.361f, 21.826f, 12.882f, 21.788f)
                curveTo(12.454f, 21.754f, 12.144f, 21.508f, 11.997f, 21.385f)
                curveTo(11.833f, 21.247f, 11.645f, 21.059f, 11.453f, 20.868f)
                lineTo(8.262f, 17.676f)
                curveTo(8.169f, 17.583f, 8.123f, 17.537f, 8.087f, 17.505f)
                lineTo(8.085f, 17.503f)
                lineTo(8.081f, 17.502f)
                curveTo(8.034f, 17.5f, 7.968f, 17.5f, 7.837f, 17.5f)
                lineTo(6.068f, 17.5f)
                curveTo(5.816f, 17.5f, 5.57f, 17.5f, 5.362f, 17.483f)
                curveTo(5.133f, 17.464f, 4.863f, 17.42f, 4.592f, 17.282f)
                curveTo(4.216f, 17.09f, 3.91f, 16.784f, 3.718f, 16.408f)
                curveTo(3.58f, 16.136f, 3.536f, 15.867f, 3.517f, 15.638f)
                curveTo(3.5f, 15.43f, 3.5f, 15.184f, 3.5f, 14.932f)
                // Left edge of the box at x 3.5, from the lower-left rounding at y 14.932 up to
                // 10.1.
                lineTo(3.5f, 10.1f)
                curveTo(3.5f, 10.089f, 3.5f, 10.079f, 3.5f, 10.068f)
                curveTo(3.5f, 9.816f, 3.5f, 9.57f, 3.517f, 9.362f)
                curveTo(3.536f, 9.133f, 3.58f, 8.863f, 3.718f, 8.592f)
                curveTo(3.91f, 8.216f, 4.216f, 7.91f, 4.592f, 7.718f)
                curveTo(4.863f, 7.58f, 5.133f, 7.536f, 5.362f, 7.517f)
                curveTo(5.57f, 7.5f, 5.816f, 7.5f, 6.068f, 7.5f)
                curveTo(6.079f, 7.5f, 6.089f, 7.5f, 6.1f, 7.5f)
                horizontalLineTo(7.837f)
                curveTo(7.968f, 7.5f, 8.034f, 7.5f, 8.081f, 7.498f)
                lineTo(8.085f, 7.497f)
                lineTo(8.087f, 7.495f)
                curveTo(8.123f, 7.463f, 8.169f, 7.417f, 8.262f, 7.324f)
                // Upper slant back toward the cone tip, where close() ends the contour.
                lineTo(11.427f, 4.159f)
                curveTo(11.436f, 4.15f, 11.445f, 4.141f, 11.453f, 4.132f)
                curveTo(11.645f, 3.941f, 11.833f, 3.753f, 11.997f, 3.615f)
                curveTo(12.144f, 3.492f, 12.454f, 3.245f, 12.882f, 3.212f)
                close()
            }
        }.build()

        // Returns the value just stored, using the assertion for the same smart-cast reason.
        return cachedVolumeMin!!
    }
