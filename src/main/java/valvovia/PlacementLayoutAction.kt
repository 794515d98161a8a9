/*
 * Places two children: the first only when progress is non-zero and the second always, both
 * shifted down by gapY.
 */
package valvovia

import androidx.compose.ui.layout.Placeable

internal class PlacementLayoutAction(
    private val progress: Float,
    private val firstPlaceable: Placeable,
    private val leftX: Int,
    private val baseY: Int,
    private val gapY: Int,
    private val secondPlaceable: Placeable,
    private val secondX: Int,
    private val extraY: Int,
    private val kind: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
        0 -> {
            // Only exactly 0.0f skips the first child; negative progress still places it.
            // placeRelative mirrors x in right-to-left layouts.
            if (this.progress != 0.0f) {
                with(scope) { firstPlaceable.placeRelative(leftX, baseY + gapY) }
            }
            val second: Placeable = this.secondPlaceable
            // With gapY 8 and extraY 16, the second child lands at y 24. Other kinds give the same
            // y, since the order of the sum does not change it.
            with(scope) { second.placeRelative(secondX, gapY + extraY) }
        }
        else -> {
            if (this.progress != 0.0f) {
                with(scope) { firstPlaceable.placeRelative(leftX, baseY + gapY) }
            }
            val second: Placeable = this.secondPlaceable
            with(scope) { second.placeRelative(secondX, extraY + gapY) }
        }
        }
    }
}
