/*
 * Subtracts one set of insets from another side by side, clamping each side at zero, and compares
 * instances by their two operands in order.
 */
package valvovia

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * [WindowInsets] that give the difference between two [WindowInsets].
 * Negative results are replaced with 0.
 *
 * @param first the base [WindowInsets]
 * @param second a [WindowInsets] that is subtracted from [first]
 */
class WindowInsetsDifference(
    @JvmField val first: WindowInsets,
    @JvmField val second: WindowInsets
) : WindowInsets {

    override fun getBottom(density: Density) =
        (first.getBottom(density) - second.getBottom(density)).coerceAtLeast(0)

    /**
     * Both operands get the same density and direction, so with a left of 48 minus 16 the result
     * is 32, while 16 minus 48 gives 0.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection) =
        (first.getLeft(density, layoutDirection) -
            second.getLeft(density, layoutDirection)).coerceAtLeast(0)

    override fun getRight(density: Density, layoutDirection: LayoutDirection) =
        (first.getRight(density, layoutDirection) -
            second.getRight(density, layoutDirection)).coerceAtLeast(0)

    override fun getTop(density: Density) =
        (first.getTop(density) - second.getTop(density)).coerceAtLeast(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WindowInsetsDifference) return false

        // Operand order matters: (a - b) never equals (b - a) unless a equals b.
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        // Weighting the first hash by 31 makes swapped operands usually hash differently, in line
        // with equals.
        return 31 * first.hashCode() + second.hashCode()
    }

    override fun toString(): String = "($first - $second)"
}
