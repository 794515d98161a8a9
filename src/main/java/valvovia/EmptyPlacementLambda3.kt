/*
 * One shared placement block that does nothing with the scope it receives.
 */
package valvovia

import androidx.compose.ui.layout.Placeable

object EmptyPlacementLambda3 : (Placeable.PlacementScope) -> Unit {
    // Places nothing.
    override fun invoke(p0: Placeable.PlacementScope) {
    }
}
