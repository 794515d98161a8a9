/*
 * Builds the Edit04 icon in code as a 24 by 24 dp vector over a matching 24-unit viewport, so one
 * path unit maps to one dp at default size. The getter fills a file-level cache on first read and
 * returns it afterwards. The icon holds two opaque even-odd filled paths: a wavy line and a
 * diagonal band.
 */
package one.premier.icons.general.edit

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

/**
 * Null until Edit04 is first read; it holds the built vector from then on.
 */
private var _edit04: ImageVector? = null

val IconsGeneral.Edit04: ImageVector
    get() {
        // Returning early skips the rebuild, so every later read gets the same ImageVector
        // instance.
        if (_edit04 != null) {
            return _edit04!!
        }
        _edit04 = Builder(name = "Edit04", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Fill-only path: stroke is null, so the width, cap, join and miter values have no
            // visible effect.
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                moveTo(21.675f, 17.262f)
                curveTo(22.082f, 17.635f, 22.111f, 18.267f, 21.738f, 18.675f)
                lineTo(20.738f, 19.769f)
                curveTo(20.028f, 20.545f, 19.046f, 21.0f, 18.0f, 21.0f)
                curveTo(16.955f, 21.0f, 15.973f, 20.545f, 15.263f, 19.77f)
                curveTo(14.911f, 19.386f, 14.455f, 19.19f, 14.0f, 19.19f)
                curveTo(13.545f, 19.19f, 13.089f, 19.386f, 12.737f, 19.77f)
                curveTo(12.363f, 20.177f, 11.731f, 20.204f, 11.324f, 19.831f)
                curveTo(10.917f, 19.458f, 10.89f, 18.825f, 11.263f, 18.418f)
                curveTo(11.974f, 17.644f, 12.955f, 17.19f, 14.0f, 17.19f)
                curveTo(15.045f, 17.19f, 16.027f, 17.644f, 16.737f, 18.418f)
                lineTo(16.739f, 18.419f)
                curveTo(17.09f, 18.803f, 17.546f, 19.0f, 18.0f, 19.0f)
                curveTo(18.455f, 19.0f, 18.911f, 18.803f, 19.262f, 18.419f)
                lineTo(20.262f, 17.325f)
                curveTo(20.635f, 16.918f, 21.267f, 16.889f, 21.675f, 17.262f)
                close()
            }
            path(fill = SolidColor(Color(0xFFF9F9F9)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // Outline of a diagonal band from a rounded end near (18, 2.8) down to a foot at
                // the bottom left, where horizontalLineTo(3) and verticalLineTo(18.326) meet
                // around a corner of radius 1 at (2, 21).
                moveTo(15.793f, 2.793f)
                curveTo(17.012f, 1.574f, 18.988f, 1.574f, 20.207f, 2.793f)
                curveTo(21.426f, 4.012f, 21.426f, 5.988f, 20.207f, 7.207f)
                lineTo(7.644f, 19.77f)
                curveTo(7.625f, 19.79f, 7.605f, 19.809f, 7.586f, 19.829f)
                curveTo(7.298f, 20.117f, 7.045f, 20.371f, 6.739f, 20.558f)
                curveTo(6.471f, 20.722f, 6.178f, 20.844f, 5.872f, 20.917f)
                curveTo(5.524f, 21.001f, 5.165f, 21.0f, 4.758f, 21.0f)
                curveTo(4.73f, 21.0f, 4.703f, 21.0f, 4.675f, 21.0f)
                horizontalLineTo(3.0f)
                curveTo(2.448f, 21.0f, 2.0f, 20.552f, 2.0f, 20.0f)
                verticalLineTo(18.326f)
                curveTo(2.0f, 18.298f, 2.0f, 18.27f, 2.0f, 18.242f)
                curveTo(2.0f, 17.835f, 1.999f, 17.476f, 2.083f, 17.128f)
                curveTo(2.156f, 16.822f, 2.278f, 16.529f, 2.442f, 16.261f)
                curveTo(2.629f, 15.955f, 2.883f, 15.702f, 3.171f, 15.415f)
                curveTo(3.191f, 15.395f, 3.21f, 15.375f, 3.23f, 15.356f)
                lineTo(15.793f, 2.793f)
                close()
            }
        }
        .build()
        // Non-null here, because the assignment above has just stored the built vector.
        return _edit04!!
    }
