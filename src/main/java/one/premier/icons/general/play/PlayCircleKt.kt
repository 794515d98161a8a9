/*
 * Builds, on first use, a 24×24 play icon made of a ring with a rounded triangle inside, exposed
 * as an extension property on IconsGeneral. The getter caches the result in a private file-level
 * variable and returns that same instance on later reads. As a result, the builder runs only while
 * the cache is null.
 */
package one.premier.icons.general.play

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import one.premier.icons.general.IconsGeneral

/**
 * Null until the first read of PlayCircle, then set once and never cleared.
 */
private var playCircleIcon: ImageVector? = null

val IconsGeneral.PlayCircle: ImageVector
    get() {
        if (playCircleIcon != null) {
            return playCircleIcon!!
        }
        playCircleIcon = ImageVector.Builder(
            name = "PlayCircle",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Draws the ring as an outer circle of radius 11 and an inner circle of radius 9, both
            // centred on (12,12.002) and each drawn as four curves.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
            ) {
                moveTo(12.0f, 1.002f)
                curveTo(5.93f, 1.002f, 1.0f, 5.932f, 1.0f, 12.002f)
                curveTo(1.0f, 18.072f, 5.93f, 23.002f, 12.0f, 23.002f)
                curveTo(18.07f, 23.002f, 23.0f, 18.072f, 23.0f, 12.002f)
                curveTo(23.0f, 5.932f, 18.07f, 1.002f, 12.0f, 1.002f)
                close()
                // The inner circle winds opposite to the outer one. Under the default non-zero
                // fill rule its interior therefore has winding zero and stays empty, leaving a
                // 2-unit band.
                moveTo(12.0f, 21.002f)
                curveTo(7.04f, 21.002f, 3.0f, 16.962f, 3.0f, 12.002f)
                curveTo(3.0f, 7.042f, 7.04f, 3.002f, 12.0f, 3.002f)
                curveTo(16.96f, 3.002f, 21.0f, 7.042f, 21.0f, 12.002f)
                curveTo(21.0f, 16.962f, 16.96f, 21.002f, 12.0f, 21.002f)
                close()
            }
            // Draws the play triangle, with a flat left side at x=8.49 from about y=7 to y=17, a
            // rounded point near (17,12) and rounded corners.
            path(
                fill = SolidColor(Color(0xFFF9F9F9)),
            ) {
                moveTo(16.95f, 12.602f)
                curveTo(16.77f, 13.032f, 16.44f, 13.242f, 15.99f, 13.532f)
                lineTo(11.27f, 16.562f)
                curveTo(10.79f, 16.872f, 10.44f, 17.102f, 9.99f, 17.102f)
                horizontalLineTo(9.89f)
                curveTo(9.45f, 17.072f, 9.05f, 16.852f, 8.79f, 16.502f)
                curveTo(8.49f, 16.102f, 8.49f, 15.662f, 8.49f, 15.052f)
                verticalLineTo(8.982f)
                curveTo(8.49f, 8.372f, 8.49f, 7.932f, 8.79f, 7.532f)
                curveTo(9.06f, 7.182f, 9.45f, 6.962f, 9.89f, 6.932f)
                curveTo(10.41f, 6.902f, 10.76f, 7.132f, 11.27f, 7.462f)
                lineTo(15.99f, 10.492f)
                curveTo(16.44f, 10.792f, 16.77f, 11.002f, 16.95f, 11.432f)
                curveTo(17.11f, 11.802f, 17.11f, 12.232f, 16.95f, 12.602f)
                close()
            }
        }.build()
        return playCircleIcon!!
    }
