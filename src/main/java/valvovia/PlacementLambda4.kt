/*
 * Lays out children once a MotionMeasurer has measured them: invoking this with a placement scope
 * runs the measurer's performLayout on the stored measurables and their Placeables recorded in the
 * map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)

package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.MotionMeasurer

class PlacementLambda4(
    val measurer: MotionMeasurer,
    val placeables: List<Measurable>,
    val placements: LinkedHashMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(placeables, placements) }
    }
}
