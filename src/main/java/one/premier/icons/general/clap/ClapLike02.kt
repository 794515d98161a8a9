/*
 * Builds and caches a 24 by 24 vector icon made of two separately filled paths that share the same
 * opaque fill. The first read of the extension property constructs the ImageVector, and later
 * reads return the stored instance. The first path is a narrow rounded bar on the left. The second
 * is one closed silhouette with no inner contour, so it draws fully solid rather than as an
 * outline.
 */
package one.premier.icons.general.clap

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

/**
 * Holds this file's icon, separate from the cache variables in other icon files. It starts as null
 * and is assigned once, on first access.
 */
private var cachedIcon: ImageVector? = null

public val IconsGeneral.ClapLike02: ImageVector
    get() {
        // Skips rebuilding once the icon exists, so each read after the first costs only a null
        // check.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "ClapLike02",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The bar is its own path, from x 1.204 to 3.004 and y 10.762 to 21.102. Its ends are
            // rounded with 0.9-unit curves.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(2.104f, 10.762f)
                curveTo(1.604f, 10.762f, 1.204f, 11.162f, 1.204f, 11.662f)
                verticalLineTo(20.202f)
                curveTo(1.204f, 20.702f, 1.604f, 21.102f, 2.104f, 21.102f)
                curveTo(2.604f, 21.102f, 3.004f, 20.702f, 3.004f, 20.202f)
                verticalLineTo(11.662f)
                curveTo(3.004f, 11.162f, 2.604f, 10.762f, 2.104f, 10.762f)
                close()
            }
            // Because this path has only one contour, NonZero fill covers its whole interior. No
            // ring is cut out of it.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(23.004f, 14.222f)
                curveTo(23.004f, 13.512f, 22.804f, 12.892f, 22.434f, 12.412f)
                curveTo(22.874f, 11.672f, 22.854f, 11.012f, 22.824f, 10.742f)
                curveTo(22.794f, 9.692f, 22.064f, 8.202f, 20.154f, 8.202f)
                lineTo(15.824f, 8.062f)
                curveTo(16.024f, 7.102f, 16.154f, 6.402f, 16.204f, 5.742f)
                curveTo(16.314f, 3.982f, 15.774f, 3.052f, 14.214f, 2.312f)
                curveTo(12.244f, 1.382f, 11.014f, 2.632f, 8.974f, 4.702f)
                curveTo(8.394f, 5.292f, 7.724f, 5.972f, 6.904f, 6.742f)
                curveTo(5.144f, 8.412f, 4.824f, 9.712f, 4.824f, 11.662f)
                verticalLineTo(17.642f)
                curveTo(4.824f, 20.682f, 7.044f, 22.812f, 10.234f, 22.812f)
                horizontalLineTo(18.344f)
                curveTo(19.924f, 22.812f, 21.014f, 21.862f, 21.384f, 20.912f)
                curveTo(21.554f, 20.492f, 21.584f, 20.052f, 21.494f, 19.662f)
                curveTo(22.174f, 19.122f, 22.484f, 18.472f, 22.484f, 17.642f)
                curveTo(22.484f, 17.242f, 22.484f, 16.682f, 22.214f, 16.132f)
                curveTo(22.714f, 15.632f, 23.024f, 14.932f, 23.024f, 14.232f)
                // The preceding curve ends at (23.024, 14.232), so this short segment returns to
                // the start point (23.004, 14.222) before close().
                lineTo(23.004f, 14.222f)
                close()
            }
        }.build()
        // cachedIcon was assigned just above, so the non-null assertion always holds here.
        return cachedIcon!!
    }
