/*
 * Builds a 24 by 24 dp vector icon from eight filled paths and exposes it through an extension
 * property on IconsBankLogos, building it once and then reusing the result. Inside the getter, an
 * ImageVector.Builder receives the paths in order, and build() turns them into an ImageVector kept
 * in a file-level variable. The first path is a solid shape of mostly straight edges crossing the
 * middle. The other seven are segments of a ring, six with linear gradients and one solid. They
 * are drawn in the order written, so later segments paint over earlier ones where they overlap.
 */
package one.premier.icons.banklogos.sber

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush.Companion.linearGradient
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.banklogos.IconsBankLogos

/**
 * Holds the built vector after the first access and is null until then; being private to the file,
 * only the getter below writes it.
 */
private var cachedSber01: ImageVector? = null

public val IconsBankLogos.Sber01: ImageVector
    get() {
        // Every access after the first returns this stored instance, so callers share one
        // ImageVector and the paths are not rebuilt.
        if (cachedSber01 != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level property, even
            // right after the null check.
            return cachedSber01!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp; drawn at 48 dp,
        // the point (21.211, 4.662) lands at (42.422, 9.324) dp.
        cachedSber01 = Builder(name = "Sber01", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Coordinates in every path here are absolute. With stroke null, the stroke width,
            // cap, join and miter values have no visible effect; only the opaque ARGB fill is
            // drawn.
            path(fill = SolidColor(Color(0xFF21A038)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outline curves along the upper right, runs diagonally down to (11.844,
                // 15.106), then to (7.336, 12.242), goes up, and follows a parallel diagonal back
                // to the start.
                moveTo(21.211f, 4.662f)
                curveTo(21.773f, 5.399f, 22.25f, 6.199f, 22.63f, 7.048f)
                lineTo(11.844f, 15.106f)
                lineTo(7.336f, 12.242f)
                // verticalLineTo keeps x, so the pen moves from (7.336, 12.242) straight up to
                // (7.336, 8.797).
                verticalLineTo(8.797f)
                lineTo(11.844f, 11.66f)
                lineTo(21.211f, 4.662f)
                close()
            }
            // Stops are fractions of the distance from start (4.022, 20.138) to end (0.961,
            // 11.408); linearGradient clamps by default, so from 0 to 0.14 the first color holds,
            // and from 0.89 to 1 the last.
            path(fill = linearGradient(0.14F to Color(0xFFF1E813), 0.3F to Color(0xFFE6E418),
                    0.58F to Color(0xFFC9DA26), 0.89F to Color(0xFFA2CC39),
                    start = Offset(4.022f, 20.138f), end =
                    Offset(0.961f, 11.408f)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap
                    = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero)
                    {
                // The inner edge sits at x 2.736 on the middle row and the outer edge at x 0.0, a
                // band about 2.74 units wide, as in the other segments.
                moveTo(2.736f, 12.0f)
                curveTo(2.736f, 11.845f, 2.739f, 11.692f, 2.747f, 11.539f)
                // This top edge reaches y 11.403, above the y 11.999 bottom of the last path,
                // which is drawn later and covers the overlap.
                lineTo(0.015f, 11.403f)
                curveTo(0.006f, 11.601f, 0.0f, 11.801f, 0.0f, 12.003f)
                curveTo(-0.001f, 13.578f, 0.305f, 15.138f, 0.9f, 16.594f)
                curveTo(1.495f, 18.049f, 2.368f, 19.371f, 3.468f, 20.484f)
                lineTo(5.406f, 18.521f)
                curveTo(4.559f, 17.666f, 3.887f, 16.649f, 3.429f, 15.53f)
                curveTo(2.97f, 14.411f, 2.735f, 13.212f, 2.736f, 12.0f)
                close()
            }
            // Upper left segment, running from the inner arc at (11.842, 2.771) to the outer arc
            // at (11.842, 0.001).
            path(fill = linearGradient(0.06F to Color(0xFF0FA7DF), 0.54F to Color(0xFF0098F8),
                    0.92F to Color(0xFF0290EA), start = Offset(4.25f, 4.005f), end = Offset(11.974f,
                    1.101f)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(11.842f, 2.771f)
                curveTo(11.994f, 2.771f, 12.146f, 2.777f, 12.297f, 2.785f)
                // This edge reaches x 12.433, past the x 11.838 where the fifth path begins, so
                // that later path paints over the sliver between them.
                lineTo(12.433f, 0.015f)
                curveTo(12.237f, 0.006f, 12.04f, 0.001f, 11.842f, 0.001f)
                curveTo(10.287f, -0.001f, 8.746f, 0.309f, 7.309f, 0.912f)
                curveTo(5.873f, 1.515f, 4.567f, 2.399f, 3.469f, 3.515f)
                lineTo(5.407f, 5.479f)
                curveTo(6.25f, 4.62f, 7.253f, 3.939f, 8.358f, 3.474f)
                curveTo(9.462f, 3.01f, 10.646f, 2.771f, 11.842f, 2.771f)
                close()
            }
            // Lower right segment; its left end reaches x 11.249, past the x 11.841 edge of the
            // seventh path, which is drawn later and covers the overlap.
            path(fill = linearGradient(0.12F to Color(0xFFA2CC39), 0.28F to Color(0xFF86C239),
                    0.87F to Color(0xFF219F38), start = Offset(11.068f, 22.327f), end = Offset(19.785f,
                    20.384f)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(11.841f, 21.228f)
                curveTo(11.689f, 21.228f, 11.537f, 21.228f, 11.385f, 21.216f)
                lineTo(11.249f, 23.984f)
                curveTo(11.445f, 23.994f, 11.643f, 23.999f, 11.841f, 23.999f)
                curveTo(13.396f, 24.001f, 14.935f, 23.691f, 16.371f, 23.088f)
                curveTo(17.808f, 22.485f, 19.112f, 21.6f, 20.21f, 20.484f)
                lineTo(18.275f, 18.521f)
                curveTo(17.432f, 19.38f, 16.429f, 20.061f, 15.325f, 20.525f)
                curveTo(14.22f, 20.99f, 13.037f, 21.229f, 11.841f, 21.228f)
                close()
            }
            // The arc between this segment's end at (19.277, 2.662) and the sixth path is where
            // the first path's curved end, from (21.211, 4.662) to (22.63, 7.048), lies.
            path(fill = linearGradient(0.06F to Color(0xFF0290EA), 0.79F to Color(0xFF0C89CA),
                    start = Offset(11.269f, 0.928f), end = Offset(18.729f,
                    3.2f)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(16.975f, 4.382f)
                lineTo(19.277f, 2.662f)
                curveTo(17.173f, 0.935f, 14.546f, -0.005f, 11.838f, 0.0f)
                verticalLineTo(2.771f)
                curveTo(13.672f, 2.769f, 15.463f, 3.331f, 16.975f, 4.382f)
                close()
            }
            path(fill = SolidColor(Color(0xFF21A038)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(23.682f, 12.0f)
                curveTo(23.683f, 11.279f, 23.621f, 10.559f, 23.496f, 9.85f)
                // The line inward from (23.496, 9.85) to (20.947, 11.753) cuts this segment's top
                // at a slant instead of following the ring.
                lineTo(20.947f, 11.753f)
                curveTo(20.947f, 11.835f, 20.947f, 11.917f, 20.947f, 12.0f)
                curveTo(20.948f, 13.289f, 20.681f, 14.565f, 20.164f, 15.743f)
                curveTo(19.647f, 16.921f, 18.892f, 17.976f, 17.947f, 18.84f)
                lineTo(19.786f, 20.899f)
                curveTo(21.014f, 19.775f, 21.996f, 18.402f, 22.667f, 16.869f)
                curveTo(23.338f, 15.336f, 23.684f, 13.677f, 23.682f, 12.0f)
                close()
            }
            // Its left end at (3.061, 20.051) overlaps the bottom of the second path, which ends
            // at (3.468, 20.484), and this later path covers it.
            path(fill = linearGradient(0.13F to Color(0xFFF1E813), 0.3F to Color(0xFFEAE616),
                    0.53F to Color(0xFFD8DF1F), 0.8F to Color(0xFFBAD52D), 0.98F to Color(0xFFA2CC39),
                    start = Offset(3.747f, 19.713f), end =
                    Offset(11.874f, 22.71f)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(11.841f, 21.229f)
                curveTo(10.569f, 21.229f, 9.311f, 20.958f, 8.148f, 20.435f)
                curveTo(6.985f, 19.911f, 5.944f, 19.146f, 5.092f, 18.188f)
                lineTo(3.061f, 20.051f)
                curveTo(4.17f, 21.296f, 5.524f, 22.291f, 7.037f, 22.971f)
                curveTo(8.55f, 23.651f, 10.186f, 24.002f, 11.841f, 24.0f)
                // verticalLineTo moves straight from the outer point (11.841, 24.0) to the inner
                // point (11.841, 21.229), joining the band's two edges.
                verticalLineTo(21.229f)
                close()
            }
            // The first stop color 0xFFA2CC39 repeats the second path's last stop, and the last
            // stop 0xFF0FA7DF repeats the third path's first stop.
            path(fill = linearGradient(0.07F to Color(0xFFA2CC39), 0.26F to Color(0xFF81C45E),
                    0.92F to Color(0xFF0FA7DF), start = Offset(1.019f, 12.335f), end = Offset(4.347f,
                    3.792f)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                    strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(5.735f, 5.16f)
                lineTo(3.898f, 3.101f)
                curveTo(2.669f, 4.224f, 1.687f, 5.597f, 1.016f, 7.13f)
                curveTo(0.344f, 8.663f, -0.002f, 10.322f, 0.0f, 11.999f)
                // horizontalLineTo keeps y, moving from the outer point (0.0, 11.999) to the inner
                // point (2.736, 11.999).
                horizontalLineTo(2.736f)
                curveTo(2.735f, 10.71f, 3.002f, 9.435f, 3.518f, 8.256f)
                curveTo(4.035f, 7.078f, 4.79f, 6.023f, 5.735f, 5.16f)
                close()
            }
        }
        .build()
        // Returns the instance just stored; later calls take the early return above.
        return cachedSber01!!
    }
