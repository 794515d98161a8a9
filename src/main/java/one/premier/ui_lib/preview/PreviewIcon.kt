/*
 * Builds a 24 by 24 dp vector image from two filled paths and caches it in a file-private
 * variable. The PreviewIcon getter builds the ImageVector on its first read and returns that same
 * stored instance on later reads.
 */
package one.premier.ui_lib.preview

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val PreviewIcon: ImageVector
    get() {
        // A non-null cache means the image was already built, so building is skipped.
        if (previewIcon != null) {
            return previewIcon!!
        }
        // The viewport matches the default size, so one path unit equals one dp at 24 dp. At any
        // other size the paths scale in proportion.
        previewIcon = ImageVector.Builder(
            name = "Bell02",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Because stroke is null, the stroke width, cap, join and miter settings here have no
            // visible effect; only the fill is drawn.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Coordinates are in viewport units, from 0 to 24 on each axis.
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
                // This inner subpath winds the opposite way to the outer one. Under NonZero
                // filling, the ring between them is filled and the area inside this subpath stays
                // empty.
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
            // A separate closed shape with the same fill. It lies below the first path, between y
            // 19.9 and 23.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                stroke = null,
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
        }.build()
        // The cache was assigned just above, so the non-null assertion holds here.
        return previewIcon!!
    }

/**
 * Backing storage for PreviewIcon. It starts as null and is assigned only inside the getter.
 */
private var previewIcon: ImageVector? = null
