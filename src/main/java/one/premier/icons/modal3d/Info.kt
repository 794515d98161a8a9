/*
 * Lazily builds an 80 by 80 icon once and then returns the cached instance. The rounded-square
 * background is drawn first. Two dark shapes then stack on the vertical line x = 39.369: a
 * near-circular dot above a tall rounded bar.
 */
package one.premier.icons.modal3d

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var infoCache: ImageVector? = null

public val IconsModal3D.Info: ImageVector
  get() {
    if (infoCache != null) return infoCache!!
    infoCache = ImageVector.Builder(
      name = "Info",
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
        // Each arc is a quarter circle of radius 12. For example, from (68,0) to (80,12) it rounds
        // the top-right corner, and the straight edges run between the arc ends.
        arcTo(12f, 12f, 0f, false, true, 80f, 12f)
        lineTo(80f, 68f)
        arcTo(12f, 12f, 0f, false, true, 68f, 80f)
        lineTo(12f, 80f)
        arcTo(12f, 12f, 0f, false, true, 0f, 68f)
        lineTo(0f, 12f)
        arcTo(12f, 12f, 0f, false, true, 12f, 0f)
        close()
      }
    path(
      fill = SolidColor(Color(0xFF141414)),
    ) {
      // 12 units wide (33.369 to 45.369) and 12 tall (y 10 to 22), with 0.12-unit flats between
      // curves, so it is almost a circle of radius 6.
      moveTo(33.369f, 15.94f)
      verticalLineTo(16.06f)
      curveTo(33.369f, 19.34f, 36.029f, 22f, 39.309f, 22f)
      horizontalLineTo(39.429f)
      curveTo(42.71f, 22f, 45.369f, 19.34f, 45.369f, 16.06f)
      verticalLineTo(15.94f)
      curveTo(45.369f, 12.66f, 42.71f, 10f, 39.429f, 10f)
      horizontalLineTo(39.309f)
      curveTo(36.029f, 10f, 33.369f, 12.66f, 33.369f, 15.94f)
      close()
    }

    path(
      fill = SolidColor(Color(0xFF141414)),
      pathFillType = PathFillType.EvenOdd,
    ) {
      // Starts 4 units below the dot. The bar spans y 26 to 69 with 5.5-unit rounded ends.
      moveTo(39.369f, 26f)
      curveTo(42.683f, 26f, 45.369f, 28.462f, 45.369f, 31.5f)
      verticalLineTo(63.5f)
      curveTo(45.369f, 66.538f, 42.683f, 69f, 39.369f, 69f)
      curveTo(36.055f, 69f, 33.369f, 66.538f, 33.369f, 63.5f)
      verticalLineTo(31.5f)
      curveTo(33.369f, 28.462f, 36.055f, 26f, 39.369f, 26f)
      close()
    }
      }.build()
    return infoCache!!
  }
