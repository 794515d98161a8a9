/*
 * Lazily builds and caches an upward chevron, drawn as a filled shape centred in an 81 × 80
 * viewport. The shape spans about x 17.2–63.8 and y 26.7–53.3 around the centre (40.5, 40).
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

public val IconsRenritec.ChevronUp: ImageVector
  get() {
    if (_chevronUp != null) {
      return _chevronUp!!
    }
    _chevronUp = Builder(name = "ChevronUp", defaultWidth = 81.0.dp, defaultHeight =
            80.0.dp, viewportWidth = 81.0f, viewportHeight = 80.0f).apply {
      // No stroke brush is given and the stroke width is 0, so only the fill is drawn and the
      // stroke cap, join and miter settings have no visible effect.
      path(fill = SolidColor(Color(0xFFF9F9F9)), strokeLineWidth = 0.0f, strokeLineCap = Butt,
            strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
        // The outer edge peaks near (40.5, 26.7) and the inner notch is at (40.5, 34.715). The
        // parallel edges of each arm are 6.67 units apart, and each arm ends in a rounded cap.
        moveTo(42.857f, 27.644f)
        curveTo(41.555f, 26.343f, 39.444f, 26.343f, 38.143f, 27.644f)
        lineTo(18.143f, 47.644f)
        curveTo(16.841f, 48.946f, 16.841f, 51.057f, 18.143f, 52.358f)
        curveTo(19.444f, 53.66f, 21.555f, 53.66f, 22.857f, 52.358f)
        lineTo(40.5f, 34.715f)
        lineTo(58.143f, 52.358f)
        curveTo(59.444f, 53.66f, 61.555f, 53.66f, 62.857f, 52.358f)
        curveTo(64.158f, 51.057f, 64.158f, 48.946f, 62.857f, 47.644f)
        lineTo(42.857f, 27.644f)
        close()
      }
    }.build()
    return _chevronUp!!
  }

/**
 * Cache for ChevronUp. It is null until the first read.
 */
private var _chevronUp: ImageVector? = null
