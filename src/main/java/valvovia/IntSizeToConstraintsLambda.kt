package valvovia

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Maps an [IntSize] to fixed [Constraints] of the same width and height; the given constraints are ignored.
 */
object IntSizeToConstraintsLambda : (IntSize, Constraints) -> Constraints {
    /**
     * Example: a 200 by 100 size gives min and max width 200, min and max height 100.
     */
    override fun invoke(size: IntSize, constraints: Constraints): Constraints = Constraints.fixed(size.width, size.height)
}
