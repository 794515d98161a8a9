/*
 * Builds, on first read, an outlined five-pointed star as a Star02 property on IconsShapes and
 * caches it in a private file-level variable for later reads. One path holds two closed contours,
 * the outer star and a smaller inner star, filled with an opaque light colour and no stroke. Under
 * NonZero filling, the area between the two contours is painted and the inner star is left empty,
 * which depends on the two contours winding in opposite directions.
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
 * Null until first read, then the cached outlined star.
 */
private var star02Cache: ImageVector? = null

public val IconsShapes.Star02: ImageVector
    get() {
        // Copied to a local so the null check can smart-cast it, which a mutable property cannot
        // be.
        val cached = star02Cache
        if (cached != null) return cached
        // A 48 by 48 viewport at 48 by 48 dp, one unit per dp at default size; the result is
        // cached before it is returned.
        return ImageVector.Builder(
            name = "Star-02",
            defaultWidth = 48.0.dp,
            defaultHeight = 48.0.dp,
            viewportWidth = 48.0f,
            viewportHeight = 48.0f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Outer contour, starting at the right point and running counterclockwise on
                    // screen through the top, left and bottom points, with cubic curves rounding
                    // each tip.
                    moveTo(43.226f, 17.94f)
                    curveTo(42.535f, 17.179f, 41.672f, 17.038f, 40.386f, 16.858f)
                    lineTo(31.195f, 15.456f)
                    lineTo(27.089f, 6.764f)
                    curveTo(26.514f, 5.542f, 26.149f, 4.741f, 25.247f, 4.3f)
                    curveTo(24.461f, 3.9f, 23.539f, 3.9f, 22.772f, 4.3f)
                    curveTo(21.851f, 4.741f, 21.486f, 5.542f, 20.911f, 6.764f)
                    lineTo(16.805f, 15.456f)
                    lineTo(7.614f, 16.858f)
                    curveTo(6.329f, 17.038f, 5.465f, 17.179f, 4.774f, 17.94f)
                    curveTo(4.18f, 18.601f, 3.911f, 19.502f, 4.026f, 20.383f)
                    curveTo(4.141f, 21.425f, 4.755f, 22.046f, 5.695f, 23.007f)
                    lineTo(12.353f, 29.757f)
                    lineTo(10.78f, 39.29f)
                    curveTo(10.55f, 40.632f, 10.415f, 41.533f, 10.895f, 42.454f)
                    curveTo(11.298f, 43.236f, 12.027f, 43.797f, 12.891f, 43.957f)
                    curveTo(13.063f, 43.997f, 13.217f, 43.997f, 13.37f, 43.997f)
                    curveTo(14.138f, 43.997f, 14.829f, 43.636f, 15.788f, 43.096f)
                    lineTo(24.0f, 38.589f)
                    lineTo(32.212f, 43.096f)
                    curveTo(33.363f, 43.736f, 34.131f, 44.137f, 35.129f, 43.957f)
                    curveTo(35.973f, 43.797f, 36.702f, 43.236f, 37.105f, 42.435f)
                    curveTo(37.585f, 41.533f, 37.45f, 40.632f, 37.22f, 39.29f)
                    lineTo(35.647f, 29.757f)
                    lineTo(42.305f, 22.987f)
                    curveTo(43.245f, 22.046f, 43.859f, 21.425f, 43.974f, 20.383f)
                    curveTo(44.089f, 19.502f, 43.82f, 18.601f, 43.226f, 17.94f)
                    close()
                    // Inner contour, starting at the lower-right inner corner and running
                    // clockwise on screen, opposite to the outer one. Its interior therefore has a
                    // winding number of 0 and stays unfilled; tracing it in the same direction
                    // would give 2 and fill the star solid.
                    moveTo(32.807f, 27.053f)
                    curveTo(32.557f, 27.313f, 32.308f, 27.553f, 32.097f, 27.974f)
                    curveTo(31.924f, 28.315f, 31.809f, 28.675f, 31.771f, 29.056f)
                    curveTo(31.713f, 29.476f, 31.771f, 29.837f, 31.848f, 30.217f)
                    lineTo(33.306f, 39.17f)
                    lineTo(25.612f, 34.944f)
                    curveTo(25.286f, 34.764f, 24.979f, 34.603f, 24.537f, 34.503f)
                    curveTo(24.192f, 34.443f, 23.808f, 34.443f, 23.444f, 34.503f)
                    curveTo(23.021f, 34.603f, 22.715f, 34.764f, 22.388f, 34.944f)
                    lineTo(14.694f, 39.17f)
                    lineTo(16.153f, 30.237f)
                    curveTo(16.229f, 29.837f, 16.287f, 29.476f, 16.229f, 29.035f)
                    curveTo(16.191f, 28.675f, 16.076f, 28.315f, 15.884f, 27.934f)
                    curveTo(15.692f, 27.553f, 15.443f, 27.313f, 15.174f, 27.033f)
                    lineTo(8.938f, 20.704f)
                    lineTo(17.553f, 19.382f)
                    curveTo(17.937f, 19.322f, 18.263f, 19.282f, 18.666f, 19.081f)
                    curveTo(18.992f, 18.921f, 19.299f, 18.681f, 19.549f, 18.4f)
                    curveTo(19.836f, 18.08f, 19.99f, 17.76f, 20.143f, 17.419f)
                    // The top of the hole is at y 9.267. The outer tip's edge at x ≈ 24 lies at y
                    // 4.0, the midpoint of its curve, (4.3 + 3·3.9 + 3·3.9 + 4.3) / 8, so the band
                    // is about 5.3 units thick there.
                    lineTo(24.0f, 9.267f)
                    lineTo(27.857f, 17.399f)
                    curveTo(28.01f, 17.76f, 28.164f, 18.08f, 28.451f, 18.4f)
                    curveTo(28.701f, 18.681f, 29.008f, 18.921f, 29.372f, 19.101f)
                    curveTo(29.737f, 19.282f, 30.063f, 19.322f, 30.447f, 19.382f)
                    lineTo(39.062f, 20.704f)
                    lineTo(32.807f, 27.053f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color(0xFFF9F9F9)),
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
        }.build().also { star02Cache = it }
    }
