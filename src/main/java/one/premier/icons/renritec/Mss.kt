/*
 * Lazily builds a 24 by 24 vector made of two filled shapes, then caches it in a private top-level
 * variable so every read after the first returns the same ImageVector. The first shape is an open,
 * rounded frame at the upper left. The second is a rounded rectangle outline at the lower right.
 * The frame stops short of the rectangle, which leaves a visible gap where the two would meet.
 */
package one.premier.icons.renritec

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

public val IconsRenritec.Mss: ImageVector
    get() {
        // A non-null cache means the icon is already built, so building is skipped.
        if (mssIcon != null) {
            return mssIcon!!
        }
        // The viewport matches the 24 dp default size, so one path unit equals one dp.
        mssIcon = ImageVector.Builder("Mss", 24.dp, 24.dp, 24f, 24f).apply {
            // Back frame: the outer edge spans x 0 to 18.286 and y 2 to 16.487, and the inner edge
            // is inset by 1.829. The right side ends at y 6.34, 1.173 units above the front box's
            // top at 7.513. The bottom ends at x 4.171, 1.486 units left of the front box's left
            // edge at 5.657.
            addPath(
                pathData = PathBuilder().moveTo(1.829f, 13.202f).verticalLineTo(5.284f).curveTo(
                    1.829f,
                    4.522f,
                    2.4f,
                    3.935f,
                    3.086f,
                    3.935f,
                ).horizontalLineTo(15.2f).curveTo(15.886f, 3.935f, 16.457f, 4.522f, 16.457f, 5.284f)
                    .verticalLineTo(6.34f).horizontalLineTo(18.286f).verticalLineTo(5.284f)
                    .curveTo(18.286f, 3.466f, 16.914f, 2f, 15.2f, 2f)
                    .horizontalLineTo(3.086f).curveTo(1.371f, 2f, 0f, 3.466f, 0f, 5.284f)
                    .verticalLineTo(13.202f).curveTo(0f, 15.021f, 1.371f, 16.487f, 3.086f, 16.487f)
                    .horizontalLineTo(4.171f).verticalLineTo(14.551f).horizontalLineTo(3.086f)
                    .curveTo(2.4f, 14.551f, 1.829f, 13.965f, 1.829f, 13.202f)
                    .close().nodes,
                fill = SolidColor(Color(0xFFF9F9F9)),
                pathFillType = PathFillType.EvenOdd,
            )
            // The front box is two subpaths: the outer one spans 5.657 to 24 by 7.513 to 22, and
            // the inner one spans 7.486 to 22.171 by 9.449 to 20.006. With EvenOdd, the area
            // inside both is left unfilled, so only a ring about 1.83 units wide is painted.
            addPath(
                pathData = PathBuilder().moveTo(21.829f, 7.513f).horizontalLineTo(7.829f).curveTo(
                    6.629f,
                    7.513f,
                    5.657f,
                    8.51f,
                    5.657f,
                    9.801f,
                ).verticalLineTo(19.713f).curveTo(
                    5.657f,
                    20.944f,
                    6.629f,
                    22f,
                    7.829f,
                    22f,
                ).horizontalLineTo(21.829f).curveTo(
                    23.029f,
                    22f,
                    24f,
                    21.003f,
                    24f,
                    19.713f,
                ).verticalLineTo(9.801f).curveTo(24f, 8.569f, 23.029f, 7.513f, 21.829f, 7.513f)
                    .close().moveTo(22.171f, 19.654f).curveTo(22.171f, 19.83f, 22f, 20.006f, 21.829f, 20.006f)
                    .horizontalLineTo(7.829f).curveTo(7.657f, 20.006f, 7.486f, 19.83f, 7.486f, 19.654f)
                    .verticalLineTo(9.801f).curveTo(7.486f, 9.625f, 7.657f, 9.449f, 7.829f, 9.449f)
                    .horizontalLineTo(21.829f).curveTo(22f, 9.449f, 22.171f, 9.625f, 22.171f, 9.801f)
                    .verticalLineTo(19.713f).verticalLineTo(19.654f).close().nodes,
                fill = SolidColor(Color(0xFFF9F9F9)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()
        // Non-null here because it was assigned just above.
        return mssIcon!!
    }

/**
 * Backing cache; it stays null until the first read of the getter.
 */
private var mssIcon: ImageVector? = null
