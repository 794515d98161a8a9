/*
 * Draws a zig-zag bolt outline in a 16-unit viewport as a stroked, unfilled ImageVector, exposed
 * as IconsGeneral.Zap. The build sits inside a Kotlin lazy delegate, so the builder runs on the
 * first read of zapLazy.value. Every read of the property then returns that stored vector.
 */
package one.premier.icons.general.zap

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import one.premier.icons.general.IconsGeneral

private val zapLazy: Lazy<ImageVector> = lazy {
    Builder(
        name = "Zap",
        defaultWidth = 16.0.dp,
        defaultHeight = 16.0.dp,
        viewportWidth = 16.0f,
        viewportHeight = 16.0f,
    ).apply {
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1.0f,
            stroke = SolidColor(Color(0xFFFCB80B)),
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.4f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero,
        ) {
            // With no current point, this relative move is measured from the origin, so it equals
            // moveTo(8.733333, 1.401933). The outline is point-symmetric about (8, 8): this start
            // and (7.266667, 14.598033) sum to (16, 16).
            moveToRelative(8.733333f, 1.401933f)
            lineTo(4.866667f, 8.147733f)
            lineTo(8.733267f, 8.147733f)
            lineTo(7.266667f, 14.598033f)
            lineTo(11.1333f, 7.852267f)
            lineTo(7.266667f, 7.852267f)
            lineTo(8.733333f, 1.401933f)
            close()
        }
    }.build()
}

public val IconsGeneral.Zap: ImageVector
    get() = zapLazy.value
