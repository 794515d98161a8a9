/*
 * Builds, on first read, a solid five-pointed star with rounded tips as a Star01 property on
 * IconsShapes. It caches the result in a private file-level variable so that later reads reuse the
 * same vector. The star is one closed NonZero-filled outline in an opaque colour with no stroke.
 */
package one.premier.icons.shapes.star

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import one.premier.icons.shapes.IconsShapes

/**
 * Null until the getter first runs, then the cached star.
 */
private var star01Cache: ImageVector? = null

public val IconsShapes.Star01: ImageVector
    get() {
        // A local copy is needed for the null check to smart-cast, since the mutable property
        // itself cannot be.
        val cached = star01Cache
        if (cached != null) return cached
        // The viewport and the default size are both 48, so coordinates map one to one onto dp at
        // default size.
        return ImageVector.Builder(
            name = "Star-01",
            defaultWidth = 48.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 48.0f,
            viewportHeight = 48.0f
        ).apply {
            // The outline starts just right of the top tip and runs counterclockwise on screen
            // through all five points; straight segments form the star's edges and short cubic
            // runs round each tip. It is mirror-symmetric about x = 24: paired x values add to 48,
            // such as 16.798 and 31.202 at the upper inner corners, or 12.347 and 35.653 at the
            // lower ones.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(25.239f, 4.292f)
                    curveTo(24.455f, 3.903f, 23.545f, 3.903f, 22.762f, 4.292f)
                    curveTo(22.084f, 4.63f, 21.711f, 5.215f, 21.523f, 5.536f)
                    curveTo(21.328f, 5.868f, 21.128f, 6.291f, 20.934f, 6.703f)
                    lineTo(16.798f, 15.449f)
                    lineTo(7.548f, 16.861f)
                    curveTo(7.113f, 16.927f, 6.666f, 16.995f, 6.303f, 17.086f)
                    curveTo(5.953f, 17.174f, 5.305f, 17.365f, 4.789f, 17.933f)
                    curveTo(4.192f, 18.591f, 3.911f, 19.494f, 4.025f, 20.392f)
                    curveTo(4.123f, 21.169f, 4.541f, 21.72f, 4.775f, 22.006f)
                    curveTo(5.018f, 22.302f, 5.341f, 22.631f, 5.657f, 22.951f)
                    lineTo(12.347f, 29.755f)
                    lineTo(10.769f, 39.364f)
                    curveTo(10.694f, 39.818f, 10.618f, 40.282f, 10.588f, 40.67f)
                    curveTo(10.56f, 41.046f, 10.532f, 41.749f, 10.89f, 42.437f)
                    curveTo(11.304f, 43.233f, 12.041f, 43.792f, 12.894f, 43.957f)
                    curveTo(13.632f, 44.1f, 14.264f, 43.855f, 14.597f, 43.711f)
                    curveTo(14.941f, 43.562f, 15.341f, 43.342f, 15.731f, 43.128f)
                    // The bottom inner corner sits on the axis at x = 24, where the lower-left
                    // edge turns back up toward the bottom-right point.
                    lineTo(24.0f, 38.588f)
                    lineTo(32.269f, 43.128f)
                    curveTo(32.659f, 43.342f, 33.059f, 43.562f, 33.403f, 43.711f)
                    curveTo(33.736f, 43.855f, 34.368f, 44.1f, 35.106f, 43.957f)
                    curveTo(35.959f, 43.792f, 36.696f, 43.233f, 37.11f, 42.437f)
                    curveTo(37.468f, 41.749f, 37.44f, 41.046f, 37.412f, 40.67f)
                    curveTo(37.383f, 40.282f, 37.306f, 39.818f, 37.232f, 39.364f)
                    lineTo(35.653f, 29.755f)
                    lineTo(42.344f, 22.951f)
                    curveTo(42.659f, 22.631f, 42.982f, 22.302f, 43.225f, 22.006f)
                    curveTo(43.459f, 21.72f, 43.877f, 21.169f, 43.975f, 20.392f)
                    curveTo(44.089f, 19.494f, 43.808f, 18.591f, 43.211f, 17.933f)
                    curveTo(42.696f, 17.365f, 42.047f, 17.174f, 41.697f, 17.086f)
                    curveTo(41.334f, 16.995f, 40.888f, 16.927f, 40.452f, 16.861f)
                    lineTo(31.202f, 15.449f)
                    lineTo(27.067f, 6.703f)
                    curveTo(26.872f, 6.291f, 26.672f, 5.868f, 26.477f, 5.536f)
                    curveTo(26.289f, 5.215f, 25.916f, 4.63f, 25.239f, 4.292f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color(0xFFF5CF16)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                trimPathStart = 0.0f,
                trimPathEnd = 1.0f,
                trimPathOffset = 0.0f
            )
        }.build().also { star01Cache = it }
    }
