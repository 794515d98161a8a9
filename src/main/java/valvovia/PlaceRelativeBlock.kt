/*
 * Placement block for two placeables at fixed offsets, except for the second y, which is read from
 * a shared Int holder that other code can change before placement runs.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

/**
 * Places two placeables; the second one's y offset is read when placing.
 */
class PlaceRelativeBlock(
	@JvmField val firstPlaceable: Placeable,
	@JvmField val firstPlaceableOffsetX: Int,
	@JvmField val firstPlaceableOffsetY: Int,
	@JvmField val secondPlaceable: Placeable,
	@JvmField val secondPlaceableOffsetX: Int,
	@JvmField val secondPlaceableOffsetY: Ref.IntRef,
) : (Placeable.PlacementScope) -> Unit {

	override fun invoke(p1: Placeable.PlacementScope) {
		with(p1) {
			firstPlaceable.placeRelative(firstPlaceableOffsetX, firstPlaceableOffsetY)
			// placeRelative mirrors x in right-to-left layouts; the first placeable is always
			// placed before the second.
			secondPlaceable.placeRelative(secondPlaceableOffsetX, secondPlaceableOffsetY.element)
		}
	}
}
