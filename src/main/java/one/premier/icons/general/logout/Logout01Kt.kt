/*
 * Builds, on first use, a 24×24 vector icon of a rounded, open-sided frame with a right-pointing
 * arrow leaving it, and exposes it as an extension property on IconsGeneral. The getter checks a
 * private file-level cache and builds the ImageVector only while that cache is null. It then
 * stores the result and returns the same instance on every later read. Both paths share one opaque
 * fill colour and the non-zero fill rule.
 */
package one.premier.icons.general.logout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import one.premier.icons.general.IconsGeneral

/**
 * Holds the built icon. It is null until the first read of LogOut01, then set once and never
 * cleared, so the path data below is turned into a vector only once.
 */
private var logOutIcon: ImageVector? = null

val IconsGeneral.LogOut01: ImageVector
    get() {
        if (logOutIcon != null) {
            return logOutIcon!!
        }
        // The 24dp default size matches the 24-unit viewport, so one path unit equals one dp when
        // drawn at default size.
        logOutIcon = ImageVector.Builder(
            name = "LogOut01",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1.0f
            ) {
                // Traces the frame as one closed band, so the fill is the 2-unit-thick outline
                // itself. The outer edges lie on y=2, x=2 and y=22, and the inner edges on y=4,
                // x=4 and y=20. Each arm ends at x=9 and is rounded by two radius-1 curves that
                // reach x=10.
                moveTo(7.759f, 2.0f)
                horizontalLineTo(9.0f)
                curveTo(9.552f, 2.0f, 10.0f, 2.448f, 10.0f, 3.0f)
                curveTo(10.0f, 3.552f, 9.552f, 4.0f, 9.0f, 4.0f)
                horizontalLineTo(7.8f)
                curveTo(6.943f, 4.0f, 6.361f, 4.001f, 5.911f, 4.038f)
                curveTo(5.473f, 4.073f, 5.248f, 4.138f, 5.092f, 4.218f)
                curveTo(4.716f, 4.41f, 4.41f, 4.716f, 4.218f, 5.092f)
                curveTo(4.138f, 5.248f, 4.073f, 5.473f, 4.038f, 5.911f)
                curveTo(4.001f, 6.361f, 4.0f, 6.943f, 4.0f, 7.8f)
                lineTo(4.0f, 16.2f)
                curveTo(4.0f, 17.057f, 4.001f, 17.639f, 4.038f, 18.089f)
                curveTo(4.073f, 18.527f, 4.138f, 18.752f, 4.218f, 18.908f)
                curveTo(4.41f, 19.284f, 4.716f, 19.59f, 5.092f, 19.782f)
                curveTo(5.248f, 19.862f, 5.473f, 19.927f, 5.911f, 19.962f)
                curveTo(6.361f, 19.999f, 6.943f, 20.0f, 7.8f, 20.0f)
                horizontalLineTo(9.0f)
                curveTo(9.552f, 20.0f, 10.0f, 20.448f, 10.0f, 21.0f)
                curveTo(10.0f, 21.552f, 9.552f, 22.0f, 9.0f, 22.0f)
                horizontalLineTo(7.759f)
                curveTo(6.954f, 22.0f, 6.289f, 22.0f, 5.748f, 21.956f)
                curveTo(5.186f, 21.91f, 4.669f, 21.811f, 4.184f, 21.564f)
                curveTo(3.431f, 21.181f, 2.819f, 20.569f, 2.436f, 19.816f)
                curveTo(2.189f, 19.331f, 2.09f, 18.814f, 2.044f, 18.252f)
                curveTo(2.0f, 17.711f, 2.0f, 17.046f, 2.0f, 16.241f)
                verticalLineTo(7.759f)
                curveTo(2.0f, 6.954f, 2.0f, 6.289f, 2.044f, 5.748f)
                curveTo(2.09f, 5.186f, 2.189f, 4.669f, 2.436f, 4.184f)
                curveTo(2.819f, 3.431f, 3.431f, 2.819f, 4.184f, 2.436f)
                curveTo(4.669f, 2.189f, 5.186f, 2.09f, 5.748f, 2.044f)
                curveTo(6.289f, 2.0f, 6.954f, 2.0f, 7.759f, 2.0f)
                close()
            }
            path(
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1.0f
            ) {
                // Traces the arrow from the upper arm's outer corner (15.293,6.293). It rounds
                // that corner, runs at 45° to the rounded tip near (22,12), then comes back along
                // the lower arm.
                moveTo(15.293f, 6.293f)
                curveTo(15.683f, 5.902f, 16.317f, 5.902f, 16.707f, 6.293f)
                lineTo(21.707f, 11.293f)
                curveTo(22.098f, 11.683f, 22.098f, 12.317f, 21.707f, 12.707f)
                lineTo(16.707f, 17.707f)
                curveTo(16.317f, 18.098f, 15.683f, 18.098f, 15.293f, 17.707f)
                curveTo(14.902f, 17.317f, 14.902f, 16.683f, 15.293f, 16.293f)
                // The lower arm meets the shaft at x=18.586: from (15.293,16.293), both
                // coordinates change by 3.293, which keeps the 45° slope.
                lineTo(18.586f, 13.0f)
                // The shaft is the band from y=11 to y=13. It runs left to x=9, where two radius-1
                // curves round its end at x=8.
                horizontalLineTo(9.0f)
                curveTo(8.448f, 13.0f, 8.0f, 12.552f, 8.0f, 12.0f)
                curveTo(8.0f, 11.448f, 8.448f, 11.0f, 9.0f, 11.0f)
                horizontalLineTo(18.586f)
                lineTo(15.293f, 7.707f)
                curveTo(14.902f, 7.317f, 14.902f, 6.683f, 15.293f, 6.293f)
                close()
            }
        }.build()

        return logOutIcon!!
    }
