/*
 * Builds the Imdb logo as a Compose ImageVector the first time the property is read, and keeps it
 * in a file-private cache so later reads get the same instance. The getter checks the cache first.
 * On a miss it feeds four filled paths into ImageVector.Builder, builds the vector, and stores the
 * result through also before returning it. All four paths share one solid fill, have no stroke and
 * use NonZero filling.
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
private var cachedImdb: ImageVector? = null
/**
 * Because this extends the IconsSocialLogos object, callers reach it as IconsSocialLogos.Imdb or,
 * through the Icons extension, as Icons.SocialLogos.Imdb.
 */
val IconsSocialLogos.Imdb: ImageVector
  get() {
    // Kotlin cannot smart-cast a mutable top-level var, so the cache is copied into a local val
    // and the null check narrows that copy.
    val cached = cachedImdb
    if (cached != null) {
      return cached
    }

    // The 44 by 24 viewport matches the 44 by 24 dp default size, so one path unit is 1 dp when
    // the icon is drawn at its default size.
    return ImageVector.Builder(
      name = "Imdb",
      defaultWidth = 44.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 44f,
      viewportHeight = 24f,
    ).apply {
      // This path is a closed rectangle from x 2 to 6.142 and y 4.241 to 20. Since stroke is null,
      // the stroke width, cap, join and miter arguments have no visible effect here or in the
      // other paths.
      addPath(
        pathData = PathBuilder().apply {
          moveTo(2f, 4.241f)
          horizontalLineTo(6.142f)
          verticalLineTo(20f)
          horizontalLineTo(2f)
          verticalLineTo(4.241f)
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
        pathData = PathBuilder().apply {
          // Some curveTo calls in this outline have every point on one line and so draw straight
          // edges. For example, the third curve stays on y = 4.137 while x goes from 12.878 to
          // 7.508.
          moveTo(13.967f, 11.5f)
          curveTo(13.611f, 9.098f, 13.413f, 7.763f, 13.375f, 7.496f)
          curveTo(13.201f, 6.211f, 13.036f, 5.092f, 12.878f, 4.137f)
          curveTo(12.519f, 4.137f, 10.731f, 4.137f, 7.508f, 4.137f)
          verticalLineTo(19.897f)
          horizontalLineTo(11.136f)
          lineTo(11.149f, 9.491f)
          lineTo(12.676f, 19.897f)
          horizontalLineTo(15.26f)
          lineTo(16.707f, 9.259f)
          lineTo(16.721f, 19.897f)
          horizontalLineTo(20.337f)
          verticalLineTo(4.137f)
          horizontalLineTo(14.927f)
          lineTo(13.967f, 11.5f)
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
        pathData = PathBuilder().apply {
          // This path holds two contours. The inner one, starting here, runs down near x 27.2 and
          // back up at x 25.938. The outer one, starting at 29.045, 19.736, runs up its right side
          // and down at x 21.801. Under NonZero their opposite directions cancel inside, leaving
          // the inner area unfilled; reversing either contour would fill it.
          moveTo(27.175f, 7.416f)
          curveTo(27.22f, 7.617f, 27.244f, 8.072f, 27.244f, 8.785f)
          // All points lie on x = 27.244, so this is a straight vertical edge from y 8.785 to
          // 14.895.
          curveTo(27.244f, 9.396f, 27.244f, 14.284f, 27.244f, 14.895f)
          curveTo(27.244f, 15.943f, 27.175f, 16.586f, 27.038f, 16.823f)
          curveTo(26.9f, 17.06f, 26.533f, 17.177f, 25.938f, 17.177f)
          curveTo(25.938f, 16.143f, 25.938f, 7.867f, 25.938f, 6.832f)
          curveTo(26.39f, 6.832f, 26.697f, 6.88f, 26.861f, 6.973f)
          curveTo(27.024f, 7.067f, 27.129f, 7.215f, 27.175f, 7.416f)
          close()
          moveTo(29.045f, 19.736f)
          curveTo(29.538f, 19.629f, 29.952f, 19.441f, 30.288f, 19.173f)
          curveTo(30.623f, 18.903f, 30.858f, 18.531f, 30.992f, 18.055f)
          curveTo(31.128f, 17.579f, 31.207f, 16.634f, 31.207f, 15.221f)
          curveTo(31.207f, 14.669f, 31.207f, 10.241f, 31.207f, 9.687f)
          curveTo(31.207f, 8.196f, 31.148f, 7.197f, 31.057f, 6.689f)
          curveTo(30.964f, 6.18f, 30.735f, 5.718f, 30.367f, 5.304f)
          curveTo(29.998f, 4.889f, 29.461f, 4.591f, 28.755f, 4.41f)
          curveTo(28.048f, 4.229f, 26.895f, 4.137f, 24.89f, 4.137f)
          curveTo(24.684f, 4.137f, 23.655f, 4.137f, 21.801f, 4.137f)
          verticalLineTo(19.897f)
          horizontalLineTo(26.818f)
          curveTo(27.974f, 19.861f, 28.717f, 19.808f, 29.045f, 19.736f)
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
        pathData = PathBuilder().apply {
          // Again there are two contours with opposite directions. The inner one here moves left
          // along its bottom and up at x 36.608. The outer one, from 32.618, 19.759, moves right
          // along its bottom and up at x 42. As a result NonZero leaves the inner area as a hole.
          moveTo(37.889f, 17.381f)
          curveTo(37.813f, 17.581f, 37.479f, 17.682f, 37.227f, 17.682f)
          curveTo(36.98f, 17.682f, 36.816f, 17.586f, 36.732f, 17.391f)
          curveTo(36.649f, 17.197f, 36.608f, 16.755f, 36.608f, 16.062f)
          curveTo(36.608f, 15.646f, 36.608f, 12.314f, 36.608f, 11.897f)
          curveTo(36.608f, 11.179f, 36.644f, 10.732f, 36.718f, 10.553f)
          curveTo(36.79f, 10.376f, 36.95f, 10.287f, 37.197f, 10.287f)
          curveTo(37.449f, 10.287f, 37.788f, 10.388f, 37.875f, 10.592f)
          curveTo(37.961f, 10.795f, 38.005f, 11.231f, 38.005f, 11.897f)
          curveTo(38.005f, 12.166f, 38.005f, 13.512f, 38.005f, 15.936f)
          curveTo(37.978f, 16.765f, 37.94f, 17.247f, 37.889f, 17.381f)
          close()
          moveTo(32.618f, 19.759f)
          horizontalLineTo(36.347f)
          curveTo(36.502f, 19.157f, 36.587f, 18.823f, 36.604f, 18.755f)
          curveTo(36.942f, 19.159f, 37.313f, 19.462f, 37.721f, 19.663f)
          curveTo(38.126f, 19.865f, 38.734f, 19.966f, 39.204f, 19.966f)
          curveTo(39.858f, 19.966f, 40.423f, 19.796f, 40.899f, 19.456f)
          curveTo(41.375f, 19.117f, 41.678f, 18.715f, 41.807f, 18.253f)
          curveTo(41.936f, 17.79f, 42.0f, 17.087f, 42.0f, 16.141f)
          curveTo(42.0f, 15.699f, 42.0f, 12.162f, 42.0f, 11.719f)
          curveTo(42.0f, 10.769f, 41.978f, 10.148f, 41.936f, 9.856f)
          curveTo(41.893f, 9.564f, 41.766f, 9.267f, 41.555f, 8.963f)
          curveTo(41.343f, 8.659f, 41.035f, 8.423f, 40.632f, 8.255f)
          curveTo(40.229f, 8.086f, 39.754f, 8.002f, 39.206f, 8.002f)
          curveTo(38.729f, 8.002f, 38.119f, 8.096f, 37.713f, 8.281f)
          curveTo(37.307f, 8.467f, 36.938f, 8.749f, 36.608f, 9.127f)
          // These points are collinear on x = 36.608, so the curve is a straight run from y 9.127
          // up to 4.0.
          curveTo(36.608f, 8.785f, 36.608f, 7.077f, 36.608f, 4.0f)
          horizontalLineTo(32.618f)
          verticalLineTo(19.759f)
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
    }.build().also {
      // The built vector is stored before it is returned, so later reads take it from the cache
      // instead of rebuilding all four paths.
      cachedImdb = it
    }
  }
