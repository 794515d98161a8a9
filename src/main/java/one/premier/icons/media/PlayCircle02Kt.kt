/*
 * Provides an icon as an IconsMedia extension property whose getter reads a Kotlin lazy delegate.
 * The ImageVector is built once, on the first read, and the same instance is returned after that.
 * The builder adds two filled paths that share the same fill and have no stroke brush: a thin ring
 * and a smaller closed shape inside it.
 */
package one.premier.icons.media

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The getter only forwards to playCircle02Lazy.value. Because lazy is called without a mode
 * argument it synchronizes initialization, so concurrent first reads still run the builder only
 * once.
 */
public val IconsMedia.PlayCircle02: ImageVector
    get() = playCircle02Lazy.value

/** Lazy loader for [IconsMedia.PlayCircle02]. */
private val playCircle02Lazy: Lazy<ImageVector> = lazy {
    ImageVector.Builder(
        name = "PlayCircle02",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // stroke is null, so the width, cap and join set here and in the next path draw nothing
        // and only the fill shows.
        path(
            fill = SolidColor(Color(0xFF2B2B2B)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineWidth = 1.0f,
            pathFillType = EvenOdd,
        ) {
            // An outer circle of radius 11 and an inner circle of radius 10 are both centred at
            // (12, 12). Even-odd fills only the 1-unit-wide ring between them.
            moveTo(23f, 12f)
            curveTo(23f, 5.9249f, 18.0751f, 1f, 12f, 1f)
            curveTo(5.9249f, 1f, 1f, 5.9249f, 1f, 12f)
            curveTo(1f, 18.0751f, 5.9249f, 23f, 12f, 23f)
            curveTo(18.0751f, 23f, 23f, 18.0751f, 23f, 12f)
            close()
            moveTo(22f, 12f)
            curveTo(22f, 17.523f, 17.523f, 22f, 12f, 22f)
            curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
            curveTo(2f, 6.477f, 6.477f, 2f, 12f, 2f)
            curveTo(17.523f, 2f, 22f, 6.477f, 22f, 12f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFF2B2B2B)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineWidth = 1.0f,
            pathFillType = EvenOdd,
        ) {
            // This closed shape spans about x 6.24 to 16.75 and y 7.21 to 15.38. Every point lies
            // well within the ring's inner radius of 10, so it never touches the ring path.
            moveTo(9.3414f, 7.5381f)
            curveTo(8.6748f, 7.1749f, 7.8819f, 7.2115f, 7.2461f, 7.6339f)
            curveTo(6.6102f, 8.0563f, 6.2424f, 8.7062f, 6.2494f, 9.3604f)
            verticalLineTo(13.1839f)
            lineTo(6.2494f, 13.194f)
            curveTo(6.2424f, 13.8483f, 6.6102f, 14.4982f, 7.2461f, 14.9206f)
            curveTo(7.8819f, 15.343f, 8.6748f, 15.3796f, 9.3414f, 15.0164f)
            lineTo(9.3515f, 15.0109f)
            lineTo(15.7465f, 11.5244f)
            curveTo(15.7666f, 11.5134f, 15.7868f, 11.5027f, 15.8071f, 11.4923f)
            curveTo(15.8871f, 11.4516f, 16.2262f, 11.2492f, 16.4228f, 10.9087f)
            curveTo(16.4724f, 10.8228f, 16.7502f, 10.3413f, 16.5827f, 9.8176f)
            curveTo(16.5084f, 9.5853f, 16.359f, 9.4238f, 16.3136f, 9.3747f)
            curveTo(16.2997f, 9.3597f, 16.2909f, 9.3504f, 16.2855f, 9.3446f)
            lineTo(16.2864f, 9.3432f)
            curveTo(16.2249f, 9.2773f, 15.7124f, 8.7581f, 15.0489f, 8.6269f)
            curveTo(14.7655f, 8.5709f, 14.4687f, 8.579f, 14.173f, 8.6495f)
            curveTo(13.9748f, 8.6968f, 13.7861f, 8.7661f, 13.6105f, 8.8459f)
            verticalLineTo(8.8462f)
            lineTo(9.3515f, 7.5533f)
            curveTo(9.3477f, 7.551f, 9.3443f, 7.5485f, 9.3414f, 7.5454f)
            verticalLineTo(7.5381f)
            close()
        }
    }.build()
}
