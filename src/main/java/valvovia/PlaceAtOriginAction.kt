package valvovia

import androidx.compose.ui.layout.Placeable

/**
 * Places the captured [placeable] at the origin (0, 0).
 */
internal class PlaceAtOriginAction(
	private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {

	override fun invoke(scope: Placeable.PlacementScope) {
		with(scope) {
			// place, unlike placeRelative, is never mirrored in right-to-left layouts.
			placeable.place(0, 0)
		}
	}
}
