/*
 * Lazily builds a 24 by 24 dp white shape from one even-odd path made of five subpaths: a rounded
 * top bar, a wider bar joined to a body outline, a cutout inside the body and two vertical slots.
 * It then caches the result and returns it, and later reads return the cached ImageVector.
 */
package one.premier.icons.general.trash

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

private var cachedTrash02Unboxed: ImageVector? = null

public val IconsGeneral.Trash02: ImageVector
  get() {
    if (cachedTrash02Unboxed != null) {
      return cachedTrash02Unboxed!!
    } else {
      val initial_trash02Unboxed_trash02 =
          Builder(name = "Trash02", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
          viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
        // With EvenOdd, a point is filled when an odd number of subpaths enclose it. The body wall
        // lies inside one subpath and is filled, the cutout interior lies inside two and is empty,
        // and each slot lies inside three and is filled again. 0xFFFFFFFF is opaque white.
        path(fill = SolidColor(value = Color(0xFFFFFFFF)), fillAlpha = 1.0f, stroke = null,
            strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
            Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
            // First subpath: a bar from x 7.5 to 16.5 and y 2 to 4. Its ends are half circles of
            // radius 1, because the curves turn through the bar's 1-unit half height.
            moveTo(x = 7.5f, y = 3.0f)
            curveTo(x1 = 7.5f, y1 = 2.448f, x2 = 7.948f, y2 = 2.0f, x3 = 8.5f, y3 = 2.0f)
            horizontalLineTo(x = 15.5f)
            curveTo(x1 = 16.052f, y1 = 2.0f, x2 = 16.5f, y2 = 2.448f, x3 = 16.5f, y3 = 3.0f)
            curveTo(x1 = 16.5f, y1 = 3.552f, x2 = 16.052f, y2 = 4.0f, x3 = 15.5f, y3 = 4.0f)
            horizontalLineTo(x = 8.5f)
            curveTo(x1 = 7.948f, y1 = 4.0f, x2 = 7.5f, y2 = 3.552f, x3 = 7.5f, y3 = 3.0f)
            close()
            // Second subpath: a full-width bar from x 3 to 21 at y 5.6 to 7.6, which continues
            // down into the body outline.
            moveTo(x = 3.0f, y = 6.6f)
            curveTo(x1 = 3.0f, y1 = 6.048f, x2 = 3.448f, y2 = 5.6f, x3 = 4.0f, y3 = 5.6f)
            horizontalLineTo(x = 20.0f)
            curveTo(x1 = 20.552f, y1 = 5.6f, x2 = 21.0f, y2 = 6.048f, x3 = 21.0f, y3 = 6.6f)
            curveTo(x1 = 21.0f, y1 = 7.152f, x2 = 20.552f, y2 = 7.6f, x3 = 20.0f, y3 = 7.6f)
            // Below the bar the outline steps in to x 19.84, and to 4.16 on the left, so the body
            // is narrower than the bar. Its bottom corners have radius 3.3, for example from
            // (19.84, 18.7) to (16.54, 22).
            horizontalLineTo(x = 19.84f)
            verticalLineTo(y = 18.7f)
            curveTo(x1 = 19.84f, y1 = 20.522f, x2 = 18.363f, y2 = 22.0f, x3 = 16.54f, y3 =
                22.0f)
            horizontalLineTo(x = 7.46f)
            curveTo(x1 = 5.637f, y1 = 22.0f, x2 = 4.16f, y2 = 20.522f, x3 = 4.16f, y3 = 18.7f)
            verticalLineTo(y = 7.6f)
            horizontalLineTo(x = 4.0f)
            curveTo(x1 = 3.448f, y1 = 7.6f, x2 = 3.0f, y2 = 7.152f, x3 = 3.0f, y3 = 6.6f)
            close()
            // Third subpath: the inner edge of the body, 2 units in from each side and the bottom
            // (x 6.16 to 17.84, down to y 20), with corners of radius 1.3. It starts at y 7.6, the
            // bar's lower edge, so the bar stays solid.
            moveTo(x = 6.16f, y = 7.6f)
            verticalLineTo(y = 18.7f)
            curveTo(x1 = 6.16f, y1 = 19.418f, x2 = 6.742f, y2 = 20.0f, x3 = 7.46f, y3 = 20.0f)
            horizontalLineTo(x = 16.54f)
            curveTo(x1 = 17.258f, y1 = 20.0f, x2 = 17.84f, y2 = 19.418f, x3 = 17.84f, y3 =
                18.7f)
            verticalLineTo(y = 7.6f)
            horizontalLineTo(x = 6.16f)
            close()
            // Fourth subpath: a slot 2 units wide and 6 tall, at x 9 to 11 and y 11 to 17, with
            // ends of radius 1. It lies inside the cutout, so even-odd fills it.
            moveTo(x = 10.0f, y = 11.0f)
            curveTo(x1 = 10.552f, y1 = 11.0f, x2 = 11.0f, y2 = 11.448f, x3 = 11.0f, y3 = 12.0f)
            verticalLineTo(y = 16.0f)
            curveTo(x1 = 11.0f, y1 = 16.552f, x2 = 10.552f, y2 = 17.0f, x3 = 10.0f, y3 =
                17.0f)
            curveTo(x1 = 9.448f, y1 = 17.0f, x2 = 9.0f, y2 = 16.552f, x3 = 9.0f, y3 = 16.0f)
            verticalLineTo(y = 12.0f)
            curveTo(x1 = 9.0f, y1 = 11.448f, x2 = 9.448f, y2 = 11.0f, x3 = 10.0f, y3 = 11.0f)
            close()
            // Fifth subpath: the same slot moved 4 units right, to x 13 to 15.
            moveTo(x = 14.0f, y = 11.0f)
            curveTo(x1 = 14.552f, y1 = 11.0f, x2 = 15.0f, y2 = 11.448f, x3 = 15.0f, y3 = 12.0f)
            verticalLineTo(y = 16.0f)
            curveTo(x1 = 15.0f, y1 = 16.552f, x2 = 14.552f, y2 = 17.0f, x3 = 14.0f, y3 =
                17.0f)
            curveTo(x1 = 13.448f, y1 = 17.0f, x2 = 13.0f, y2 = 16.552f, x3 = 13.0f, y3 =
                16.0f)
            verticalLineTo(y = 12.0f)
            curveTo(x1 = 13.0f, y1 = 11.448f, x2 = 13.448f, y2 = 11.0f, x3 = 14.0f, y3 =
                11.0f)
            close()
          }
      }.build()
      // Cached so that later reads return this instance without rebuilding it.
      cachedTrash02Unboxed = initial_trash02Unboxed_trash02
      return initial_trash02Unboxed_trash02
    }
  }
