package valvovia

import androidx.compose.ui.layout.Placeable

/**
 * `Placeable.PlacementScope.() -> Unit` that places nothing.
 */
class EmptyPlacementLambda : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // intentionally empty
    }

    /**
     * One shared instance is enough because the lambda holds no state.
     */
    companion object {
        /** Shared instance. */
        val DEFAULT: EmptyPlacementLambda =
            EmptyPlacementLambda()
    }
}
