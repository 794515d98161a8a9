/*
 * Builds and caches a 160 × 147 vector placeholder picture. The first path is a rounded frame with
 * a cut-out window whose lower edge is a jagged ridge, and the second path is a round spot inside
 * that window. Both paths share one fill colour at 12% alpha. The getter creates the ImageVector
 * on the first read, stores it in the file-private _lazy field, and returns that stored instance
 * on every later read.
 */
package one.premier.icons.placeholders

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Reads after the first return the instance stored in _lazy, so all callers share one ImageVector.
 */
public val IconsPlaceholder.Lazy: ImageVector
  get() {
    if (_lazy != null) {
      return _lazy!!
    }
    // The viewport matches the default size, so one path unit is 1 dp when the icon is drawn at
    // its default size.
    _lazy = Builder(name = "Lazy", defaultWidth = 160.0.dp, defaultHeight =
            147.0.dp, viewportWidth = 160.0f, viewportHeight = 147.0f).apply {
      // EvenOdd is what turns the second contour into a hole. The point (80, 40) lies inside both
      // contours, so it is crossed twice and stays unfilled. The point (80, 140) lies inside only
      // the outer contour and is filled.
      path(fill = SolidColor(Color(0xFFF9F9F9)), fillAlpha = 0.12f, pathFillType =
            EvenOdd) {
        // The outer contour is a rounded rectangle filling the whole 160 × 147 viewport. Its
        // straight edges begin about 42 units in from each corner.
        moveTo(159.71f, 27.56f)
        curveTo(159.35f, 23.45f, 158.62f, 19.62f, 156.8f, 16.02f)
        curveTo(154.04f, 10.51f, 149.6f, 6.03f, 144.15f, 3.23f)
        curveTo(140.59f, 1.4f, 136.8f, 0.66f, 132.73f, 0.29f)
        curveTo(128.8f, -0.0f, 124.0f, 0.0f, 118.11f, 0.0f)
        horizontalLineTo(41.89f)
        curveTo(36.0f, 0.0f, 31.2f, -0.0f, 27.27f, 0.29f)
        curveTo(23.2f, 0.66f, 19.41f, 1.4f, 15.85f, 3.23f)
        curveTo(10.4f, 6.03f, 5.96f, 10.51f, 3.2f, 16.02f)
        curveTo(1.38f, 19.62f, 0.65f, 23.45f, 0.29f, 27.56f)
        curveTo(-0.0f, 31.53f, -0.0f, 36.38f, -0.0f, 42.34f)
        verticalLineTo(104.66f)
        curveTo(-0.0f, 110.62f, -0.0f, 115.47f, 0.29f, 119.44f)
        curveTo(0.65f, 123.55f, 1.38f, 127.38f, 3.2f, 130.98f)
        curveTo(5.96f, 136.49f, 10.4f, 140.97f, 15.85f, 143.77f)
        curveTo(19.41f, 145.6f, 23.2f, 146.34f, 27.27f, 146.71f)
        curveTo(28.14f, 146.71f, 29.01f, 146.71f, 29.96f, 146.85f)
        horizontalLineTo(30.11f)
        curveTo(31.71f, 147.0f, 33.6f, 147.0f, 35.56f, 147.0f)
        horizontalLineTo(124.44f)
        curveTo(126.4f, 147.0f, 128.29f, 147.0f, 129.89f, 146.85f)
        horizontalLineTo(130.04f)
        curveTo(130.98f, 146.78f, 131.86f, 146.78f, 132.73f, 146.71f)
        curveTo(136.8f, 146.34f, 140.59f, 145.6f, 144.15f, 143.77f)
        curveTo(149.6f, 140.97f, 154.04f, 136.49f, 156.8f, 130.98f)
        curveTo(158.62f, 127.38f, 159.35f, 123.55f, 159.71f, 119.44f)
        curveTo(160.0f, 115.47f, 160.0f, 110.62f, 160.0f, 104.66f)
        verticalLineTo(42.34f)
        curveTo(160.0f, 36.38f, 160.0f, 31.53f, 159.71f, 27.56f)
        close()
        // The inner contour starts on the window's right edge at y = 77.84. Its ridge has high
        // points near (123.6, 61.8) and (80, 76.5), then descends to (21.52, 130.17) near the
        // window's left side. The rest of the contour traces a rounded window inset about 14.5
        // units from the frame, so everything below the ridge stays filled.
        moveTo(145.46f, 77.84f)
        lineTo(136.88f, 69.09f)
        curveTo(135.57f, 67.77f, 134.26f, 66.52f, 133.09f, 65.49f)
        curveTo(131.86f, 64.46f, 130.26f, 63.28f, 128.15f, 62.55f)
        curveTo(125.24f, 61.59f, 122.04f, 61.59f, 119.13f, 62.55f)
        curveTo(117.02f, 63.28f, 115.42f, 64.46f, 114.18f, 65.49f)
        curveTo(113.02f, 66.52f, 111.71f, 67.77f, 110.4f, 69.09f)
        lineTo(94.55f, 85.19f)
        lineTo(93.24f, 83.79f)
        curveTo(91.93f, 82.47f, 90.62f, 81.22f, 89.45f, 80.19f)
        curveTo(88.22f, 79.16f, 86.62f, 77.98f, 84.51f, 77.25f)
        curveTo(81.6f, 76.29f, 78.4f, 76.29f, 75.49f, 77.25f)
        curveTo(73.38f, 77.98f, 71.78f, 79.16f, 70.54f, 80.19f)
        curveTo(69.38f, 81.22f, 68.07f, 82.47f, 66.76f, 83.79f)
        lineTo(26.4f, 124.58f)
        curveTo(25.01f, 125.98f, 23.63f, 127.38f, 22.69f, 128.63f)
        curveTo(22.32f, 128.99f, 21.96f, 129.51f, 21.52f, 130.17f)
        curveTo(19.2f, 128.7f, 17.38f, 126.71f, 16.14f, 124.29f)
        curveTo(15.56f, 123.11f, 15.05f, 121.5f, 14.83f, 118.26f)
        curveTo(14.54f, 114.95f, 14.54f, 110.69f, 14.54f, 104.37f)
        verticalLineTo(42.63f)
        curveTo(14.54f, 36.31f, 14.54f, 32.05f, 14.83f, 28.74f)
        curveTo(15.05f, 25.5f, 15.56f, 23.89f, 16.14f, 22.71f)
        curveTo(17.52f, 19.99f, 19.78f, 17.71f, 22.47f, 16.32f)
        curveTo(23.63f, 15.73f, 25.23f, 15.21f, 28.43f, 14.99f)
        curveTo(31.71f, 14.7f, 35.92f, 14.7f, 42.18f, 14.7f)
        horizontalLineTo(117.82f)
        curveTo(124.07f, 14.7f, 128.29f, 14.7f, 131.57f, 14.99f)
        curveTo(134.77f, 15.21f, 136.37f, 15.73f, 137.53f, 16.32f)
        curveTo(140.22f, 17.71f, 142.48f, 19.99f, 143.86f, 22.71f)
        curveTo(144.44f, 23.89f, 144.95f, 25.5f, 145.17f, 28.74f)
        curveTo(145.46f, 32.05f, 145.46f, 36.31f, 145.46f, 42.63f)
        verticalLineTo(77.84f)
        close()
      }
      // The circle is a single contour, so NonZero fills it the same way EvenOdd would. Its centre
      // is (43.63, 44.1) and its radius is about 22. It lies wholly inside the unfilled window and
      // above the ridge, so it never overlaps the frame and its 12% alpha is not stacked on the
      // frame's.
      path(fill = SolidColor(Color(0xFFF9F9F9)), fillAlpha = 0.12f, pathFillType =
            NonZero) {
        moveTo(65.45f, 44.1f)
        curveTo(65.45f, 56.28f, 55.68f, 66.15f, 43.63f, 66.15f)
        curveTo(31.58f, 66.15f, 21.81f, 56.28f, 21.81f, 44.1f)
        curveTo(21.81f, 31.92f, 31.58f, 22.05f, 43.63f, 22.05f)
        curveTo(55.68f, 22.05f, 65.45f, 31.92f, 65.45f, 44.1f)
        close()
      }
    }.build()
    // The assignment just above makes _lazy non-null, so the !! here cannot fail.
    return _lazy!!
  }

/**
 * Cache for the getter above. It is null until the first read and is private to this file.
 */
private var _lazy: ImageVector? = null
