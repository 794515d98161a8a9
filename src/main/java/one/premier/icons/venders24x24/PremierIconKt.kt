/*
 * Builds PremierIcon, a single filled right-pointing triangle, on the first read of
 * IconsVenders24X24.PremierIcon. It caches the result in premierIcon, so later reads skip the
 * builder and return the same instance.
 */
package one.premier.icons.venders24x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val IconsVenders24X24.PremierIcon: ImageVector
    get() {
        if (premierIcon != null) {
            return premierIcon!!
        }
        premierIcon = ImageVector.Builder(name = "PremierIcon", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFFF9F9F9)), strokeLineWidth = 0.0f, strokeLineCap =
                    Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
                    NonZero) {
                // Starts near the tip at (21, 12.5) and runs along the upper edge to the corner
                // near (4, 4). It then goes down the straight left side at x 4 and back along the
                // lower edge to the tip. Short curves round each corner.
                moveTo(20.946f, 12.277f)
                curveTo(20.87f, 12.102f, 20.694f, 11.927f, 20.419f, 11.793f)
                lineTo(5.385f, 4.167f)
                curveTo(4.627f, 3.777f, 4.0f, 4.093f, 4.0f, 4.867f)
                verticalLineTo(20.131f)
                curveTo(4.0f, 20.904f, 4.627f, 21.22f, 5.385f, 20.837f)
                lineTo(20.426f, 13.205f)
                curveTo(20.694f, 13.064f, 20.87f, 12.896f, 20.954f, 12.721f)
                curveTo(20.985f, 12.647f, 21.0f, 12.573f, 21.0f, 12.499f)
                curveTo(21.0f, 12.425f, 20.985f, 12.351f, 20.946f, 12.277f)
                close()
            }
        }
        .build()
        return premierIcon!!
    }

/**
 * Stays null until PremierIcon is first read.
 */
private var premierIcon: ImageVector? = null
