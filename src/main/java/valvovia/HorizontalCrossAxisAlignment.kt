/*
 * Adapts a horizontal Alignment into a cross-axis alignment, positioning each child only from the
 * two sizes passed in. Equality, hash and string form depend only on the wrapped alignment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

public class HorizontalCrossAxisAlignment(
    public val horizontal: Alignment.Horizontal
) : CrossAxisAlignment() {
    override fun align(
        space: Int,
        size: Int,
        layoutDirection: LayoutDirection,
        placeable: Placeable,
        beforeCrossAxisAlignmentLine: Int
    ): Int {
        // The placeable and the alignment line are ignored, so alignment lines have no effect
        // here. For example, a centered alignment with size 20 and space 100 gives offset (100 -
        // 20) / 2 = 40.
        return this.horizontal.align(size, space, layoutDirection)
    }

    /**
     * Instances with equal wrapped alignments are equal, which matches hashCode using only that
     * alignment.
     */
    override fun equals(that: Any?): Boolean {
        if (this === that) {
            return true
        } else {
            if (!(that is HorizontalCrossAxisAlignment)) {
                return false
            } else {
                val other: HorizontalCrossAxisAlignment = that
                if (this.horizontal != other.horizontal) {
                    return false
                } else {
                    return true
                }
            }
        }
    }

    public override fun hashCode(): Int {
        return this.horizontal.hashCode()
    }

    public override fun toString(): String {
        return "HorizontalCrossAxisAlignment(horizontal=" + horizontal + ')'
    }


}
