/*
 * Builds the Delete icon on [IconsEditor] as a 24 by 24 vector on first read and keeps it in a
 * file-private variable, so later reads return that same ImageVector. The getter checks the cache;
 * otherwise it assembles one filled path from two closed contours, stores the result via also, and
 * returns it.
 */
package one.premier.icons.editor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Null until Delete is first read. Only the also block below writes it, and nothing clears it.
 */
private var cachedDelete: ImageVector? = null
public val IconsEditor.Delete: ImageVector
    get() {
        // A cache hit returns at once and skips the path construction below.
        cachedDelete?.let {
            return it
        }
        // Default size is 24 dp by 24 dp over a 24 by 24 viewport, so one path unit draws as one
        // dp unless the caller scales it.
        return ImageVector.Builder("Delete", 24.dp, 24.dp, 24f, 24f).apply {
            // Both contours go into one path filled with EvenOdd. A point inside the inner contour
            // is enclosed by two boundaries, an even count, so it stays unfilled and shows as a
            // hole in the opaque fill.
            addPath(pathData = PathBuilder().apply {
                // The first closed contour spans x from about 1.32 to 23.0 and y from 3.0 to 21.0.
                moveTo(22.9599f, 6.75f)
                curveTo(22.9099f, 6.19f, 22.8099f, 5.67f, 22.5599f, 5.18f)
                curveTo(22.1799f, 4.43f, 21.5699f, 3.82f, 20.8199f, 3.44f)
                curveTo(20.3299f, 3.19f, 19.8099f, 3.09f, 19.2499f, 3.04f)
                curveTo(18.7099f, 3.0f, 18.0499f, 3.0f, 17.2399f, 3.0f)
                horizontalLineTo(9.49994f)
                curveTo(9.00994f, 3.0f, 8.57994f, 3.0f, 8.17994f, 3.12f)
                curveTo(7.81994f, 3.22f, 7.47994f, 3.39f, 7.18994f, 3.61f)
                curveTo(6.84994f, 3.87f, 6.58994f, 4.21f, 6.29994f, 4.6f)
                lineTo(1.91994f, 10.44f)
                lineTo(1.85994f, 10.51f)
                curveTo(1.66994f, 10.78f, 1.41994f, 11.1f, 1.31994f, 11.49f)
                curveTo(1.22994f, 11.82f, 1.22994f, 12.18f, 1.31994f, 12.51f)
                curveTo(1.41994f, 12.9f, 1.66994f, 13.23f, 1.85994f, 13.49f)
                lineTo(1.91994f, 13.56f)
                lineTo(6.29994f, 19.4f)
                curveTo(6.58994f, 19.79f, 6.84994f, 20.13f, 7.18994f, 20.39f)
                curveTo(7.47994f, 20.61f, 7.81994f, 20.78f, 8.17994f, 20.88f)
                curveTo(8.57994f, 21.0f, 9.00994f, 21.0f, 9.49994f, 21.0f)
                horizontalLineTo(17.2399f)
                curveTo(18.0499f, 21.0f, 18.7099f, 21.0f, 19.2499f, 20.96f)
                curveTo(19.8099f, 20.91f, 20.3299f, 20.81f, 20.8199f, 20.56f)
                curveTo(21.5699f, 20.18f, 22.1799f, 19.57f, 22.5599f, 18.82f)
                curveTo(22.8099f, 18.33f, 22.9099f, 17.81f, 22.9599f, 17.25f)
                curveTo(22.9999f, 16.71f, 22.9999f, 16.05f, 22.9999f, 15.24f)
                verticalLineTo(8.76f)
                curveTo(22.9999f, 7.95f, 22.9999f, 7.29f, 22.9599f, 6.75f)
                close()
                // The second contour lies wholly inside the first (x 9.9 to 18.1, y 7.9 to 16.1)
                // and is symmetric about (14, 12). For example, the inner corners at y 10.59 and
                // 13.41 sit 1.41 above and below it.
                moveTo(17.7099f, 14.29f)
                curveTo(18.0999f, 14.68f, 18.0999f, 15.32f, 17.7099f, 15.71f)
                curveTo(17.3199f, 16.1f, 16.6799f, 16.1f, 16.2899f, 15.71f)
                lineTo(13.9999f, 13.41f)
                lineTo(11.7099f, 15.71f)
                curveTo(11.3199f, 16.1f, 10.6799f, 16.1f, 10.2899f, 15.71f)
                curveTo(9.89994f, 15.32f, 9.89994f, 14.68f, 10.2899f, 14.29f)
                lineTo(12.5899f, 12.0f)
                lineTo(10.2899f, 9.71f)
                curveTo(9.89994f, 9.32f, 9.89994f, 8.68f, 10.2899f, 8.29f)
                curveTo(10.6799f, 7.9f, 11.3199f, 7.9f, 11.7099f, 8.29f)
                lineTo(13.9999f, 10.59f)
                lineTo(16.2899f, 8.29f)
                curveTo(16.6799f, 7.9f, 17.3199f, 7.9f, 17.7099f, 8.29f)
                curveTo(18.0999f, 8.68f, 18.0999f, 9.32f, 17.7099f, 9.71f)
                lineTo(15.4099f, 12.0f)
                lineTo(17.7099f, 14.29f)
                close()
            }.nodes, fill = SolidColor(Color(0xFFF9F9F9)), pathFillType = PathFillType.EvenOdd, name = "")
        }.build().also { cachedDelete = it }
    }
