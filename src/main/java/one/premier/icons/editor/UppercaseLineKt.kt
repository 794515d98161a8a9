/*
 * Builds the UppercaseLine icon on [IconsEditor] with the same cache-on-first-read pattern: a
 * nullable file-private variable is checked, and if it is empty a 24 by 24 vector is built, stored
 * and returned. Its one path is only stroked, 2 units wide in opaque white, with no fill set.
 */
package one.premier.icons.editor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var cachedUppercaseLine: ImageVector? = null
public val IconsEditor.UppercaseLine: ImageVector
    get() {
        cachedUppercaseLine?.let {
            return it
        }
        return ImageVector.Builder("UppercaseLine", 24.dp, 24.dp, 24f, 24f).apply {
            addPath(pathData = PathBuilder().apply {
                // This is an open horizontal bar at y 21.5. Its ends, x 7.18651 and 16.8135, match
                // the x of the outline's two vertical sides below.
                moveTo(7.18651f, 21.5f)
                horizontalLineTo(16.8135f)
                // moveTo lifts the pen, so no segment joins the bar to this closed outline. The
                // Round caps affect only the bar's two ends, since a closed contour has no ends.
                moveTo(3.12979f, 11.7868f)
                lineTo(11.5939f, 2.67239f)
                curveTo(11.8074f, 2.44254f, 12.1926f, 2.44254f, 12.4061f, 2.67239f)
                lineTo(20.8702f, 11.7868f)
                curveTo(21.1676f, 12.107f, 20.9211f, 12.6017f, 20.4641f, 12.6017f)
                horizontalLineTo(17.3483f)
                curveTo(17.0529f, 12.6017f, 16.8135f, 12.8227f, 16.8135f, 13.0953f)
                verticalLineTo(17.5381f)
                curveTo(16.8135f, 17.8108f, 16.574f, 18.0318f, 16.2787f, 18.0318f)
                horizontalLineTo(7.72134f)
                curveTo(7.42596f, 18.0318f, 7.18651f, 17.8108f, 7.18651f, 17.5381f)
                verticalLineTo(13.0953f)
                curveTo(7.18651f, 12.8227f, 6.94706f, 12.6017f, 6.65168f, 12.6017f)
                horizontalLineTo(3.53587f)
                curveTo(3.07893f, 12.6017f, 2.83242f, 12.107f, 3.12979f, 11.7868f)
                close()
            }.nodes, name = "", stroke = SolidColor(Color(0xFFFFFFFF)), strokeAlpha = 1.0f, strokeLineWidth = 2.0f,
            strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero)
        }.build().also { cachedUppercaseLine = it }
    }
