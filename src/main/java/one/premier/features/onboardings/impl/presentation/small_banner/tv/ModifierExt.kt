/*
 * Draws a stroked rectangle just outside a composable's bounds, after its content, so the border
 * sits on top and does not cover the content's edges.
 */
package one.premier.features.onboardings.impl.presentation.small_banner.tv

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

fun Modifier.drawOutsideBorder(borderWidth: Dp, color: Color): Modifier {
    return this.then(
        Modifier.drawWithCache {
            onDrawWithContent {
                drawContent()
                val strokeWidthPx = borderWidth.toPx()

                // A stroke is centred on its path, so the path is pushed out by half the width.
                // For example, a 4px stroke on a path at -2 covers -4 to 0, fully outside the
                // bounds.
                val left = -strokeWidthPx / 2f
                val top = -strokeWidthPx / 2f
                val right = size.width + strokeWidthPx / 2f
                val bottom = size.height + strokeWidthPx / 2f

                drawRect(
                    color = color,
                    topLeft = Offset(left, top),
                    size = Size(right - left, bottom - top),
                    style = Stroke(width = strokeWidthPx)
                )
            }
        }
    )
}
