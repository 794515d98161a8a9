/*
 * Lazily builds an 80 by 80 icon once and returns that same instance on later reads. Paths draw in
 * the order added, so the rounded square lies under the stroked check mark.
 */
package one.premier.icons.modal3d

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read of Done, then set once.
 */
private var doneCache: ImageVector? = null

public val IconsModal3D.Done: ImageVector
  get() {
    if (doneCache != null) return doneCache!!
    doneCache = ImageVector.Builder(
      name = "Done",
      defaultWidth = 80.dp,
      defaultHeight = 80.dp,
      viewportWidth = 80f,
      viewportHeight = 80f,
    ).apply {
      path(
        fill = SolidColor(Color(0xFFFDDD2D)),
      ) {
        moveTo(12f, 0f)
        lineTo(68f, 0f)
        arcTo(12f, 12f, 0f, false, true, 80f, 12f)
        lineTo(80f, 68f)
        arcTo(12f, 12f, 0f, false, true, 68f, 80f)
        lineTo(12f, 80f)
        arcTo(12f, 12f, 0f, false, true, 0f, 68f)
        lineTo(0f, 12f)
        arcTo(12f, 12f, 0f, false, true, 12f, 0f)
        close()
      }
      // Open path with a zero-alpha fill, so only the 6-unit stroke shows. Round caps reach 3
      // units past each end point, and no segment joins the last point back to the first.
      path(
        stroke = SolidColor(Color(0xFF141414)),
        fill = SolidColor(Color(0x00000000)),
        strokeLineWidth = 6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
      ) {
        moveTo(61.323f, 24.109f)
        lineTo(34.526f, 55.891f)
        lineTo(18.323f, 39.065f)
      }
    }.build()
    return doneCache!!
  }
