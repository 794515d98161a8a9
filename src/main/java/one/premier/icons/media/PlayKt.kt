/*
 * Provides an icon as an IconsMedia extension property. On first access it builds one filled path
 * with ImageVector.Builder and keeps the result in a file-private var, so later reads return the
 * same instance. The path is a single closed right-pointing shape with rounded corners, symmetric
 * about y 12.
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
 * Stays null until the first read of Play, after which the also call sets it.
 */
private var playCache: ImageVector? = null

public val IconsMedia.Play: ImageVector
    get() {
        val current = playCache
        if (current != null) return current

        return ImageVector.Builder(
            name = "Play",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The path has only one subpath, so even-odd fills its whole interior. The stroke
            // width, cap, join and miter values draw nothing because no stroke brush is passed.
            path(
            fill = SolidColor(Color(0xFF141414)),
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.EvenOdd
            ) {
                // The path starts near the top-left corner at (8.0, 2.8) and runs along the upper
                // edge to the tip at about x 20.2, y 12. It returns along the lower edge to (8.0,
                // 21.2), then goes up the flat left edge at x 4 from y 19.05 to y 4.99.
                moveTo(8.00625f, 2.80267f)
                curveTo(8.0182f, 2.81064f, 8.03019f, 2.81864f, 8.04222f, 2.82666f)
                lineTo(18.591f, 9.85914f)
                curveTo(18.8962f, 10.0626f, 19.1792f, 10.2512f, 19.3965f, 10.4265f)
                curveTo(19.6234f, 10.6094f, 19.8908f, 10.8631f, 20.0447f, 11.2342f)
                curveTo(20.2481f, 11.7247f, 20.2481f, 12.276f, 20.0447f, 12.7665f)
                curveTo(19.8908f, 13.1376f, 19.6234f, 13.3913f, 19.3965f, 13.5742f)
                curveTo(19.1792f, 13.7495f, 18.8962f, 13.9381f, 18.591f, 14.1415f)
                lineTo(8.00628f, 21.198f)
                curveTo(7.63319f, 21.4468f, 7.29772f, 21.6705f, 7.01305f, 21.8248f)
                curveTo(6.72818f, 21.9791f, 6.33717f, 22.1555f, 5.8808f, 22.1283f)
                curveTo(5.29705f, 22.0934f, 4.75779f, 21.8048f, 4.40498f, 21.3385f)
                curveTo(4.12916f, 20.9738f, 4.05905f, 20.5507f, 4.02949f, 20.228f)
                curveTo(3.99994f, 19.9056f, 3.99997f, 19.5024f, 4.0f, 19.054f)
                lineTo(4.0f, 4.98999f)
                curveTo(4.0f, 4.97553f, 4.0f, 4.96112f, 4.0f, 4.94675f)
                curveTo(3.99997f, 4.49835f, 3.99994f, 4.09515f, 4.02949f, 3.77273f)
                curveTo(4.05905f, 3.45007f, 4.12916f, 3.02688f, 4.40498f, 2.66227f)
                curveTo(4.75779f, 2.19589f, 5.29705f, 1.90729f, 5.8808f, 1.87243f)
                curveTo(6.33717f, 1.84519f, 6.72818f, 2.0216f, 7.01305f, 2.17598f)
                curveTo(7.29771f, 2.33024f, 7.63317f, 2.55392f, 8.00625f, 2.80267f)
                close()
            }
        }.build().also { playCache = it }
    }
