/*
 * Builds, on first read, a left-pointing arrow icon for IconsRenritec and caches it in a private
 * file-level variable for all later reads. The whole arrow is one closed filled outline, shaft and
 * head together, in an opaque light colour with no stroke.
 */
package one.premier.icons.renritec

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var umaIcBackCache: ImageVector? = null

public val IconsRenritec.UmaIcBack: ImageVector
    get() {
        val cached = umaIcBackCache
        if (cached != null) return cached
        // A 24 by 24 viewport at 24 by 24 dp; the built vector is cached before it is returned.
        return ImageVector.Builder(
            name = "Arrow-left",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Both arms of the head run at 45 degrees and are 2 units thick, matching the shaft
            // from y 11 to 13. The lower arm's edges lie on y = x + 6.586 and y = x + 9.414, which
            // are 2.828 / √2 = 2 apart. Small cubic curves round the arm ends, the tip and the
            // shaft's right end. Because this is a single contour that never crosses itself, it
            // fills the same under EvenOdd as under NonZero.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(6.414f, 13.0f)
                    lineTo(12.0f, 18.586f)
                    curveTo(12.391f, 18.976f, 12.391f, 19.61f, 12.0f, 20.0f)
                    curveTo(11.609f, 20.39f, 10.976f, 20.39f, 10.586f, 20.0f)
                    lineTo(3.081f, 12.495f)
                    curveTo(2.807f, 12.222f, 2.807f, 11.778f, 3.081f, 11.505f)
                    lineTo(10.586f, 4.0f)
                    curveTo(10.976f, 3.609f, 11.609f, 3.609f, 12.0f, 4.0f)
                    curveTo(12.391f, 4.391f, 12.391f, 5.024f, 12.0f, 5.414f)
                    lineTo(6.414f, 11.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.552f, 11.0f, 21.0f, 11.448f, 21.0f, 12.0f)
                    curveTo(21.0f, 12.552f, 20.552f, 13.0f, 20.0f, 13.0f)
                    horizontalLineTo(6.414f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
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
        }.build().also { umaIcBackCache = it }
    }
