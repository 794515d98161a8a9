/*
 * Joins two WindowInsets into one. Each side is the sum of that side from both insets, computed
 * for the given density and, for left and right, the given layout direction.
 */
package valvovia

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class WindowInsetsSum(
    private val first: WindowInsets,
    private val second: WindowInsets,
) : WindowInsets {

    /**
     * For example, a left inset of 10 from first and 24 from second gives 34.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return first.getLeft(density, layoutDirection) + second.getLeft(density, layoutDirection)
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return first.getRight(density, layoutDirection) + second.getRight(density, layoutDirection)
    }

    override fun getTop(density: Density): Int {
        return first.getTop(density) + second.getTop(density)
    }

    override fun getBottom(density: Density): Int {
        return first.getBottom(density) + second.getBottom(density)
    }

    /**
     * Order matters: a sum of (a, b) equals one of (b, a) only when a equals b.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is WindowInsetsSum -> false
            other.first != first -> false
            else -> other.second == second
        }
    }

    /**
     * Second is weighted by 31, so hashes of 2 and 3 give 2 + 93 = 95.
     */
    override fun hashCode(): Int = first.hashCode().run {
        this + second.hashCode() * 31
    }

    override fun toString() = "($first + $second)"

}
