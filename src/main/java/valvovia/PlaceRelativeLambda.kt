/*
 * Places the wrapped placeable at offset (0, 0) in a placement scope; placeRelative mirrors that
 * position in right-to-left layouts.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

public class PlaceRelativeLambda(@JvmField val placeable: Placeable) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, 0)
        }
    }
}
