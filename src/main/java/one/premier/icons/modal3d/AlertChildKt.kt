/*
 * Defines an 80 by 80 dp vector icon as an extension property on IconsModal3D, built on first
 * access and cached in a file-private variable. The getter returns the cached ImageVector when
 * present; otherwise it builds two filled paths, a rounded-square background and a bar-with-dot
 * mark, then stores and returns the result. Later paths paint over earlier ones, so the order of
 * the two path calls matters.
 */
package one.premier.icons.modal3d

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The receiver is never read, so every receiver shares one cached instance.
 */
val IconsModal3D.AlertChild: ImageVector
    get() {
        val current = _alertChild
        if (current != null) {
            return current
        }
        // The viewport matches the default size, so one path unit equals one dp at the default
        // size.
        val createdValue = ImageVector.Builder(
            name = "AlertChild",
            defaultWidth = 80f.dp,
            defaultHeight = 80f.dp,
            viewportWidth = 80f,
            viewportHeight = 80f,
        ).apply {
            // Background: a square spanning the whole 0 to 80 viewport with rounded corners,
            // traced clockwise from the top edge.
            path(
                fill = SolidColor(Color(4286529535)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(12f, 0f)
                lineTo(68f, 0f)
                // Each corner arc has radius 12 and ends 12 units along the next edge, so each
                // corner is a quarter circle joining the straight sides.
                arcTo(
                    horizontalEllipseRadius = 12f,
                    verticalEllipseRadius = 12f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 80f,
                    y1 = 12f,
                )
                lineTo(80f, 68f)
                arcTo(
                    horizontalEllipseRadius = 12f,
                    verticalEllipseRadius = 12f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 68f,
                    y1 = 80f,
                )
                lineTo(12f, 80f)
                arcTo(
                    horizontalEllipseRadius = 12f,
                    verticalEllipseRadius = 12f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 0f,
                    y1 = 68f,
                )
                lineTo(0f, 12f)
                arcTo(
                    horizontalEllipseRadius = 12f,
                    verticalEllipseRadius = 12f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 12f,
                    y1 = 0f,
                )
                close()
            }
            // Foreground mark, drawn second so it paints over the background.
            path(
                fill = SolidColor(Color(4294827309)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // First subpath: a bar with rounded ends, wider near its top (around y 11) than at
                // its lower end (x 35.5 to 44.2 near y 48).
                moveTo(35.523f, 47.829f)
                lineTo(32.509f, 18.983f)
                curveTo(32.061f, 14.691f, 35.426f, 10.955f, 39.743f, 10.955f)
                horizontalLineTo(39.905f)
                curveTo(44.217f, 10.955f, 47.582f, 14.687f, 47.139f, 18.977f)
                lineTo(44.154f, 47.825f)
                curveTo(43.928f, 50.018f, 42.08f, 51.683f, 39.877f, 51.683f)
                horizontalLineTo(39.798f)
                curveTo(37.595f, 51.683f, 35.749f, 50.02f, 35.521f, 47.831f)
                lineTo(35.523f, 47.829f)
                close()
                // Second subpath: a rounded square of about 13.4 units (x 33.16 to 46.57, y 55.64
                // to 69.05), with a gap of about 4 units below the bar, which ends at y 51.68.
                moveTo(33.16f, 62.409f)
                verticalLineTo(62.275f)
                curveTo(33.16f, 58.61f, 36.132f, 55.639f, 39.796f, 55.639f)
                horizontalLineTo(39.931f)
                curveTo(43.595f, 55.639f, 46.566f, 58.61f, 46.566f, 62.275f)
                verticalLineTo(62.409f)
                curveTo(46.566f, 66.074f, 43.595f, 69.045f, 39.931f, 69.045f)
                horizontalLineTo(39.796f)
                curveTo(36.132f, 69.045f, 33.16f, 66.074f, 33.16f, 62.409f)
                close()
            }
        }.build().also { _alertChild = it }
        return createdValue
    }

/**
 * Null until the first getter call, then holds the built icon.
 */
private var _alertChild: ImageVector? = null
