/*
 * Draws one of several decorations into a Compose drawing scope, chosen by mode: a left-edge
 * vertical bar, a top or bottom horizontal line, an outline around content, or a rounded progress
 * fill. The caller must pass the scope type the chosen mode casts to: CacheDrawScope for 2,
 * ContentDrawScope for 3, DrawScope for all others. Mode 2 converts the width from dp once and
 * registers a content-draw hook that delegates to a mode 3 instance.
 */
package valvovia

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Rounding

class DecorationDrawer(
    val mode: Int,
    val color: Color,
    val dimen: Float,
) : (Any?) -> Any {

    override fun invoke(scope: Any?): Any = when (this.mode) {
        0 -> with(scope as DrawScope) {
            // The stroke is centred at half its width so it sits flush inside the left edge; with
            // dimen 4 at density 2, dimenPx is 8 and the line at x 4 covers x 0 to 8.
            val dimenPx = dimen.dp.toPx()
            drawLine(
                color = color,
                start = Offset(x = dimenPx / 2, 0f),
                end = Offset(x = dimenPx / 2, size.height),
                strokeWidth = dimenPx
            )
        }

        2 -> with(scope as CacheDrawScope) {
            val dimenPx = dimen.dp.toPx()
            // The outline is drawn by mode 3 with the width already converted to pixels
            val outline = DecorationDrawer(3, color, dimenPx)
            onDrawWithContent {
                outline(this)
            }
        }

        1 -> with(scope as DrawScope) {
            val dimenPx = dimen.dp.toPx()
            drawLine(
                color = color,
                start = Offset(x = 0f, y = dimenPx / 2),
                end = Offset(x = size.width, y = dimenPx / 2),
                strokeWidth = dimenPx
            )
        }

        3 -> with(scope as ContentDrawScope) {
            drawContent()
            // Here dimen is already in pixels, as mode 2 converts it before building this
            // instance. Shifting the rect by half the stroke and growing it by a full stroke puts
            // the whole stroke outside the bounds; with width 4 the left stroke covers x -4 to 0.
            val strokeWidth = dimen
            drawRoundRect(
                color = color,
                topLeft = Offset(
                    x = -strokeWidth / 2,
                    y = -strokeWidth / 2
                ),
                size = Size(
                    width = size.width + strokeWidth,
                    height = size.height + strokeWidth
                ),
                cornerRadius = CornerRadius.Zero,
                style = Stroke(width = strokeWidth)
            )
        }

        // Progress bar: dimen is the filled fraction of the width
        4 -> with(scope as DrawScope) {
            // Zero or negative progress draws nothing. Small values are raised to 1% so a sliver
            // shows, so 0.004 becomes 0.01, and values above 1 fill the full width.
            if (dimen > 0f) {
                val progress = dimen.coerceIn(
                    minimumValue = 0.01f,
                    maximumValue = 1f
                )

                val radius = Rounding.XS2.value
                val cornerRadius = CornerRadius(x = radius, y = radius)

                drawRoundRect(
                    color = color,
                    size = Size(
                        width = size.width * progress,
                        height = size.height
                    ),
                    cornerRadius = cornerRadius
                )
            }
            Unit
        }

        else -> with(scope as DrawScope) {
            // Any other mode draws a line centred half a stroke above the bottom edge, so it stays
            // inside the bounds.
            val dimenPx = dimen.dp.toPx()
            drawLine(
                color = color,
                start = Offset(x = 0f, y = size.height - dimenPx / 2),
                end = Offset(x = size.width, y = size.height - dimenPx / 2),
                strokeWidth = dimenPx
            )
        }
    }
}
