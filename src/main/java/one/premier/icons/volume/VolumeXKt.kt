/*
 * Builds a 24 by 25 dp vector icon from two filled paths: a body outline spanning x 1 to 12 on the
 * left and a cross centered at (19, 12.5) on the right. It is exposed as an extension property on
 * IconsMedia. The result is kept in a file-level variable, so the builder runs only on the first
 * read that finds no cached icon. Every later read returns that same ImageVector instance.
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

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

val IconsMedia.VolumeX: ImageVector
    get() {
        // A cached icon short-circuits the getter, so the path commands below are not replayed on
        // later reads.
        cachedIcon?.let { return it }
        // The viewport equals the default size, so one path unit maps to one dp; the canvas is one
        // unit taller than it is wide.
        val icon = ImageVector.Builder(
            name = "Volumex",
            defaultWidth = 24.0.dp,
            defaultHeight = 25.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 25.0f,
        ).apply {
            // The body outline is mirrored about y = 12.5: the corners at y 7.5 and 17.5 each sit
            // 5 units from it, and 3.733 and 21.267 each sit 8.767 from it.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // From the top right, the contour slopes down-left to about (5.76, 7.32) and runs
                // flat to x 3.57. It rounds the corner and follows x = 1 from y 10.068 to 14.932,
                // then mirrors back out along the lower slope.
                moveTo(11.641f, 3.733f)
                curveTo(11.329f, 3.368f, 10.861f, 3.174f, 10.382f, 3.212f)
                curveTo(9.954f, 3.245f, 9.644f, 3.492f, 9.497f, 3.615f)
                curveTo(9.333f, 3.753f, 9.145f, 3.941f, 8.954f, 4.132f)
                lineTo(5.762f, 7.324f)
                curveTo(5.669f, 7.417f, 5.622f, 7.463f, 5.587f, 7.495f)
                lineTo(5.585f, 7.497f)
                lineTo(5.581f, 7.498f)
                curveTo(5.534f, 7.500f, 5.468f, 7.500f, 5.337f, 7.500f)
                lineTo(3.568f, 7.500f)
                curveTo(3.316f, 7.500f, 3.070f, 7.500f, 2.862f, 7.517f)
                curveTo(2.633f, 7.536f, 2.363f, 7.580f, 2.092f, 7.718f)
                curveTo(1.716f, 7.910f, 1.410f, 8.216f, 1.218f, 8.592f)
                curveTo(1.080f, 8.863f, 1.036f, 9.133f, 1.017f, 9.362f)
                curveTo(1.000f, 9.570f, 1.000f, 9.816f, 1.000f, 10.068f)
                lineTo(1.000f, 14.932f)
                curveTo(1.000f, 15.184f, 1.000f, 15.430f, 1.017f, 15.638f)
                curveTo(1.036f, 15.867f, 1.080f, 16.136f, 1.218f, 16.408f)
                curveTo(1.410f, 16.784f, 1.716f, 17.090f, 2.092f, 17.282f)
                curveTo(2.363f, 17.420f, 2.633f, 17.464f, 2.862f, 17.483f)
                curveTo(3.070f, 17.500f, 3.316f, 17.500f, 3.568f, 17.500f)
                lineTo(5.337f, 17.500f)
                curveTo(5.468f, 17.500f, 5.534f, 17.500f, 5.581f, 17.502f)
                lineTo(5.585f, 17.503f)
                lineTo(5.587f, 17.505f)
                curveTo(5.622f, 17.537f, 5.669f, 17.583f, 5.762f, 17.676f)
                lineTo(8.954f, 20.868f)
                curveTo(9.145f, 21.059f, 9.333f, 21.247f, 9.497f, 21.385f)
                curveTo(9.644f, 21.508f, 9.954f, 21.754f, 10.382f, 21.788f)
                curveTo(10.861f, 21.826f, 11.329f, 21.632f, 11.641f, 21.267f)
                curveTo(11.920f, 20.940f, 11.964f, 20.547f, 11.981f, 20.356f)
                curveTo(12.000f, 20.142f, 12.000f, 19.876f, 12.000f, 19.606f)
                // x stays at 12, so the right edge is a straight vertical from y 19.606 up to
                // 5.394 before the rounded top corner.
                verticalLineTo(5.394f)
                curveTo(12.000f, 5.124f, 12.000f, 4.858f, 11.981f, 4.644f)
                curveTo(11.964f, 4.453f, 11.920f, 4.060f, 11.641f, 3.733f)
                // The preceding curve already ends at the start point (11.641, 3.733), so closing
                // adds no visible segment.
                close()
            }
            // This path uses the same opaque fill color as the body, but with the NonZero rule
            // instead of EvenOdd.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The cross's inner corners lie 1.414 units from the center on each axis: (20.414,
                // 12.5), (19, 13.914), (17.586, 12.5) and (19, 11.086). Short curves round off
                // each arm end near x 15 and 23.
                moveTo(22.707f, 8.793f)
                curveTo(23.098f, 9.183f, 23.098f, 9.817f, 22.707f, 10.207f)
                lineTo(20.414f, 12.500f)
                lineTo(22.707f, 14.793f)
                curveTo(23.098f, 15.183f, 23.098f, 15.817f, 22.707f, 16.207f)
                curveTo(22.317f, 16.598f, 21.683f, 16.598f, 21.293f, 16.207f)
                lineTo(19.000f, 13.914f)
                lineTo(16.707f, 16.207f)
                curveTo(16.317f, 16.598f, 15.683f, 16.598f, 15.293f, 16.207f)
                curveTo(14.902f, 15.817f, 14.902f, 15.183f, 15.293f, 14.793f)
                lineTo(17.586f, 12.500f)
                lineTo(15.293f, 10.207f)
                curveTo(14.902f, 9.817f, 14.902f, 9.183f, 15.293f, 8.793f)
                curveTo(15.683f, 8.402f, 16.317f, 8.402f, 16.707f, 8.793f)
                lineTo(19.000f, 11.086f)
                lineTo(21.293f, 8.793f)
                curveTo(21.683f, 8.402f, 22.317f, 8.402f, 22.707f, 8.793f)
                close()
            }
        }.build()
        // Storing the icon before returning makes the next read take the early return above.
        cachedIcon = icon
        return icon
    }
