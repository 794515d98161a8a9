/*
 * Serves as a one-argument callback for an AndroidViewHolder, with type choosing its role. Type 0
 * takes the Owner on attach: it registers the holder with an AndroidComposeView and adds the
 * wrapped view as a child. Any other type takes LayoutCoordinates: it lays out the holder to match
 * the node, then records the new screen position and size.
 */
package valvovia

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.viewinterop.layoutAccordingTo

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ViewHolderLayoutCallback(
    private val holder: AndroidViewHolder,
    private val layoutNode: LayoutNode,
    private val type: Int
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(any: Any?) {
        when (type) {
            0 -> {
                val owner = any as Owner
                if (owner is AndroidComposeView) {
                    owner.addAndroidView(holder, layoutNode)
                }
                // Skips addView when the holder is already the view's parent, so a repeated attach
                // does not add the view a second time.
                if (holder.view.parent !== holder) {
                    holder.addView(holder.view)
                }
            }
            else -> {
                val coordinates = any as LayoutCoordinates
                layoutAccordingTo(holder, layoutNode)
                holder.d.onInteropViewLayoutChange(holder)
                // The old coordinates must be read before getLocationOnScreen overwrites the same
                // location array in place.
                val left = holder.location.get(0)
                val top = holder.location.get(1)
                holder.view.getLocationOnScreen(holder.location)
                val previousSize = holder.size
                holder.size = coordinates.size
                val compat = holder.s
                // Insets are sent again only when the position or size has changed, for example
                // when top moves from 100 to 40 after a scroll.
                if (compat != null && (left != holder.location.get(0) || top != holder.location.get(1) ||
                        previousSize != holder.size)
                ) {
                    val platformWindow = holder.b(compat).toWindowInsets()
                    if (platformWindow != null) {
                        holder.view.dispatchApplyWindowInsets(platformWindow)
                    }
                }
            }
        }
    }
}
