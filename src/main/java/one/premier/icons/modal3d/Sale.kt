/*
 * Builds the Sale icon the first time the property is read and hands the cached ImageVector back
 * on every later read. The icon has two layers drawn in order on an 80 by 80 viewport. The first
 * is a rounded square. The second, in another colour, holds a diagonal bar and two rings. Each
 * ring is made of an outer contour and an inner contour traced in opposite directions. That
 * opposite winding is what leaves the ring hollow under the NonZero fill rule.
 */
package one.premier.icons.modal3d

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built icon so the builder runs at most once per process. It stays null until the first
 * read of Sale, and nothing in this file clears it.
 */
private var saleIcon: ImageVector? = null

val IconsModal3D.Sale: ImageVector
    get() {
        // The field is copied into a local first because Kotlin cannot smart-cast a mutable
        // top-level var after a null check. The local can be returned as a non-null ImageVector.
        val existing = saleIcon
        if (existing != null) return existing
        // The viewport matches the default size, so one path unit is one dp when the icon is drawn
        // at its default 80dp.
        val newIcon = ImageVector.Builder(
            name = "Sale",
            defaultWidth = 80.dp,
            defaultHeight = 80.dp,
            viewportWidth = 80f,
            viewportHeight = 80f,
        ).apply {
            // The background layer comes first so the glyph path below paints on top of it. It
            // uses the same colour value as the background in Trash.kt.
            path(
                name = "",
                fill = SolidColor(Color(4294827309)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero,
            ) {
                // Traces the square clockwise from the top edge, with straight sides that stop 12
                // units short of each corner.
                moveTo(12f, 0f)
                lineTo(68f, 0f)
                // Rounds the top-right corner with a quarter circle of radius 12 from (68,0) to
                // (80,12), centred on (68,12). The other three arcs repeat this at each corner.
                arcTo(
                    horizontalEllipseRadius = 12f,
                    verticalEllipseRadius = 12f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 80f,
                    y1 = 12f,
                )
                lineTo(80f, 68f)
                arcTo(
                    horizontalEllipseRadius = 12f,
                    verticalEllipseRadius = 12f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 68f,
                    y1 = 80f,
                )
                lineTo(12f, 80f)
                arcTo(
                    horizontalEllipseRadius = 12f,
                    verticalEllipseRadius = 12f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 0f,
                    y1 = 68f,
                )
                lineTo(0f, 12f)
                arcTo(
                    horizontalEllipseRadius = 12f,
                    verticalEllipseRadius = 12f,
                    theta = 0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 12f,
                    y1 = 0f,
                )
                close()
            }
            // The glyph layer has five contours. They are the bar, then an outer and an inner
            // contour for each ring. Because NonZero decides holes by winding direction, reversing
            // either inner contour would fill its ring solid.
            path(
                name = "",
                fill = SolidColor(Color(4279505940)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero,
            ) {
                // The bar starts at its lower-left end. The short curves round each end, and the
                // bar runs up to the right from about (21.6,59.5) to (57.9,20.5).
                moveTo(22.903f, 60.646f)
                curveTo(22.063f, 60.646f, 21.643f, 60.252f, 21.643f, 59.464f)
                curveTo(21.643f, 59.228f, 21.723f, 59.011f, 21.883f, 58.814f)
                lineTo(51.463f, 20.418f)
                curveTo(51.743f, 20.063f, 52.023f, 19.788f, 52.303f, 19.591f)
                curveTo(52.583f, 19.394f, 52.983f, 19.295f, 53.503f, 19.295f)
                horizontalLineTo(56.683f)
                curveTo(57.523f, 19.295f, 57.943f, 19.689f, 57.943f, 20.477f)
                curveTo(57.943f, 20.713f, 57.863f, 20.93f, 57.703f, 21.127f)
                // This segment and the next lie on one straight line. Each steps by (-14.79,
                // +19.198), so together they form a single edge of the bar split at its midpoint.
                lineTo(42.913f, 40.325f)
                lineTo(28.123f, 59.523f)
                curveTo(27.843f, 59.878f, 27.563f, 60.153f, 27.283f, 60.35f)
                curveTo(27.043f, 60.547f, 26.643f, 60.646f, 26.083f, 60.646f)
                horizontalLineTo(22.903f)
                close()
                // The outer contour of the right ring starts at its bottom point (51.763,61). It
                // goes left, then up, then right, spanning x 42.763 to 60.823 and y 39.734 to 61.
                moveTo(51.763f, 61f)
                curveTo(49.083f, 61f, 46.963f, 60.271f, 45.403f, 58.814f)
                curveTo(43.843f, 57.357f, 42.983f, 55.447f, 42.823f, 53.084f)
                curveTo(42.783f, 52.061f, 42.763f, 51.174f, 42.763f, 50.426f)
                curveTo(42.763f, 49.678f, 42.783f, 48.752f, 42.823f, 47.65f)
                curveTo(42.983f, 45.287f, 43.803f, 43.377f, 45.283f, 41.92f)
                curveTo(46.803f, 40.463f, 48.963f, 39.734f, 51.763f, 39.734f)
                curveTo(54.603f, 39.734f, 56.763f, 40.463f, 58.243f, 41.92f)
                curveTo(59.763f, 43.377f, 60.583f, 45.287f, 60.703f, 47.65f)
                curveTo(60.783f, 48.752f, 60.823f, 49.678f, 60.823f, 50.426f)
                curveTo(60.823f, 51.174f, 60.783f, 52.061f, 60.703f, 53.084f)
                curveTo(60.583f, 55.447f, 59.723f, 57.357f, 58.123f, 58.814f)
                curveTo(56.563f, 60.271f, 54.443f, 61f, 51.763f, 61f)
                close()
                // The inner contour of the right ring starts at its bottom (51.763,56.392) and
                // heads right first, to (53.803,55.861). That runs against the outer contour's
                // direction, so the area between x 48.163 and 55.423 stays unpainted.
                moveTo(51.763f, 56.392f)
                curveTo(52.643f, 56.392f, 53.323f, 56.215f, 53.803f, 55.861f)
                curveTo(54.323f, 55.506f, 54.703f, 55.053f, 54.943f, 54.502f)
                curveTo(55.183f, 53.951f, 55.303f, 53.399f, 55.303f, 52.848f)
                curveTo(55.383f, 51.864f, 55.423f, 51.037f, 55.423f, 50.367f)
                curveTo(55.423f, 49.658f, 55.383f, 48.851f, 55.303f, 47.945f)
                curveTo(55.263f, 47.039f, 54.983f, 46.212f, 54.463f, 45.464f)
                curveTo(53.943f, 44.676f, 53.043f, 44.283f, 51.763f, 44.283f)
                curveTo(50.523f, 44.283f, 49.643f, 44.676f, 49.123f, 45.464f)
                curveTo(48.603f, 46.212f, 48.303f, 47.039f, 48.223f, 47.945f)
                curveTo(48.183f, 48.851f, 48.163f, 49.658f, 48.163f, 50.367f)
                curveTo(48.163f, 51.037f, 48.183f, 51.864f, 48.223f, 52.848f)
                curveTo(48.303f, 53.399f, 48.443f, 53.951f, 48.643f, 54.502f)
                curveTo(48.883f, 55.053f, 49.243f, 55.506f, 49.723f, 55.861f)
                curveTo(50.243f, 56.215f, 50.923f, 56.392f, 51.763f, 56.392f)
                close()
                // The left ring repeats the right ring's shape higher up, spanning y 19 to 40.089.
                // Its outer contour also runs bottom, left, top, right.
                moveTo(27.823f, 40.089f)
                curveTo(25.143f, 40.089f, 23.023f, 39.399f, 21.463f, 38.021f)
                curveTo(19.903f, 36.643f, 19.043f, 34.772f, 18.883f, 32.409f)
                curveTo(18.843f, 31.385f, 18.823f, 30.499f, 18.823f, 29.751f)
                curveTo(18.823f, 28.963f, 18.843f, 28.018f, 18.883f, 26.916f)
                curveTo(19.043f, 24.553f, 19.863f, 22.643f, 21.343f, 21.186f)
                curveTo(22.863f, 19.729f, 25.023f, 19f, 27.823f, 19f)
                curveTo(30.663f, 19f, 32.823f, 19.729f, 34.303f, 21.186f)
                curveTo(35.823f, 22.643f, 36.643f, 24.553f, 36.763f, 26.916f)
                curveTo(36.843f, 28.018f, 36.883f, 28.963f, 36.883f, 29.751f)
                curveTo(36.883f, 30.499f, 36.843f, 31.385f, 36.763f, 32.409f)
                curveTo(36.643f, 34.772f, 35.783f, 36.643f, 34.183f, 38.021f)
                curveTo(32.623f, 39.399f, 30.503f, 40.089f, 27.823f, 40.089f)
                close()
                // This contour also heads right first from the bottom, the opposite way to its
                // outer contour, which cuts the hole in the left ring.
                moveTo(27.823f, 35.717f)
                curveTo(28.703f, 35.717f, 29.383f, 35.54f, 29.863f, 35.186f)
                curveTo(30.383f, 34.831f, 30.763f, 34.378f, 31.003f, 33.827f)
                curveTo(31.243f, 33.276f, 31.363f, 32.705f, 31.363f, 32.114f)
                curveTo(31.443f, 31.129f, 31.483f, 30.302f, 31.483f, 29.633f)
                curveTo(31.483f, 28.924f, 31.443f, 28.117f, 31.363f, 27.211f)
                curveTo(31.323f, 26.305f, 31.043f, 25.478f, 30.523f, 24.73f)
                curveTo(30.003f, 23.982f, 29.103f, 23.608f, 27.823f, 23.608f)
                curveTo(26.583f, 23.608f, 25.703f, 23.982f, 25.183f, 24.73f)
                curveTo(24.663f, 25.478f, 24.383f, 26.305f, 24.343f, 27.211f)
                curveTo(24.303f, 28.117f, 24.283f, 28.924f, 24.283f, 29.633f)
                curveTo(24.283f, 30.302f, 24.303f, 31.129f, 24.343f, 32.114f)
                curveTo(24.383f, 32.705f, 24.503f, 33.276f, 24.703f, 33.827f)
                curveTo(24.943f, 34.378f, 25.303f, 34.831f, 25.783f, 35.186f)
                curveTo(26.303f, 35.54f, 26.983f, 35.717f, 27.823f, 35.717f)
                close()
            }
        }.build()
        // The icon is stored before it is returned, so the next read takes the early return above.
        saleIcon = newIcon
        return newIcon
    }
