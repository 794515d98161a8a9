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
 * Holds the built vector after the first read of Maximize02, so later reads return the same
 * instance instead of rebuilding it.
 */
private var cachedMaximize02: ImageVector? = null

/**
 * The counterpart of Minimize02: the same four filled L-shaped bars, each turned half a turn about
 * the centre of its own corner square, so the bends sit in the outer corners and the arms point
 * inwards.
 */
public val IconsLayout.Maximize02: ImageVector
    get() {
        if (cachedMaximize02 != null) {
            return cachedMaximize02!!
        }
        cachedMaximize02 = ImageVector.Builder(
            name = "Maximize02",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top-left bar.
                moveTo(3f, 9f)
                curveTo(2.448f, 9f, 2f, 8.552f, 2f, 8f)
                verticalLineTo(7.759f)
                curveTo(2f, 6.954f, 2f, 6.289f, 2.044f, 5.748f)
                curveTo(2.09f, 5.186f, 2.189f, 4.669f, 2.436f, 4.184f)
                curveTo(2.82f, 3.431f, 3.432f, 2.819f, 4.184f, 2.436f)
                curveTo(4.67f, 2.189f, 5.186f, 2.09f, 5.748f, 2.044f)
                curveTo(6.29f, 2f, 6.954f, 2f, 7.759f, 2f)
                horizontalLineTo(8f)
                curveTo(8.553f, 2f, 9f, 2.448f, 9f, 3f)
                curveTo(9f, 3.552f, 8.553f, 4f, 8f, 4f)
                horizontalLineTo(7.8f)
                curveTo(6.944f, 4f, 6.361f, 4.001f, 5.911f, 4.038f)
                curveTo(5.473f, 4.073f, 5.249f, 4.138f, 5.092f, 4.218f)
                curveTo(4.716f, 4.41f, 4.41f, 4.716f, 4.218f, 5.092f)
                curveTo(4.139f, 5.248f, 4.074f, 5.473f, 4.038f, 5.911f)
                curveTo(4.001f, 6.361f, 4f, 6.943f, 4f, 7.8f)
                verticalLineTo(8f)
                curveTo(4f, 8.552f, 3.553f, 9f, 3f, 9f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Bottom-left bar.
                moveTo(5.911f, 19.962f)
                curveTo(6.361f, 19.999f, 6.944f, 20f, 7.8f, 20f)
                horizontalLineTo(8f)
                curveTo(8.553f, 20f, 9f, 20.448f, 9f, 21f)
                curveTo(9f, 21.552f, 8.553f, 22f, 8f, 22f)
                horizontalLineTo(7.8f)
                curveTo(7.786f, 22f, 7.773f, 22f, 7.759f, 22f)
                curveTo(6.954f, 22f, 6.29f, 22f, 5.748f, 21.956f)
                curveTo(5.186f, 21.91f, 4.67f, 21.811f, 4.184f, 21.564f)
                curveTo(3.432f, 21.181f, 2.82f, 20.569f, 2.436f, 19.816f)
                curveTo(2.189f, 19.331f, 2.09f, 18.814f, 2.044f, 18.252f)
                curveTo(2f, 17.711f, 2f, 17.046f, 2f, 16.241f)
                verticalLineTo(16f)
                curveTo(2f, 15.448f, 2.448f, 15f, 3f, 15f)
                curveTo(3.553f, 15f, 4f, 15.448f, 4f, 16f)
                verticalLineTo(16.2f)
                curveTo(4f, 17.057f, 4.001f, 17.639f, 4.038f, 18.089f)
                curveTo(4.074f, 18.527f, 4.139f, 18.752f, 4.218f, 18.908f)
                curveTo(4.41f, 19.284f, 4.716f, 19.59f, 5.092f, 19.782f)
                curveTo(5.249f, 19.862f, 5.473f, 19.927f, 5.911f, 19.962f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top-right bar.
                moveTo(21f, 9f)
                curveTo(20.448f, 9f, 20f, 8.552f, 20f, 8f)
                verticalLineTo(7.8f)
                curveTo(20f, 6.943f, 20f, 6.361f, 19.963f, 5.911f)
                curveTo(19.927f, 5.473f, 19.862f, 5.248f, 19.782f, 5.092f)
                curveTo(19.59f, 4.716f, 19.285f, 4.41f, 18.908f, 4.218f)
                curveTo(18.752f, 4.138f, 18.528f, 4.073f, 18.089f, 4.038f)
                curveTo(17.639f, 4.001f, 17.057f, 4f, 16.2f, 4f)
                horizontalLineTo(16f)
                curveTo(15.448f, 4f, 15f, 3.552f, 15f, 3f)
                curveTo(15f, 2.448f, 15.448f, 2f, 16f, 2f)
                horizontalLineTo(16.242f)
                curveTo(17.046f, 2f, 17.711f, 2f, 18.252f, 2.044f)
                curveTo(18.814f, 2.09f, 19.331f, 2.189f, 19.816f, 2.436f)
                curveTo(20.569f, 2.819f, 21.181f, 3.431f, 21.564f, 4.184f)
                curveTo(21.812f, 4.669f, 21.91f, 5.186f, 21.956f, 5.748f)
                curveTo(22f, 6.289f, 22f, 6.954f, 22f, 7.759f)
                curveTo(22f, 7.772f, 22f, 7.786f, 22f, 7.8f)
                verticalLineTo(8f)
                curveTo(22f, 8.552f, 21.552f, 9f, 21f, 9f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Bottom-right bar.
                moveTo(16.242f, 22f)
                horizontalLineTo(16f)
                curveTo(15.448f, 22f, 15f, 21.552f, 15f, 21f)
                curveTo(15f, 20.448f, 15.448f, 20f, 16f, 20f)
                horizontalLineTo(16.2f)
                curveTo(17.057f, 20f, 17.639f, 19.999f, 18.089f, 19.962f)
                curveTo(18.528f, 19.927f, 18.752f, 19.862f, 18.908f, 19.782f)
                curveTo(19.285f, 19.59f, 19.59f, 19.284f, 19.782f, 18.908f)
                curveTo(19.862f, 18.752f, 19.927f, 18.527f, 19.963f, 18.089f)
                curveTo(20f, 17.639f, 20f, 17.057f, 20f, 16.2f)
                verticalLineTo(16f)
                curveTo(20f, 15.448f, 20.448f, 15f, 21f, 15f)
                curveTo(21.552f, 15f, 22f, 15.448f, 22f, 16f)
                verticalLineTo(16.241f)
                curveTo(22f, 17.046f, 22f, 17.711f, 21.956f, 18.252f)
                curveTo(21.91f, 18.814f, 21.812f, 19.331f, 21.564f, 19.816f)
                curveTo(21.181f, 20.569f, 20.569f, 21.181f, 19.816f, 21.564f)
                curveTo(19.331f, 21.811f, 18.814f, 21.91f, 18.252f, 21.956f)
                curveTo(17.711f, 22f, 17.046f, 22f, 16.242f, 22f)
                close()
            }
        }.build()

        return cachedMaximize02!!
    }
