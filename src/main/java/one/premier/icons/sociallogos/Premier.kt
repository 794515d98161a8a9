/*
 * Supplies the 24 by 24 dp Premier social logo as an ImageVector. The getter builds one filled
 * path on first read, stores it in a file-private cache, and returns that same instance on every
 * later read.
 */
package one.premier.icons.sociallogos

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import valvovia.PathBuilderFactory

/**
 * Null until the first read of Premier, then holds the built vector. Nothing in this file clears
 * it.
 */
private var cachedPremier: ImageVector? = null

/**
 * [ImageVector]`("Premier", size: 24 x 24, defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
 * viewportWidth = 24.0, viewportHeight = 24.0)`
 */
public val IconsSocialLogos.Premier: ImageVector
  get() {
    // Reads the cache once into a local, so the null check and the return use the same value.
    val currentImageVector = cachedPremier
    if(currentImageVector != null) return currentImageVector
    // The shape has a straight left edge at x 4.8 and two edges that meet, with rounded corners,
    // near x 21.6, y 12. It is filled opaque near-white (alpha byte FF) with no stroke.
    return ImageVector.Builder(
      name = "Premier",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f
    ).addPath(
      pathData = PathBuilderFactory.startAt(21.547f, 11.78f)
          .curveTo(21.471f, 11.607f, 21.297f, 11.434f, 21.025f, 11.301f)
          .lineTo(6.168f, 3.765f)
          .curveTo(5.42f, 3.38f, 4.8f, 3.692f, 4.8f, 4.456f)
          .verticalLineTo(19.541f)
          .curveTo(4.8f, 20.306f, 5.42f, 20.618f, 6.168f, 20.239f)
          .lineTo(21.033f, 12.697f)
          .curveTo(21.297f, 12.557f, 21.471f, 12.391f, 21.554f, 12.218f)
          .curveTo(21.585f, 12.145f, 21.6f, 12.072f, 21.6f, 11.999f)
          .curveTo(21.6f, 11.926f, 21.585f, 11.853f, 21.547f, 11.78f)
          .close()
          .nodes,
      pathFillType = PathFillType.NonZero,
      name = "",
      fill = SolidColor(Color(0xFFF9F9F9)),
      fillAlpha = 1.0f,
      stroke = null,
      strokeAlpha = 1.0f,
      strokeLineWidth = 0.0f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4.0f
    ).build().also { cachedPremier = it }
  }
