/*
 * Recolors Compose vector icons by rebuilding them path by path, swapping one solid fill color for
 * a tint. A composable wrapper remembers the result, so the rebuild runs only when its inputs
 * change.
 */
package one.premier.ui_core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPath

fun ImageVector.recolor(
    tintColor: Color,
    fromColor: Color = Color.White,
): ImageVector {
    // The new vector keeps the source's name, default size, viewport and mirroring, so it lays out
    // like the original.
    val builder = ImageVector.Builder(
        this.name,
        this.defaultWidth,
        this.defaultHeight,
        this.viewportWidth,
        this.viewportHeight,
        autoMirror = this.autoMirror,
    )

    // Only direct VectorPath children of the root are copied into the builder; nested groups are
    // not visited.
    this.root.forEach { root ->
        if (root is VectorPath) {
            // A fill is replaced only when it is a SolidColor equal to fromColor; gradients, null
            // fills and other colors keep their brush. For example, with the default white, a
            // white path turns tintColor while a black one stays black. Strokes are never
            // recolored.
            val brush = if ((root.fill as? SolidColor)?.value == fromColor) {
                SolidColor(tintColor)
            } else {
                root.fill
            }
            builder.addPath(
                pathData = root.pathData,
                pathFillType = root.pathFillType,
                name = root.name,
                fill = brush,
                fillAlpha = root.fillAlpha,
                stroke = root.stroke,
                strokeAlpha = root.strokeAlpha,
                strokeLineWidth = root.strokeLineWidth,
                strokeLineCap = root.strokeLineCap,
                strokeLineJoin = root.strokeLineJoin,
                strokeLineMiter = root.strokeLineMiter,
                trimPathStart = root.trimPathStart,
                trimPathEnd = root.trimPathEnd,
                trimPathOffset = root.trimPathOffset,
            )
        }
    }

    return builder.build()
}

/**
 * The remember call is keyed on the icon and both colors, so the vector is rebuilt only when one
 * of them changes.
 */
@Composable
fun rememberRecoloredIcon(
    icon: ImageVector,
    tintColor: Color,
    fromColor: Color = Color.White,
): ImageVector = remember(
    icon,
    tintColor,
    fromColor,
) {
    icon.recolor(
        tintColor = tintColor,
        fromColor = fromColor,
    )
}
