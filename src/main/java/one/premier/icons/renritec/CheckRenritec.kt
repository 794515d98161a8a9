/*
 * Lazily builds and caches a 17 × 13 check-mark icon in one grey, using a single outlined contour
 * that is both filled and stroked.
 */
package one.premier.icons.renritec

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val IconsRenritec.CheckRenritec: ImageVector
  get() {
    if (_checkRenritec != null) {
      return _checkRenritec!!
    }
    // Built once, then reused from _checkRenritec. The outline already has the check's thickness,
    // drawn in a 17 × 13 viewport.
    _checkRenritec = Builder(name = "CheckRenritec", defaultWidth = 17.0.dp, defaultHeight =
            13.0.dp, viewportWidth = 17.0f, viewportHeight = 13.0f).apply {
      // Stroke and fill use the same colour. The 1-unit stroke adds 0.5 outside the outline, so
      // the outline's right end near x = 16.5 reaches about 17, the right edge of the viewport.
      path(fill = SolidColor(Color(0xFF808080)), stroke = SolidColor(Color(0xFF808080)),
            strokeLineWidth = 1.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
            strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
        // The contour starts at the inner corner of the check and runs out along the long arm to
        // the upper right. It turns around a rounded end of radius about 1 and goes down to the
        // bottom tip near y = 12.3. It then goes up the short arm to the left and back to the
        // start.
        moveTo(6.207f, 9.793f)
        lineTo(14.793f, 1.207f)
        curveTo(15.183f, 0.817f, 15.817f, 0.817f, 16.207f, 1.207f)
        curveTo(16.598f, 1.598f, 16.598f, 2.231f, 16.207f, 2.621f)
        lineTo(6.702f, 12.126f)
        curveTo(6.429f, 12.4f, 5.985f, 12.4f, 5.712f, 12.126f)
        lineTo(1.207f, 7.621f)
        curveTo(0.817f, 7.231f, 0.817f, 6.598f, 1.207f, 6.207f)
        curveTo(1.598f, 5.817f, 2.231f, 5.817f, 2.621f, 6.207f)
        lineTo(6.207f, 9.793f)
        close()
      }
    }.build()
    return _checkRenritec!!
  }

/**
 * Cache for CheckRenritec. It is null until the first read.
 */
private var _checkRenritec: ImageVector? = null
