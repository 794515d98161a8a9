/*
 * Places every measured child with placeInBox, using the measure scope's layout direction, one
 * shared alignment and the width and height held in two IntRef cells. The cells are read at
 * placement time, so values written after this object is built are the ones used.
 */
package valvovia

import androidx.compose.foundation.layout.placeInBox
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class PlacementLambda9(
    private val placeables: Array<Placeable?>,
    private val measurables: List<Measurable>,
    private val measureScope: MeasureScope,
    private val maxWidth: Ref.IntRef,
    private val maxHeight: Ref.IntRef,
    private val contentAlignmentHolder: AlignmentHolder
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val placeables = placeables
        for (index in placeables.indices) {
            placementScope.placeInBox(
                placeables[index] as Placeable,
                measurables[index],
                measureScope.layoutDirection,
                maxWidth.element,
                maxHeight.element,
                contentAlignmentHolder.alignment
            )
        }
    }
}
