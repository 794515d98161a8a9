/*
 * Builds the 80-by-80 alert image for IconsModal3D on first access, caches it in a private
 * file-level variable and returns the cached ImageVector after that. The image is two filled paths
 * drawn in order: a rounded-square backdrop, then a dark glyph painted over it.
 */
package one.premier.icons.modal3d

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val IconsModal3D.Alert: ImageVector
    get() {
        if (alertCache != null) {
            return alertCache!!
        }
        // Viewport and default size are both 80, so path coordinates equal dp at the default size.
        alertCache = Builder(
            name = "Alert",
            defaultWidth = 80.0.dp,
            defaultHeight = 80.0.dp,
            viewportWidth = 80.0f,
            viewportHeight = 80.0f,
        ).apply {
            // Backdrop: each straight edge stops 12 units short of a corner, and a clockwise arc
            // of radius 12 closes the gap.
            path(
                fill = SolidColor(Color(0xFFFDDD2D)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                pathFillType = NonZero,
            ) {
                moveTo(12.0f, 0.0f)
                lineTo(68.0f, 0.0f)
                // For example, this arc runs from (68, 0) to (80, 12) to round the top-right
                // corner. Sweep true makes it bulge outward.
                arcTo(12.0f, 12.0f, 0.0f, false, true, 80.0f, 12.0f)
                lineTo(80.0f, 68.0f)
                arcTo(12.0f, 12.0f, 0.0f, false, true, 68.0f, 80.0f)
                lineTo(12.0f, 80.0f)
                arcTo(12.0f, 12.0f, 0.0f, false, true, 0.0f, 68.0f)
                lineTo(0.0f, 12.0f)
                arcTo(12.0f, 12.0f, 0.0f, false, true, 12.0f, 0.0f)
                close()
            }
            // A single fill covers both subpaths below; they don't overlap, so NonZero fills each
            // one solid.
            path(
                fill = SolidColor(Color(0xFF141414)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                pathFillType = NonZero,
            ) {
                // First subpath: a bar with rounded ends spanning y 10.955 to 51.684. It is wider
                // at the top (about 32.5 to 47.1) than at the bottom (about 35.5 to 44.2).
                moveTo(35.523f, 47.829f)
                lineTo(32.509f, 18.983f)
                curveTo(32.061f, 14.691f, 35.426f, 10.955f, 39.743f, 10.955f)
                horizontalLineTo(39.905f)
                curveTo(44.217f, 10.955f, 47.582f, 14.687f, 47.139f, 18.977f)
                lineTo(44.154f, 47.825f)
                curveTo(43.928f, 50.018f, 42.08f, 51.684f, 39.877f, 51.684f)
                horizontalLineTo(39.798f)
                curveTo(37.595f, 51.684f, 35.749f, 50.02f, 35.521f, 47.831f)
                lineTo(35.523f, 47.829f)
                close()
                // Second subpath, a separate closed contour within the same path: a near-circular
                // dot 13.4 units across (33.16 to 46.566), about 4 units below the bar.
                moveTo(33.16f, 62.409f)
                verticalLineTo(62.275f)
                curveTo(33.16f, 58.61f, 36.132f, 55.639f, 39.796f, 55.639f)
                horizontalLineTo(39.931f)
                curveTo(43.595f, 55.639f, 46.566f, 58.61f, 46.566f, 62.275f)
                verticalLineTo(62.409f)
                curveTo(46.566f, 66.074f, 43.595f, 69.045f, 39.931f, 69.045f)
                horizontalLineTo(39.796f)
                curveTo(36.132f, 69.045f, 33.16f, 66.074f, 33.16f, 62.409f)
                close()
            }
        }.build()
        return alertCache!!
    }

/**
 * Holds the built Alert vector; null only before the first read.
 */
private var alertCache: ImageVector? = null
