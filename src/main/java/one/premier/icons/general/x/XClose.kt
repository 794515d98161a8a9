/*
 * Builds a 16-unit stroked X as an ImageVector on the first read of IconsGeneral.XClose and keeps
 * it in the private xCloseImage field for later reads. It uses the same null-check cache as
 * XBigClose. Nothing is filled: the glyph is two separate open strokes.
 */
package one.premier.icons.general.x

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

public val IconsGeneral.XClose: ImageVector
    get() {
        if (xCloseImage != null) {
            return xCloseImage!!
        }
        xCloseImage = Builder(
            name = "Close",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // The fill colour has alpha byte 0x00, so only the 1.4-wide round-capped stroke shows.
            // The round caps reach 0.7 past each endpoint, so the ink spans about 2.2 to 13.8 on
            // both axes.
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFFF9F9F9)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.4f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(2.9f, 2.9f)
                lineTo(13.1f, 13.1f)
                moveTo(13.1f, 2.9f)
                lineTo(2.9f, 13.1f)
            }
        }
            .build()
        return xCloseImage!!
    }

private var xCloseImage: ImageVector? = null
