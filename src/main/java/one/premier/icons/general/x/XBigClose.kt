/*
 * Builds a 24-unit filled cross as a Compose ImageVector on the first read of
 * IconsGeneral.XBigClose and reuses it on later reads. The getter checks the private
 * xBigCloseImage field, builds the vector only while the field is null, stores it there and
 * returns it. The field therefore works as a one-slot cache shared by all callers. The shape is
 * one outline of two 2-unit-wide diagonal bars with rounded ends, and it is filled, never stroked.
 */
package one.premier.icons.general.x

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

public val IconsGeneral.XBigClose: ImageVector
    get() {
        if (xBigCloseImage != null) {
            return xBigCloseImage!!
        }
        xBigCloseImage = Builder(
            name = "XBigClose",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFFECECEC)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The outline starts at the top notch where the bars meet. 10.586 is 12 minus
                // about 1.414 (√2), the point where the edges of two 2-unit bars crossing at 45
                // degrees meet above the centre (12, 12).
                moveTo(12.0f, 10.586f)
                lineTo(17.656f, 4.929f)
                curveTo(18.047f, 4.538f, 18.68f, 4.538f, 19.071f, 4.929f)
                curveTo(19.461f, 5.319f, 19.461f, 5.953f, 19.071f, 6.343f)
                lineTo(13.414f, 12.0f)
                lineTo(19.071f, 17.657f)
                curveTo(19.461f, 18.047f, 19.461f, 18.681f, 19.071f, 19.071f)
                curveTo(18.68f, 19.462f, 18.047f, 19.462f, 17.656f, 19.071f)
                lineTo(12.0f, 13.414f)
                lineTo(6.343f, 19.071f)
                curveTo(5.952f, 19.462f, 5.319f, 19.462f, 4.928f, 19.071f)
                curveTo(4.538f, 18.681f, 4.538f, 18.047f, 4.928f, 17.657f)
                lineTo(10.585f, 12.0f)
                lineTo(4.928f, 6.343f)
                curveTo(4.538f, 5.953f, 4.538f, 5.319f, 4.928f, 4.929f)
                curveTo(5.319f, 4.538f, 5.952f, 4.538f, 6.343f, 4.929f)
                lineTo(12.0f, 10.586f)
                close()
            }
        }
            .build()
        // The !! is needed because Kotlin never smart-casts a mutable top-level var to non-null,
        // even right after it is assigned.
        return xBigCloseImage!!
    }

private var xBigCloseImage: ImageVector? = null
