/*
 * Placement callback that measures and places one measurable against a RectRulers frame inside a
 * width-by-height area. Mode 0 fits the content exactly to the rectangle the rulers enclose. Any
 * other mode fills a single strip of the area outside that rectangle. Rulers without a current
 * value fall back to the area's edges.
 */
package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RectRulers
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class RectRulersPlacer(
    private val rect: RectRulers,
    private val width: Int,
    private val height: Int,
    private val measurable: Measurable,
    private val mode: Int
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        when (mode) {
            0 -> with(scope) {
                // Place the content inside the rulers, clamped to the available size
                val left = rect.left.current(0f).roundToInt().coerceAtLeast(0).coerceAtMost(width)
                val top = rect.top.current(0f).roundToInt().coerceAtLeast(0).coerceAtMost(height)
                val right = rect.right.current(width.toFloat()).roundToInt().coerceAtLeast(0).coerceAtMost(width)
                val bottom = rect.bottom.current(height.toFloat()).roundToInt().coerceAtLeast(0).coerceAtMost(height)
                // Example: with width 100, left 10 and right 120, the values clamp to 10 and 100,
                // giving a fixed constraint 90 pixels wide placed at x 10.
                val constraints = Constraints.fixed(right - left, bottom - top)
                measurable.measure(constraints).place(left, top)
            }
            else -> with(scope) {
                // These values are not clamped, so only where they sit relative to the edges
                // decides which strip is chosen.
                val left = rect.left.current(0f).roundToInt()
                val top = rect.top.current(0f).roundToInt()
                val right = rect.right.current(width.toFloat()).roundToInt()
                val bottom = rect.bottom.current(height.toFloat()).roundToInt()
                // Fill the first edge strip that lies outside the rulers
                val stripWidth: Int
                val stripHeight: Int
                val x: Int
                val y: Int
                // The checks choose one strip in order: left, then top, then right, then bottom.
                // With left 0 and top 20, the strip spans the full width, is 20 tall and sits at
                // the origin.
                if (left > 0) {
                    stripWidth = left
                    stripHeight = height
                    x = 0
                    y = 0
                } else if (top <= 0) {
                    if (right < width) {
                        stripWidth = width - right
                        stripHeight = height
                        x = right
                        y = 0
                    } else if (bottom < height) {
                        stripWidth = width
                        stripHeight = height - bottom
                        x = 0
                        y = bottom
                    } else {
                        // When the rulers cover the whole area, the content is measured at zero
                        // size.
                        stripWidth = 0
                        stripHeight = 0
                        x = 0
                        y = 0
                    }
                } else {
                    stripWidth = width
                    stripHeight = top
                    x = 0
                    y = 0
                }
                val constraints = Constraints.fixed(stripWidth, stripHeight)
                measurable.measure(constraints).place(x, y)
            }
        }
    }
}
