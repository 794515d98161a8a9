/*
 * Builds a 24 by 24 user figure as a Compose ImageVector the first time IconsUsers.User01 is read,
 * and keeps it in a file-private field. The getter checks that field first, so the build runs once
 * and later reads return the same instance. The figure is two filled closed paths in one opaque
 * color: a rounded block across the lower part and a circle above it.
 */
package one.premier.icons.users.user

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.users.IconsUsers

/**
 * Reads through user01Icon. Each !! is reached only after the field has passed a null check or has
 * just been assigned.
 */
public val IconsUsers.User01: ImageVector
    get() {
        if (user01Icon != null) {
            return user01Icon!!
        }
        user01Icon = ImageVector.Builder(name = "User01", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Lower block spanning x 3 to 21 and y 14.5 to 22, with curved shoulders at the top
            // and rounded corners at the bottom. No stroke brush is passed, so only the fill
            // paints.
            path(fill = SolidColor(Color(0xFFF9F9F9)), strokeLineWidth = 0.0f, strokeLineCap =
                    Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
                    EvenOdd) {
                moveTo(8.786f, 14.5f)
                curveTo(10.929f, 14.5f, 13.071f, 14.5f, 15.214f, 14.5f)
                curveTo(15.941f, 14.5f, 16.436f, 14.5f, 16.868f, 14.576f)
                curveTo(18.938f, 14.941f, 20.559f, 16.562f, 20.924f, 18.632f)
                curveTo(21.0f, 19.064f, 21.0f, 19.559f, 21.0f, 20.286f)
                curveTo(21.0f, 20.444f, 21.005f, 20.604f, 20.977f, 20.76f)
                curveTo(20.868f, 21.382f, 20.381f, 21.868f, 19.76f, 21.977f)
                curveTo(19.624f, 22.001f, 19.481f, 22.0f, 19.409f, 22.0f)
                curveTo(14.47f, 21.974f, 9.53f, 21.974f, 4.59f, 22.0f)
                curveTo(4.519f, 22.0f, 4.376f, 22.001f, 4.239f, 21.977f)
                curveTo(3.618f, 21.868f, 3.132f, 21.382f, 3.023f, 20.76f)
                curveTo(2.995f, 20.604f, 3.0f, 20.444f, 3.0f, 20.286f)
                curveTo(3.0f, 19.559f, 3.0f, 19.064f, 3.076f, 18.632f)
                curveTo(3.441f, 16.562f, 5.062f, 14.941f, 7.132f, 14.576f)
                curveTo(7.564f, 14.5f, 8.059f, 14.5f, 8.786f, 14.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFFF9F9F9)), strokeLineWidth = 0.0f, strokeLineCap =
                    Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
                    EvenOdd) {
                // Head: four curves through (6.5, 7.5), (12, 2), (17.5, 7.5) and (12, 13)
                // approximate a circle of radius 5.5 around (12, 7.5).
                moveTo(6.5f, 7.5f)
                curveTo(6.5f, 4.462f, 8.962f, 2.0f, 12.0f, 2.0f)
                curveTo(15.037f, 2.0f, 17.5f, 4.462f, 17.5f, 7.5f)
                curveTo(17.5f, 10.538f, 15.037f, 13.0f, 12.0f, 13.0f)
                curveTo(8.962f, 13.0f, 6.5f, 10.538f, 6.5f, 7.5f)
                close()
            }
        }
        .build()
        return user01Icon!!
    }

/**
 * Cache for the built vector. It stays null until User01 is first read.
 */
private var user01Icon: ImageVector? = null
