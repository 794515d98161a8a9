/*
 * A shared stateless placement block whose invoke places nothing.
 */
package valvovia

import androidx.compose.ui.layout.Placeable

object NoOpPlacementLambda : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {}
}
