/*
 * Builds the Trash icon on its first read and caches it in the same way as Sale. It draws the same
 * rounded-square background. Over that it draws a glyph path with three contours: a handle bar, a
 * lid joined to a body, and a rectangle inside the body. This path uses the EvenOdd fill rule, so
 * the inner rectangle becomes a hole whatever direction it is traced in.
 */
package one.premier.icons.modal3d

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * This cache field is separate from the one in Sale.kt. Each icon is built once on its own first
 * read.
 */
private var trashIcon: ImageVector? = null

val IconsModal3D.Trash: ImageVector
    get() {
        val existing = trashIcon
        if (existing != null) return existing
        // The viewport and default size match Sale, 80 units at 80dp, so both icons scale the same
        // way.
        val newIcon = ImageVector.Builder(
            name = "Trash",
            defaultWidth = 80.dp,
            defaultHeight = 80.dp,
            viewportWidth = 80f,
            viewportHeight = 80f,
        ).apply {
            // The background path has the same colour, corner radius 12 and geometry as the one in
            // Sale.kt. A change to one would have to be repeated in the other to keep them alike.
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
                moveTo(12f, 0f)
                lineTo(68f, 0f)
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
            // EvenOdd is used here, not NonZero as in Sale. Any point inside both the body contour
            // and the inner rectangle is crossed twice and is left unpainted.
            path(
                name = "",
                fill = SolidColor(Color(4279505940)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd,
            ) {
                // The handle is a pill from x 30.412 to 49.234 and y 19 to 23.188. Its rounded
                // ends have half the bar height as their radius: (23.188 - 19) / 2 = 2.094.
                moveTo(30.412f, 21.094f)
                curveTo(30.412f, 19.938f, 31.375f, 19f, 32.563f, 19f)
                horizontalLineTo(47.083f)
                curveTo(48.271f, 19f, 49.234f, 19.938f, 49.234f, 21.094f)
                curveTo(49.234f, 22.251f, 48.271f, 23.188f, 47.083f, 23.188f)
                horizontalLineTo(32.563f)
                curveTo(31.375f, 23.188f, 30.412f, 22.251f, 30.412f, 21.094f)
                close()
                // This single contour joins a lid bar spanning x 20.732 to 58.914 to a body that
                // narrows to x 23.152 to 56.494. The body runs down to y 61, with rounded bottom
                // corners.
                moveTo(20.732f, 28.656f)
                curveTo(20.732f, 27.5f, 21.695f, 26.562f, 22.883f, 26.562f)
                horizontalLineTo(56.763f)
                curveTo(57.951f, 26.562f, 58.914f, 27.5f, 58.914f, 28.656f)
                curveTo(58.914f, 29.813f, 57.951f, 30.751f, 56.763f, 30.751f)
                horizontalLineTo(56.494f)
                verticalLineTo(54.252f)
                curveTo(56.494f, 57.993f, 53.328f, 61f, 49.503f, 61f)
                horizontalLineTo(30.143f)
                curveTo(26.319f, 61f, 23.152f, 57.993f, 23.152f, 54.252f)
                verticalLineTo(30.751f)
                horizontalLineTo(22.883f)
                curveTo(21.695f, 30.751f, 20.732f, 29.813f, 20.732f, 28.656f)
                close()
                // The inner rectangle becomes the hollow of the body. It leaves side walls about
                // 4.3 units thick (27.455 - 23.152 = 4.303) and a bottom wall of 61 - 56.812 =
                // 4.188.
                moveTo(27.455f, 30.751f)
                verticalLineTo(54.252f)
                curveTo(27.455f, 55.631f, 28.644f, 56.812f, 30.143f, 56.812f)
                horizontalLineTo(49.503f)
                curveTo(51.002f, 56.812f, 52.192f, 55.631f, 52.192f, 54.252f)
                verticalLineTo(30.751f)
                horizontalLineTo(27.455f)
                close()
            }
        }.build()
        // The icon is cached before it is returned, so later reads skip the builder.
        trashIcon = newIcon
        return newIcon
    }
