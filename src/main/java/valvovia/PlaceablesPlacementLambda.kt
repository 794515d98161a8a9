/*
 * Placement lambda holding four measured children with their coordinates: a main placeable, a
 * minus companion, a plus companion and a title. When run, it places each at its stored position
 * in a fixed order. The coordinates are taken as given; nothing here measures or adjusts them.
 */
package valvovia

import androidx.compose.ui.layout.Placeable

class PlaceablesPlacementLambda(
    val this_placeable: Placeable,
    val this_placeable_x: Int,
    val this_placeable_y: Int,
    val companionMinus: Placeable,
    val companionMinus_x: Int,
    val companionMinus_y: Int,
    val companionPlus: Placeable,
    val companionPlus_x: Int,
    val companionPlus_y: Int,
    val companionTitle: Placeable,
    val companionTitle_x: Int,
    val companionTitle_y: Int,
    val mode: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            // Both mode branches place the same four items in the same order, so mode does not
            // change the outcome.
            when (mode) {
                0 -> {
                    // placeRelative mirrors x in right-to-left layouts: in a 200 px-wide parent, a
                    // 50 px-wide child at x 10 lands at 200 - 10 - 50 = 140.
                    this_placeable.placeRelative(this_placeable_x, this_placeable_y)
                    companionMinus.placeRelative(companionMinus_x, companionMinus_y)
                    companionPlus.placeRelative(companionPlus_x, companionPlus_y)
                    companionTitle.placeRelative(companionTitle_x, companionTitle_y)
                }

                else -> {
                    this_placeable.placeRelative(this_placeable_x, this_placeable_y)
                    companionMinus.placeRelative(companionMinus_x, companionMinus_y)
                    companionPlus.placeRelative(companionPlus_x, companionPlus_y)
                    companionTitle.placeRelative(companionTitle_x, companionTitle_y)
                }
            }
        }
    }
}
