/*
 * Lazily builds an 80 by 80 icon once and returns the cached instance afterwards. Over a
 * rounded-square background, one even-odd path holds every dark shape: pieces of a large circle of
 * radius about 24 around (39.997, 39.506), and a small slashed disk at its lower left. Even-odd
 * fill leaves clear any area that two subpaths both cover, so the cut-outs come from overlap and
 * not from the order of the subpaths.
 */
package one.premier.icons.modal3d

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read of NoInternet, then set once.
 */
private var noInternetCache: ImageVector? = null

public val IconsModal3D.NoInternet: ImageVector
  get() {
    if (noInternetCache != null) return noInternetCache!!
    noInternetCache = ImageVector.Builder(
      name = "NoInternet",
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
    path(
      fill = SolidColor(Color(0xFF141414)),
      pathFillType = PathFillType.EvenOdd,
    ) {
      // Top middle lens from y 18.866 down to a flat base at y 30.382, between x 33.716 and
      // 46.278.
      moveTo(39.997f, 18.866f)
      curveTo(40.581f, 18.866f, 41.317f, 19.161f, 42.17f, 20.082f)
      curveTo(43.025f, 21.004f, 43.873f, 22.431f, 44.62f, 24.336f)
      curveTo(45.295f, 26.058f, 45.861f, 28.102f, 46.278f, 30.382f)
      horizontalLineTo(33.716f)
      curveTo(34.133f, 28.102f, 34.699f, 26.058f, 35.374f, 24.336f)
      curveTo(36.121f, 22.431f, 36.969f, 21.004f, 37.824f, 20.082f)
      curveTo(38.678f, 19.161f, 39.413f, 18.866f, 39.997f, 18.866f)
      close()
      moveTo(47.754f, 23.107f)
      curveTo(48.577f, 25.206f, 49.237f, 27.67f, 49.696f, 30.382f)
      horizontalLineTo(58.516f)
      curveTo(56.034f, 25.354f, 51.565f, 21.483f, 46.134f, 19.794f)
      curveTo(46.739f, 20.778f, 47.279f, 21.895f, 47.754f, 23.107f)
      close()
      // Right band between y 33.748 and 45.264, reaching x 60.637 at y 39.506.
      moveTo(50.149f, 33.748f)
      horizontalLineTo(59.823f)
      curveTo(60.353f, 35.576f, 60.637f, 37.507f, 60.637f, 39.506f)
      curveTo(60.637f, 41.504f, 60.353f, 43.436f, 59.823f, 45.264f)
      horizontalLineTo(50.149f)
      curveTo(50.335f, 43.416f, 50.434f, 41.486f, 50.434f, 39.506f)
      curveTo(50.434f, 37.525f, 50.335f, 35.596f, 50.149f, 33.748f)
      close()
      moveTo(49.696f, 48.63f)
      horizontalLineTo(58.515f)
      curveTo(56.034f, 53.658f, 51.565f, 57.529f, 46.134f, 59.217f)
      curveTo(46.739f, 58.234f, 47.279f, 57.116f, 47.754f, 55.905f)
      curveTo(48.577f, 53.806f, 49.237f, 51.342f, 49.696f, 48.63f)
      close()
      // Largest subpath. It follows the outer circle from (16.226, 36.133) over the top and round
      // to (39.095, 63.495), plus inner edges at y 33.748 and 45.264. It dips inward near (30.675,
      // 37.484) and (38.071, 61.083), so the outline stops short of the small disk.
      moveTo(41.499f, 48.63f)
      curveTo(40.806f, 48.63f, 40.208f, 48.141f, 39.999f, 47.479f)
      curveTo(39.666f, 46.425f, 40.403f, 45.264f, 41.509f, 45.264f)
      horizontalLineTo(46.764f)
      curveTo(46.961f, 43.439f, 47.068f, 41.508f, 47.068f, 39.506f)
      curveTo(47.068f, 37.504f, 46.961f, 35.573f, 46.764f, 33.748f)
      horizontalLineTo(33.23f)
      curveTo(33.149f, 34.504f, 33.083f, 35.278f, 33.033f, 36.067f)
      curveTo(32.963f, 37.191f, 31.722f, 37.897f, 30.675f, 37.484f)
      curveTo(30.058f, 37.241f, 29.626f, 36.647f, 29.666f, 35.985f)
      curveTo(29.711f, 35.228f, 29.771f, 34.481f, 29.846f, 33.748f)
      horizontalLineTo(20.171f)
      curveTo(19.926f, 34.595f, 19.733f, 35.465f, 19.597f, 36.354f)
      curveTo(19.508f, 36.936f, 19.112f, 37.432f, 18.571f, 37.665f)
      curveTo(17.431f, 38.155f, 16.054f, 37.362f, 16.226f, 36.133f)
      curveTo(17.866f, 24.472f, 27.884f, 15.5f, 39.997f, 15.5f)
      curveTo(53.255f, 15.5f, 64.003f, 26.248f, 64.003f, 39.506f)
      curveTo(64.003f, 52.764f, 53.255f, 63.512f, 39.997f, 63.512f)
      curveTo(39.695f, 63.512f, 39.395f, 63.506f, 39.095f, 63.495f)
      curveTo(37.932f, 63.452f, 37.425f, 62.05f, 38.071f, 61.083f)
      curveTo(38.125f, 61.002f, 38.177f, 60.922f, 38.229f, 60.84f)
      curveTo(38.588f, 60.282f, 39.334f, 60.145f, 39.997f, 60.145f)
      curveTo(40.581f, 60.145f, 41.317f, 59.85f, 42.17f, 58.93f)
      curveTo(43.025f, 58.007f, 43.873f, 56.58f, 44.62f, 54.676f)
      curveTo(45.295f, 52.953f, 45.861f, 50.91f, 46.278f, 48.63f)
      horizontalLineTo(41.499f)
      close()
      moveTo(33.86f, 19.794f)
      curveTo(28.43f, 21.483f, 23.961f, 25.354f, 21.479f, 30.382f)
      horizontalLineTo(30.298f)
      curveTo(30.757f, 27.67f, 31.417f, 25.206f, 32.241f, 23.107f)
      curveTo(32.716f, 21.895f, 33.256f, 20.778f, 33.86f, 19.794f)
      close()
      // D-shaped cut-out on the lower-right side of the chord from (31.212, 47.247) to (18.798,
      // 59.661), inside the small disk.
      moveTo(30.16f, 58.61f)
      curveTo(33.251f, 55.518f, 33.602f, 50.724f, 31.212f, 47.247f)
      lineTo(18.798f, 59.661f)
      curveTo(22.275f, 62.051f, 27.069f, 61.701f, 30.16f, 58.61f)
      close()
      // Second cut-out, on the upper-left side of a parallel chord. The chords lie on x + y =
      // 78.459 and x + y = 73.827, so the uncut strip between them is 4.632 / √2 ≈ 3.3 units wide
      // and runs from lower left to upper right.
      moveTo(17.534f, 45.983f)
      curveTo(14.442f, 49.074f, 14.092f, 53.868f, 16.482f, 57.346f)
      lineTo(28.896f, 44.931f)
      curveTo(25.419f, 42.541f, 20.625f, 42.892f, 17.534f, 45.983f)
      close()
      // Disk around (23.85, 52.3). Its four anchors sit 8.63 units from the centre on each axis,
      // about 12.2 away. Both D shapes lie inside it and are covered twice, leaving a ring crossed
      // by the strip.
      moveTo(32.476f, 60.926f)
      curveTo(37.242f, 56.16f, 37.242f, 48.433f, 32.476f, 43.667f)
      curveTo(27.71f, 38.901f, 19.983f, 38.901f, 15.217f, 43.667f)
      curveTo(10.452f, 48.433f, 10.452f, 56.16f, 15.217f, 60.926f)
      curveTo(19.983f, 65.691f, 27.71f, 65.691f, 32.476f, 60.926f)
      close()
    }
      }.build()
    return noInternetCache!!
  }
