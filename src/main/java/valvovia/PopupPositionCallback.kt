/*
 * Feeds layout measurements into a DropdownPopupLayout: kind 0 records the parent's bounds in
 * window coordinates, any other kind records the popup content size. Each path then calls
 * updatePosition so the position is recomputed from the latest values.
 */
package valvovia

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

class PopupPositionCallback(
    @JvmField val popupLayout: DropdownPopupLayout,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                val coordinates = any as LayoutCoordinates
                // Throws if the coordinates have no parent layout.
                val parentLayoutCoordinates = coordinates.parentLayoutCoordinates!!
                val size = parentLayoutCoordinates.size
                val positionInWindow = parentLayoutCoordinates.positionInWindow()
                // The position is rounded, so a window offset of (10.6, 20.4) with size 100x50
                // gives left 11, top 20, right 111, bottom 70.
                val rect = IntRect(
                    IntOffset(positionInWindow.x.roundToInt(), positionInWindow.y.roundToInt()),
                    size
                )
                popupLayout.parentBounds.value = rect
                popupLayout.updatePosition()
            }

            else -> {
                val size = any as IntSize
                popupLayout.popupContentSize.value = size
                popupLayout.updatePosition()
            }
        }
    }
}
