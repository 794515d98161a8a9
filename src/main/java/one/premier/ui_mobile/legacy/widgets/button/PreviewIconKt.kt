/*
 * Builds a 24 by 24 vector icon from two filled paths for previews and caches it. The path data is
 * turned into an ImageVector once, and every later read of previewIcon returns that same object.
 * The getter checks the private cache first; on a miss it builds the icon, stores it through
 * `also` and returns it.
 */
@file:JvmName("PreviewIconKt")

package one.premier.ui_mobile.legacy.widgets.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until previewIcon is first read; afterwards it holds the built icon and nothing here resets
 * it.
 */
private var cachedIcon: ImageVector? = null

val previewIcon: ImageVector
    get() {
        // A cache hit returns early and skips rebuilding both paths.
        cachedIcon?.let { return it }

        // Viewport and default size are both 24, so one path unit equals one dp at the default
        // size; drawn at 48dp, each unit scales to 2dp.
        return ImageVector.Builder(
            name = "Bell02",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Fill only: stroke is null, so the stroke width, cap, join and miter arguments have
            // no visible effect.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(20.5f, 14.1f)
                curveTo(19.5f, 12.5f, 19.0f, 10.4f, 19.0f, 8.0f)
                curveTo(19.0f, 6.1f, 18.3f, 4.4f, 17.0f, 3.0f)
                curveTo(15.7f, 1.7f, 13.9f, 1.0f, 12.0f, 1.0f)
                curveTo(10.1f, 1.0f, 8.4f, 1.7f, 7.0f, 3.0f)
                curveTo(5.7f, 4.4f, 5.0f, 6.1f, 5.0f, 8.0f)
                curveTo(5.0f, 10.4f, 4.5f, 12.5f, 3.5f, 14.1f)
                curveTo(2.4f, 15.8f, 2.2f, 16.1f, 2.3f, 16.6f)
                curveTo(2.3f, 17.1f, 2.5f, 17.4f, 2.9f, 17.7f)
                curveTo(3.3f, 18.0f, 3.7f, 18.0f, 5.4f, 18.0f)
                horizontalLineTo(18.6f)
                curveTo(20.3f, 18.0f, 20.7f, 18.0f, 21.1f, 17.7f)
                curveTo(21.5f, 17.4f, 21.7f, 17.1f, 21.7f, 16.6f)
                curveTo(21.8f, 16.1f, 21.6f, 15.8f, 20.5f, 14.1f)
                close()
                // This second subpath sits inside the first and runs the opposite way round. Under
                // NonZero fill the windings cancel inside it, so that region stays empty and the
                // first path renders as an outline.
                moveTo(4.7f, 16.0f)
                curveTo(4.9f, 15.7f, 5.1f, 15.4f, 5.2f, 15.1f)
                curveTo(6.4f, 13.2f, 7.0f, 10.8f, 7.0f, 8.0f)
                curveTo(7.0f, 6.7f, 7.5f, 5.4f, 8.5f, 4.5f)
                curveTo(9.4f, 3.5f, 10.7f, 3.0f, 12.0f, 3.0f)
                curveTo(13.3f, 3.0f, 14.6f, 3.5f, 15.5f, 4.5f)
                curveTo(16.5f, 5.4f, 17.0f, 6.7f, 17.0f, 8.0f)
                curveTo(17.0f, 10.8f, 17.6f, 13.2f, 18.8f, 15.1f)
                curveTo(19.0f, 15.4f, 19.2f, 15.7f, 19.3f, 16.0f)
                horizontalLineTo(4.7f)
                close()
            }
            // A separate path with the same fill settings, drawn as one closed shape below the
            // first, spanning y from about 19.8 to 23.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(14.0f, 20.2f)
                curveTo(12.9f, 21.2f, 11.1f, 21.2f, 10.0f, 20.2f)
                curveTo(9.6f, 19.8f, 8.9f, 19.9f, 8.6f, 20.3f)
                curveTo(8.2f, 20.7f, 8.3f, 21.3f, 8.7f, 21.7f)
                curveTo(9.6f, 22.6f, 10.8f, 23.0f, 12.0f, 23.0f)
                curveTo(13.2f, 23.0f, 14.4f, 22.6f, 15.3f, 21.8f)
                curveTo(15.7f, 21.4f, 15.8f, 20.8f, 15.4f, 20.4f)
                curveTo(15.0f, 19.9f, 14.4f, 19.9f, 14.0f, 20.2f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
