/*
 * Lazily builds a 56 by 12 dp blue shape whose two mirrored halves rise from the bottom corners to
 * a point at the top center. It caches the result in a file-private field and returns the cached
 * ImageVector on later reads.
 */
package one.premier.icons.general.tooltip

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

private var cachedTooltipArrowUnboxed: ImageVector? = null

public val IconsGeneral.TooltipArrow: ImageVector
  get() {
    if (cachedTooltipArrowUnboxed != null) {
      return cachedTooltipArrowUnboxed!!
    } else {
      val initial_tooltipArrowUnboxed_tooltipArrow =
          Builder(name = "TooltipArrow", defaultWidth = 56.0.dp, defaultHeight = 12.0.dp,
          viewportWidth = 56.0f, viewportHeight = 12.0f).apply {
        // Left half: a curve from the bottom-left corner up to (23.075, 3.927), a straight edge to
        // the apex at (28, 0), then down the center line and back along the bottom. 0xFF4890FE is
        // an opaque blue.
        path(fill = SolidColor(value = Color(0xFF4890FE)), fillAlpha = 1.0f, stroke = null,
            strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
            Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
            moveTo(x = -0.0f, y = 12.0f)
            curveTo(x1 = 8.384f, y1 = 12.0f, x2 = 16.52f, y2 = 9.154f, x3 = 23.075f, y3 =
                3.927f)
            lineTo(28.0f, 0.0f)
            lineTo(28.0f, 12.0f)
            lineTo(-0.0f, 12.0f)
            close()
          }
          path(fill = SolidColor(value = Color(0xFF4890FE)), fillAlpha = 1.0f, stroke = null,
              strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
              Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
            // Right half mirrors the left about x = 28: each x becomes 56 minus x, so 8.384
            // becomes 47.616 and 23.075 becomes 32.925, and both halves share the center edge.
            moveTo(x = 56.0f, y = 12.0f)
            curveTo(x1 = 47.616f, y1 = 12.0f, x2 = 39.48f, y2 = 9.154f, x3 = 32.925f, y3 =
                3.927f)
            lineTo(28.0f, -0.0f)
            lineTo(28.0f, 12.0f)
            lineTo(56.0f, 12.0f)
            close()
          }
      }.build()
      // Stored so that the next read skips the builder.
      cachedTooltipArrowUnboxed = initial_tooltipArrowUnboxed_tooltipArrow
      return initial_tooltipArrowUnboxed_tooltipArrow
    }
  }
