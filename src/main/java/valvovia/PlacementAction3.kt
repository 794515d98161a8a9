package valvovia

import androidx.compose.ui.layout.Placeable

// Merged placement lambdas; [variant] selects whether the placeable is placed relatively or absolutely at the origin.
public class PlacementAction3(public val placeable: Placeable, public val variant: Int) : (Placeable.PlacementScope) -> Unit {
    public override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Variants 2, 5 and 6 use place, which ignores layout direction; the others mirror x
            // in right-to-left layouts, aligning to the right edge.
            when (variant) {
                0 -> placeable.placeRelative(0, 0)
                1 -> placeable.placeRelative(0, 0)
                2 -> placeable.place(0, 0)
                3 -> placeable.placeRelative(0, 0)
                4 -> placeable.placeRelative(0, 0)
                5 -> placeable.place(0, 0)
                6 -> placeable.place(0, 0)
                else -> placeable.placeRelative(0, 0)
            }
        }
    }
}
