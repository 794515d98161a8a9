/*
 * Builds the Kinopoisk logo as a 24 by 24 ImageVector on first read and caches it in a
 * file-private var. It follows the same check, build and store sequence as the Imdb getter. Three
 * filled paths share one fill, have no stroke and use NonZero filling.
 */
package one.premier.icons.sociallogos

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// Built on first access and cached afterwards.
private var cachedKinopoisk: ImageVector? = null
val IconsSocialLogos.Kinopoisk: ImageVector
  get() {
    // The local val copy lets the null check smart-cast the mutable cache.
    val cached = cachedKinopoisk
    if (cached != null) {
      return cached
    }

    return ImageVector.Builder(
      name = "Kinopoisk",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    )
      .apply {
        addPath(
          pathData =
            PathBuilder().apply {
              // This is a small closed wedge with an outer point at 22, 13.294 and an inner tip at
              // 12.763, 12.676. The third path is close to its mirror across y = 12, since 13.294
              // + 10.705 ≈ 24.
              moveTo(22f, 13.294f)
              lineTo(12.763f, 12.676f)
              lineTo(21.223f, 16.056f)
              curveTo(21.608f, 15.193f, 21.874f, 14.266f, 22f, 13.294f)
              close()
            }.nodes,
          pathFillType = PathFillType.Companion.NonZero,
          name = "",
          fill = SolidColor(Color(0xFFF9F9F9)),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 0f,
          strokeLineCap = StrokeCap.Companion.Butt,
          strokeLineJoin = StrokeJoin.Companion.Miter,
          strokeLineMiter = 4f,
        )

        addPath(
          pathData =
            PathBuilder().apply {
              // This is a single contour. The curves trace the outer edge, and the straight
              // segments that follow complete the same boundary, so no second contour or winding
              // interaction is involved.
              moveTo(20.103f, 17.964f)
              curveTo(18.273f, 20.413f, 15.343f, 22f, 12.042f, 22f)
              // The two left curves are quarter-ellipse arcs centered at 12.042, 12 with radii
              // 10.042 and 10. For example, the control offset 17.523 − 12 = 5.523 is about 0.552
              // × 10, the usual factor for approximating a quarter circle with a cubic curve.
              curveTo(6.496f, 22f, 2f, 17.523f, 2f, 12f)
              curveTo(2f, 6.477f, 6.496f, 2f, 12.042f, 2f)
              curveTo(15.349f, 2f, 18.284f, 3.593f, 20.113f, 6.05f)
              lineTo(11.724f, 10.522f)
              lineTo(17.123f, 5f)
              horizontalLineTo(14.13f)
              lineTo(10.455f, 10.08f)
              verticalLineTo(5f)
              horizontalLineTo(8.025f)
              verticalLineTo(19f)
              horizontalLineTo(10.455f)
              verticalLineTo(13.928f)
              lineTo(14.13f, 19f)
              horizontalLineTo(17.123f)
              lineTo(11.865f, 13.652f)
              lineTo(20.103f, 17.964f)
              close()
            }.nodes,
          pathFillType = PathFillType.Companion.NonZero,
          name = "",
          fill = SolidColor(Color(0xFFF9F9F9)),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 0f,
          strokeLineCap = StrokeCap.Companion.Butt,
          strokeLineJoin = StrokeJoin.Companion.Miter,
          strokeLineMiter = 4f,
        )

        addPath(
          pathData =
            PathBuilder().apply {
              // This wedge nearly mirrors the first one: 7.944 + 16.056 = 24 and 10.705 + 13.294 ≈
              // 24. Its inner tip differs slightly, at 12.822, 11.3 against 12.763, 12.676.
              moveTo(21.223f, 7.944f)
              lineTo(12.822f, 11.3f)
              lineTo(22f, 10.705f)
              curveTo(21.874f, 9.734f, 21.608f, 8.807f, 21.223f, 7.944f)
              close()
            }.nodes,
          pathFillType = PathFillType.Companion.NonZero,
          name = "",
          fill = SolidColor(Color(0xFFF9F9F9)),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 0f,
          strokeLineCap = StrokeCap.Companion.Butt,
          strokeLineJoin = StrokeJoin.Companion.Miter,
          strokeLineMiter = 4f,
        )
      }
      .build()
      .also { cachedKinopoisk = it }
  }
