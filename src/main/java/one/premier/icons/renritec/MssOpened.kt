/*
 * Lazily builds a 24 by 24 vector and caches it in a private top-level variable, so later reads
 * return the same ImageVector. The first path is the same open back frame as in the Mss icon,
 * written with more decimal places. The second path is a solid rounded rectangle with no cut-out.
 * The shapes are written with the path DSL, where each call appends a node to the current path.
 */
package one.premier.icons.renritec

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val IconsRenritec.MssOpened: ImageVector
    get() {
        // Returns the stored instance on every read after the first.
        if (mssOpenedIcon != null) {
            return mssOpenedIcon!!
        }
        // The named arguments give a 24 dp default size over a 24 by 24 viewport, so one unit
        // equals one dp.
        mssOpenedIcon = ImageVector.Builder(
            name = "MssOpened",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Back frame: the outer edge spans x 0 to 18.2857 and y 2 to 16.4868, and the inner
            // edge is inset by 1.82857. Its right and bottom sides end short of the front box.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(1.82857f, 13.2023f)
                verticalLineTo(5.28446f)
                curveTo(1.82857f, 4.52199f, 2.4f, 3.93548f, 3.08571f, 3.93548f)
                horizontalLineTo(15.2f)
                curveTo(15.8857f, 3.93548f, 16.4571f, 4.52199f, 16.4571f, 5.28446f)
                verticalLineTo(6.34018f)
                horizontalLineTo(18.2857f)
                verticalLineTo(5.28446f)
                curveTo(18.2857f, 3.46628f, 16.9143f, 2.0f, 15.2f, 2.0f)
                horizontalLineTo(3.08571f)
                curveTo(1.37143f, 2.0f, 0.0f, 3.46628f, 0.0f, 5.28446f)
                verticalLineTo(13.2023f)
                curveTo(0.0f, 15.0205f, 1.37143f, 16.4868f, 3.08571f, 16.4868f)
                horizontalLineTo(4.17143f)
                verticalLineTo(14.5513f)
                horizontalLineTo(3.08571f)
                curveTo(2.4f, 14.5513f, 1.82857f, 13.9648f, 1.82857f, 13.2023f)
                close()
            }
            // Front box spanning 5.657 to 24 by 7.513 to 22. It has a single closed subpath, so
            // EvenOdd fills it solid. The corner radius is about 3.43, for example 24 − 20.5714.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(9.08121f, 7.5132f)
                curveTo(7.18766f, 7.5132f, 5.65714f, 9.04793f, 5.65714f, 10.9415f)
                curveTo(5.65714f, 13.4232f, 5.65714f, 16.3529f, 5.65714f, 18.5732f)
                curveTo(5.65714f, 20.4667f, 7.19217f, 22.0f, 9.08571f, 22.0f)
                curveTo(12.9143f, 22.0f, 16.7429f, 22.0f, 20.5714f, 22.0f)
                curveTo(22.465f, 22.0f, 24.0f, 20.465f, 24.0f, 18.5714f)
                verticalLineTo(10.9418f)
                curveTo(24.0f, 9.04822f, 22.4678f, 7.5132f, 20.5742f, 7.5132f)
                curveTo(16.8809f, 7.5132f, 12.2042f, 7.5132f, 9.08121f, 7.5132f)
                close()
            }
        }.build()
        // Non-null because it was assigned just above.
        return mssOpenedIcon!!
    }

/**
 * Backing cache; it is null until the first read.
 */
private var mssOpenedIcon: ImageVector? = null
