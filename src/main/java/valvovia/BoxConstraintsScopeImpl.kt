/*
 * Gives the content of a constraints-aware box the incoming layout constraints and their dp
 * equivalents. It also provides box alignment through the shared box scope. Minimum sizes are
 * always converted. A maximum side becomes Dp.Infinity when that side is unbounded. Equality and
 * hashing use only the density and the constraints, so two scopes built from equal inputs compare
 * equal.
 */
package valvovia

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Stable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class BoxWithConstraintsScopeImpl(
    density: SubcomposeMeasureScope,
    override val constraints: Constraints
) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    /**
     * Only the measure scope's Density side is kept; this field is what equals, hashCode and
     * toString use.
     */
    private val density: Density = density

    @Stable
    override val minWidth: Dp
        get() = density.run { constraints.minWidth.toDp() }

    @Stable
    override val minHeight: Dp
        get() = density.run { constraints.minHeight.toDp() }

    @Stable
    override val maxWidth: Dp
        get() = if (constraints.hasBoundedWidth) {
            // For example, a bounded maxWidth of 300 px at density 2.0 gives 150.dp.
            density.run { constraints.maxWidth.toDp() }
        } else {
            // An unbounded width has no finite pixel value to convert, so Infinity is returned
            // instead.
            Dp.Infinity
        }

    @Stable
    override val maxHeight: Dp
        get() = if (constraints.hasBoundedHeight) {
            density.run { constraints.maxHeight.toDp() }
        } else {
            Dp.Infinity
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxWithConstraintsScopeImpl) return false
        if (density != other.density) return false
        if (constraints != other.constraints) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes with the usual 31 multiplier, so scopes equal by equals also
        // share a hash code.
        return density.hashCode() * 31 + constraints.hashCode()
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(density=$density, constraints=$constraints)"
    }
}
