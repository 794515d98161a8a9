/*
 * A placement block that places nothing; because it holds no state, the single shared INSTANCE
 * serves every caller.
 */
package valvovia

import androidx.compose.ui.layout.Placeable

class EmptyPlacementLambda2 : (Placeable.PlacementScope) -> Unit {

    // Places nothing.
    override fun invoke(scope: Placeable.PlacementScope) {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyPlacementLambda2()
    }
}
