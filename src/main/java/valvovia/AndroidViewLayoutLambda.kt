/*
 * Placement lambda that, when run, lays out the wrapped Android view holder according to the given
 * layout node; the placement scope passed in is not used.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.viewinterop.layoutAccordingTo
import kotlin.jvm.internal.Lambda

class AndroidViewLayoutLambda(
    val typeOfView: AndroidViewHolder,
    val updater: LayoutNode,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        layoutAccordingTo(typeOfView, updater)
    }
}
