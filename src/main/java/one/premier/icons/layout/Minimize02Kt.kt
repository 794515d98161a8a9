/*
 * Lazily builds a 24×24 vector icon from four filled corner brackets and keeps the result in a
 * top-level variable. The getter on IconsLayout checks that variable first and returns it if set.
 * Otherwise it runs ImageVector.Builder, adds four even-odd paths that share the same solid fill
 * and no stroke, stores the built vector, and returns it. Each path is an L-shaped bracket two
 * units thick with rounded end caps. Its curved bend sits on the corner nearest the icon's center.
 */
package one.premier.icons.layout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until the first read of Minimize02. After that it holds the built vector, which every
 * later read returns.
 */
private var cachedMinimize02: ImageVector? = null

public val IconsLayout.Minimize02: ImageVector
    get() {
        // Once a vector has been stored, the builder is skipped and the same instance is handed
        // back.
        if (cachedMinimize02 != null) {
            return cachedMinimize02!!
        }
        // A default size of 24dp over a 24-unit viewport makes one path unit equal one dp at the
        // default size.
        cachedMinimize02 = ImageVector.Builder(
            name = "Minimize02",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Top-left bracket. It has a vertical bar between x=7 and x=9, running down from y=2,
            // and a horizontal bar between y=7 and y=9, reaching left to x=2. The two bars meet in
            // a rounded bend toward (9,9).
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline starts at the top of the bar's end cap. The curve to (9,3) and the
                // matching curve back to (8,2) form a cap of radius 1.
                moveTo(8f, 2f)
                curveTo(8.552f, 2f, 9f, 2.448f, 9f, 3f)
                // The outer edge along x=9 curves with a wider radius, down to (3.241,9). The
                // inner edge along y=7 and x=7 stops at 3.2, so the bend is tighter on the inside
                // and the bar keeps its two-unit thickness.
                verticalLineTo(3.241f)
                curveTo(9f, 4.046f, 9f, 4.711f, 8.956f, 5.252f)
                curveTo(8.91f, 5.814f, 8.811f, 6.331f, 8.564f, 6.816f)
                curveTo(8.18f, 7.569f, 7.568f, 8.181f, 6.816f, 8.564f)
                curveTo(6.33f, 8.811f, 5.814f, 8.91f, 5.252f, 8.956f)
                curveTo(4.71f, 9f, 4.046f, 9f, 3.241f, 9f)
                horizontalLineTo(3f)
                curveTo(2.447f, 9f, 2f, 8.552f, 2f, 8f)
                curveTo(2f, 7.448f, 2.447f, 7f, 3f, 7f)
                horizontalLineTo(3.2f)
                curveTo(4.056f, 7f, 4.639f, 6.999f, 5.089f, 6.962f)
                curveTo(5.527f, 6.927f, 5.751f, 6.862f, 5.908f, 6.782f)
                curveTo(6.284f, 6.59f, 6.59f, 6.284f, 6.782f, 5.908f)
                curveTo(6.861f, 5.752f, 6.926f, 5.527f, 6.962f, 5.089f)
                curveTo(6.999f, 4.639f, 7f, 4.057f, 7f, 3.2f)
                verticalLineTo(3f)
                curveTo(7f, 2.448f, 7.447f, 2f, 8f, 2f)
                close()
            }
            // Bottom-left bracket. It is the first bracket mirrored across y=12: for example,
            // (5.089,6.962) becomes (5.089,17.038).
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(5.089f, 17.038f)
                curveTo(4.639f, 17.001f, 4.056f, 17f, 3.2f, 17f)
                horizontalLineTo(3f)
                curveTo(2.447f, 17f, 2f, 16.552f, 2f, 16f)
                curveTo(2f, 15.448f, 2.447f, 15f, 3f, 15f)
                horizontalLineTo(3.2f)
                // The control points all lie on y=15, so this segment draws a straight step from
                // 3.2 to 3.241 where the cap meets the outer curve.
                curveTo(3.214f, 15f, 3.227f, 15f, 3.241f, 15f)
                curveTo(4.046f, 15f, 4.71f, 15f, 5.252f, 15.044f)
                curveTo(5.814f, 15.09f, 6.33f, 15.189f, 6.816f, 15.436f)
                curveTo(7.568f, 15.819f, 8.18f, 16.431f, 8.564f, 17.184f)
                curveTo(8.811f, 17.669f, 8.91f, 18.186f, 8.956f, 18.748f)
                curveTo(9f, 19.289f, 9f, 19.954f, 9f, 20.759f)
                verticalLineTo(21f)
                curveTo(9f, 21.552f, 8.552f, 22f, 8f, 22f)
                curveTo(7.447f, 22f, 7f, 21.552f, 7f, 21f)
                verticalLineTo(20.8f)
                curveTo(7f, 19.943f, 6.999f, 19.361f, 6.962f, 18.911f)
                curveTo(6.926f, 18.473f, 6.861f, 18.248f, 6.782f, 18.092f)
                curveTo(6.59f, 17.716f, 6.284f, 17.41f, 5.908f, 17.218f)
                curveTo(5.751f, 17.138f, 5.527f, 17.073f, 5.089f, 17.038f)
                close()
            }
            // Top-right bracket. It is the first bracket mirrored across x=12: for example, x=9
            // maps to 15 and x=2 maps to 22.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(16f, 2f)
                curveTo(16.552f, 2f, 17f, 2.448f, 17f, 3f)
                verticalLineTo(3.2f)
                curveTo(17f, 4.057f, 17f, 4.639f, 17.037f, 5.089f)
                curveTo(17.073f, 5.527f, 17.138f, 5.752f, 17.218f, 5.908f)
                curveTo(17.41f, 6.284f, 17.715f, 6.59f, 18.092f, 6.782f)
                curveTo(18.248f, 6.862f, 18.472f, 6.927f, 18.911f, 6.962f)
                curveTo(19.361f, 6.999f, 19.943f, 7f, 20.8f, 7f)
                horizontalLineTo(21f)
                curveTo(21.552f, 7f, 22f, 7.448f, 22f, 8f)
                curveTo(22f, 8.552f, 21.552f, 9f, 21f, 9f)
                horizontalLineTo(20.758f)
                curveTo(19.954f, 9f, 19.289f, 9f, 18.748f, 8.956f)
                curveTo(18.186f, 8.91f, 17.669f, 8.811f, 17.184f, 8.564f)
                curveTo(16.431f, 8.181f, 15.819f, 7.569f, 15.436f, 6.816f)
                curveTo(15.188f, 6.331f, 15.09f, 5.814f, 15.044f, 5.252f)
                curveTo(15f, 4.711f, 15f, 4.046f, 15f, 3.241f)
                curveTo(15f, 3.228f, 15f, 3.214f, 15f, 3.2f)
                verticalLineTo(3f)
                curveTo(15f, 2.448f, 15.448f, 2f, 16f, 2f)
                close()
            }
            // Bottom-right bracket. It mirrors the first bracket across both center lines, with
            // endpoints matching to within a thousandth of a unit.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This outline starts at the point where the outer curve meets the horizontal cap,
                // not at a cap's center. The closed outline is still the same shape.
                moveTo(20.758f, 15f)
                horizontalLineTo(21f)
                curveTo(21.552f, 15f, 22f, 15.448f, 22f, 16f)
                curveTo(22f, 16.552f, 21.552f, 17f, 21f, 17f)
                horizontalLineTo(20.8f)
                curveTo(19.943f, 17f, 19.361f, 17.001f, 18.911f, 17.038f)
                curveTo(18.472f, 17.073f, 18.248f, 17.138f, 18.092f, 17.218f)
                curveTo(17.715f, 17.41f, 17.41f, 17.716f, 17.218f, 18.092f)
                curveTo(17.138f, 18.248f, 17.073f, 18.473f, 17.037f, 18.911f)
                curveTo(17f, 19.361f, 17f, 19.943f, 17f, 20.8f)
                verticalLineTo(21f)
                curveTo(17f, 21.552f, 16.552f, 22f, 16f, 22f)
                curveTo(15.448f, 22f, 15f, 21.552f, 15f, 21f)
                verticalLineTo(20.759f)
                curveTo(15f, 19.954f, 15f, 19.289f, 15.044f, 18.748f)
                curveTo(15.09f, 18.186f, 15.188f, 17.669f, 15.436f, 17.184f)
                curveTo(15.819f, 16.431f, 16.431f, 15.819f, 17.184f, 15.436f)
                curveTo(17.669f, 15.189f, 18.186f, 15.09f, 18.748f, 15.044f)
                curveTo(19.289f, 15f, 19.954f, 15f, 20.758f, 15f)
                close()
            }
        }.build()

        // The !! cannot fail here, because the assignment just above stored a non-null vector.
        return cachedMinimize02!!
    }
