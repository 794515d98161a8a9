/*
 * Lazily builds and caches a 24 × 24 icon made of two filled arrows pointing out to opposite
 * corners. Each path is a corner bracket joined to a diagonal bar. The second path is the first
 * mapped through (x, y) → (24 − x, 24 − y), a half turn about the centre (12, 12).
 */
package one.premier.icons.renritec

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val IconsRenritec.Maximize: ImageVector
  get() {
    if (_maximize != null) {
      return _maximize!!
    }
    _maximize = Builder(name = "Maximize", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // The stroke width is 0 and there is no stroke brush, so only the fill is drawn.
      path(fill = SolidColor(Color(0xFFF9F9F9)), strokeLineWidth = 0.0f, strokeLineCap = Butt,
            strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
        // This is the top-right arrow. Its bracket arms are 2 units thick and run from x = 15 to
        // 21 and from y = 3 to 9. The diagonal bar is also 2 wide: its edges through (14.707,
        // 10.707) and (13.293, 9.293) differ by 2.828 in x + y, and 2.828 / √2 = 2.
        moveTo(14.0f, 3.0f)
        curveTo(14.0f, 2.448f, 14.448f, 2.0f, 15.0f, 2.0f)
        horizontalLineTo(21.0f)
        curveTo(21.552f, 2.0f, 22.0f, 2.448f, 22.0f, 3.0f)
        verticalLineTo(9.0f)
        curveTo(22.0f, 9.552f, 21.552f, 10.0f, 21.0f, 10.0f)
        curveTo(20.448f, 10.0f, 20.0f, 9.552f, 20.0f, 9.0f)
        verticalLineTo(5.414f)
        lineTo(14.707f, 10.707f)
        curveTo(14.317f, 11.098f, 13.683f, 11.098f, 13.293f, 10.707f)
        curveTo(12.902f, 10.317f, 12.902f, 9.683f, 13.293f, 9.293f)
        lineTo(18.586f, 4.0f)
        horizontalLineTo(15.0f)
        curveTo(14.448f, 4.0f, 14.0f, 3.552f, 14.0f, 3.0f)
        close()
      }
      // For example, (18.586, 4) in the first path maps to (5.414, 20) here, and (14.707, 10.707)
      // maps to (9.293, 13.293). The two paths do not overlap.
      path(fill = SolidColor(Color(0xFFF9F9F9)), strokeLineWidth = 0.0f, strokeLineCap = Butt,
            strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(5.414f, 20.0f)
        lineTo(10.707f, 14.707f)
        curveTo(11.098f, 14.317f, 11.098f, 13.683f, 10.707f, 13.293f)
        curveTo(10.317f, 12.902f, 9.683f, 12.902f, 9.293f, 13.293f)
        lineTo(4.0f, 18.586f)
        lineTo(4.0f, 15.0f)
        curveTo(4.0f, 14.448f, 3.552f, 14.0f, 3.0f, 14.0f)
        curveTo(2.448f, 14.0f, 2.0f, 14.448f, 2.0f, 15.0f)
        verticalLineTo(21.0f)
        curveTo(2.0f, 21.552f, 2.448f, 22.0f, 3.0f, 22.0f)
        horizontalLineTo(9.0f)
        curveTo(9.552f, 22.0f, 10.0f, 21.552f, 10.0f, 21.0f)
        curveTo(10.0f, 20.448f, 9.552f, 20.0f, 9.0f, 20.0f)
        horizontalLineTo(5.414f)
        close()
      }
    }.build()
    return _maximize!!
  }

/**
 * Cache for Maximize. It is null until the first read.
 */
private var _maximize: ImageVector? = null
