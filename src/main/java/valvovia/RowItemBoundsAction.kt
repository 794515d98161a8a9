/*
 * Passes the item and its on-screen bounds to the row listener: kind 0 reports a long click, and
 * any other kind reports a click on the dots.
 */
package valvovia

import androidx.compose.ui.geometry.Rect
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem

class RowItemBoundsAction(
    val listener: RowSectionListener,
    val item: ShowcaseItem,
    val kind: Int
): Function1<Rect, Unit> {
    override fun invoke(bounds: Rect) {
        when (this.kind) {
            0 -> this.listener.onLongClick(this.item, bounds)
            else -> this.listener.onClickDots(this.item, bounds)
        }
    }
}
