/*
 * Wraps a vertical Alignment so it can serve as a cross-axis alignment: align defers to it and
 * ignores layout direction, placeable and index, so an offset depends only on the two sizes.
 * Equality, hashing and toString use the wrapped alignment alone, so two instances with equal
 * alignments compare equal.
 */
package valvovia

import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class VerticalCrossAxisAlignment(val vertical: androidx.compose.ui.Alignment.Vertical) : CrossAxisAlignment() {
    override fun align(size: Int, space: Int, layoutDirection: LayoutDirection?, placeable: Placeable?, index: Int)
    : Int {
        return this.vertical.align(space, size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VerticalCrossAxisAlignment) {
            return false
        }
        if (this.vertical != other.vertical) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.vertical.hashCode()
    }

    override fun toString(): String {
        return "VerticalCrossAxisAlignment(vertical=" + this.vertical + ')'
    }
}
