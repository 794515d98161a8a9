/*
 * Builds the outline user figure for IconsGeneral.User on first read and caches it in userIcon, so
 * later reads return that same instance. All three contours share one EvenOdd path, so overlapping
 * areas cancel and leave bands 2 units wide.
 */
package one.premier.icons.users.user

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

public val IconsGeneral.User: ImageVector
    get() {
        if (userIcon != null) {
            return userIcon!!
        }
        // The positional arguments are defaultWidth, defaultHeight, viewportWidth and
        // viewportHeight, so at default size one viewport unit maps to one dp. The vector's name
        // is Profile.
        userIcon = ImageVector.Builder(name = "Profile", 24.dp, 24.dp, 24.0f,
                24.0f).apply {
            path(fill = SolidColor(Color(0xFFF9F9F9)), pathFillType = EvenOdd) {
                // Inner head circle of radius 3 around (12, 7). It lies inside the radius-5 circle
                // below, so EvenOdd cuts it out and leaves a ring 5 - 3 = 2 units wide.
                moveTo(9.0f, 7.0f)
                curveTo(9.0f, 5.343f, 10.343f, 4.0f, 12.0f, 4.0f)
                curveTo(13.657f, 4.0f, 15.0f, 5.343f, 15.0f, 7.0f)
                curveTo(15.0f, 8.657f, 13.657f, 10.0f, 12.0f, 10.0f)
                curveTo(10.343f, 10.0f, 9.0f, 8.657f, 9.0f, 7.0f)
                close()
                moveTo(12.0f, 2.0f)
                curveTo(9.239f, 2.0f, 7.0f, 4.239f, 7.0f, 7.0f)
                curveTo(7.0f, 9.762f, 9.239f, 12.0f, 12.0f, 12.0f)
                curveTo(14.761f, 12.0f, 17.0f, 9.762f, 17.0f, 7.0f)
                curveTo(17.0f, 4.239f, 14.761f, 2.0f, 12.0f, 2.0f)
                close()
                // Shoulders: the inner arc tops out at y 16 and the outer edge at y 14, giving a
                // band 2 units thick. Both ends are rounded by unit-radius caps centered at (4,
                // 21) and (20, 21).
                moveTo(5.0f, 21.0f)
                curveTo(5.0f, 18.123f, 7.046f, 16.0f, 9.333f, 16.0f)
                horizontalLineTo(14.667f)
                curveTo(16.954f, 16.0f, 19.0f, 18.123f, 19.0f, 21.0f)
                curveTo(19.0f, 21.552f, 19.448f, 22.0f, 20.0f, 22.0f)
                curveTo(20.552f, 22.0f, 21.0f, 21.552f, 21.0f, 21.0f)
                curveTo(21.0f, 17.247f, 18.273f, 14.0f, 14.667f, 14.0f)
                horizontalLineTo(9.333f)
                curveTo(5.727f, 14.0f, 3.0f, 17.247f, 3.0f, 21.0f)
                curveTo(3.0f, 21.552f, 3.448f, 22.0f, 4.0f, 22.0f)
                curveTo(4.552f, 22.0f, 5.0f, 21.552f, 5.0f, 21.0f)
                close()
            }
        }
        .build()
        return userIcon!!
    }

private var userIcon: ImageVector? = null
