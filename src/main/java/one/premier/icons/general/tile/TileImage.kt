/*
 * Lazily builds, once per process, a 24 by 24 dp vector of four filled dark-gray rounded squares
 * in a two-by-two grid, and returns that same ImageVector on every later read. The extension
 * getter on IconsGeneral checks a file-private cache. On a miss it runs an ImageVector.Builder
 * with four path calls, stores the built result and returns it. The cache is the only state, and
 * nothing in this file clears it.
 */
package one.premier.icons.general.tile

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

/**
 * Null until the first read of TileImage; after that it holds the built vector, so the path data
 * is not rebuilt on each access.
 */
private var cachedTileImageUnboxed: ImageVector? = null

public val IconsGeneral.TileImage: ImageVector
  get() {
    if (cachedTileImageUnboxed != null) {
      return cachedTileImageUnboxed!!
    } else {
      // Viewport and default size are both 24, so one path unit maps to one dp at the default
      // size.
      val initial_tileImageUnboxed_tileImage = Builder(name = "TileImage", defaultWidth =
          24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
          24.0f).apply {
        // Top-left tile: a square spanning x 3..11 and y 3.002..11.002 with corners of radius 2.
        // Each curve's control points sit 1.105 from the corner point, about 0.552 of the radius,
        // which is the usual cubic approximation of a quarter circle. Color 0xFF141414 is opaque
        // (alpha FF) dark gray.
        path(fill = SolidColor(value = Color(0xFF141414)), fillAlpha = 1.0f, stroke = null,
            strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
            Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
            // The outline starts on the left edge just below the corner, runs clockwise through
            // the four corner curves and closes back at this point.
            moveTo(x = 3.0f, y = 5.002f)
            curveTo(x1 = 3.0f, y1 = 3.898f, x2 = 3.895f, y2 = 3.002f, x3 = 5.0f, y3 = 3.002f)
            horizontalLineTo(9.0f)
            curveTo(x1 = 10.105f, y1 = 3.002f, x2 = 11.0f, y2 = 3.898f, x3 = 11.0f, y3 = 5.002f)
            verticalLineTo(9.002f)
            curveTo(x1 = 11.0f, y1 = 10.107f, x2 = 10.105f, y2 = 11.002f, x3 = 9.0f, y3 = 11.002f)
            horizontalLineTo(5.0f)
            curveTo(x1 = 3.895f, y1 = 11.002f, x2 = 3.0f, y2 = 10.107f, x3 = 3.0f, y3 = 9.002f)
            verticalLineTo(5.002f)
            close()
          }
          // Top-right tile: the top-left tile shifted 10 units in x, so x runs 13..21 and leaves a
          // 2-unit gap between the columns.
          path(fill = SolidColor(value = Color(0xFF141414)), fillAlpha = 1.0f, stroke = null,
              strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
              Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
            moveTo(x = 13.0f, y = 5.002f)
            curveTo(x1 = 13.0f, y1 = 3.898f, x2 = 13.895f, y2 = 3.002f, x3 = 15.0f, y3 = 3.002f)
            horizontalLineTo(19.0f)
            curveTo(x1 = 20.105f, y1 = 3.002f, x2 = 21.0f, y2 = 3.898f, x3 = 21.0f, y3 = 5.002f)
            verticalLineTo(9.002f)
            curveTo(x1 = 21.0f, y1 = 10.107f, x2 = 20.105f, y2 = 11.002f, x3 = 19.0f, y3 = 11.002f)
            horizontalLineTo(15.0f)
            curveTo(x1 = 13.895f, y1 = 11.002f, x2 = 13.0f, y2 = 10.107f, x3 = 13.0f, y3 = 9.002f)
            verticalLineTo(5.002f)
            close()
          }
          // Bottom-right tile: the first tile shifted 10 units in both x and y, so it spans x
          // 13..21 and y 13.002..21.002.
          path(fill = SolidColor(value = Color(0xFF141414)), fillAlpha = 1.0f, stroke = null,
              strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
              Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
            moveTo(x = 13.0f, y = 15.002f)
            curveTo(x1 = 13.0f, y1 = 13.898f, x2 = 13.895f, y2 = 13.002f, x3 = 15.0f, y3 = 13.002f)
            horizontalLineTo(19.0f)
            curveTo(x1 = 20.105f, y1 = 13.002f, x2 = 21.0f, y2 = 13.898f, x3 = 21.0f, y3 = 15.002f)
            verticalLineTo(19.002f)
            curveTo(x1 = 21.0f, y1 = 20.107f, x2 = 20.105f, y2 = 21.002f, x3 = 19.0f, y3 = 21.002f)
            horizontalLineTo(15.0f)
            curveTo(x1 = 13.895f, y1 = 21.002f, x2 = 13.0f, y2 = 20.107f, x3 = 13.0f, y3 = 19.002f)
            verticalLineTo(15.002f)
            close()
          }
          // Bottom-left tile: shifted 10 units in y only. All four tiles keep a 3-unit margin from
          // the edges of the 24-unit viewport, since 21 + 3 = 24.
          path(fill = SolidColor(value = Color(0xFF141414)), fillAlpha = 1.0f, stroke = null,
              strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
              Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
            moveTo(x = 3.0f, y = 15.002f)
            curveTo(x1 = 3.0f, y1 = 13.898f, x2 = 3.895f, y2 = 13.002f, x3 = 5.0f, y3 = 13.002f)
            horizontalLineTo(9.0f)
            curveTo(x1 = 10.105f, y1 = 13.002f, x2 = 11.0f, y2 = 13.898f, x3 = 11.0f, y3 = 15.002f)
            verticalLineTo(19.002f)
            curveTo(x1 = 11.0f, y1 = 20.107f, x2 = 10.105f, y2 = 21.002f, x3 = 9.0f, y3 = 21.002f)
            horizontalLineTo(5.0f)
            curveTo(x1 = 3.895f, y1 = 21.002f, x2 = 3.0f, y2 = 20.107f, x3 = 3.0f, y3 = 19.002f)
            verticalLineTo(15.002f)
            close()
          }
      }.build()
      // Saving the result before returning sends the next read down the cached branch.
      cachedTileImageUnboxed = initial_tileImageUnboxed_tileImage
      return initial_tileImageUnboxed_tileImage
    }
  }
