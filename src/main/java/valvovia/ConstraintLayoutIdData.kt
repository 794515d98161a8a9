/*
 * Attaches a constrained layout reference and its constraint block to a child as parent data,
 * exposing the reference id as the layout id. Equality and hashing combine that id with the block
 * itself.
 */
package valvovia

import androidx.compose.ui.layout.LayoutIdParentData
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintLayoutIdData(
    val layoutReference: ConstrainedLayoutReference,
    val constrainBlock: ConstrainScope.() -> Unit,
) : LayoutIdParentData {

    // The layout id is the id of the layout reference
    override val layoutId: Any = layoutReference.id

    override fun equals(other: Any?): Boolean {
        if (other !is ConstraintLayoutIdData) {
            return false
        }
        // The block is compared by identity, so two instances holding separately created but
        // identical-looking lambdas are unequal even with the same reference id.
        return layoutReference.id == (other.layoutReference.id) &&
                constrainBlock === other.constrainBlock
    }

    override fun hashCode(): Int {
        var result = layoutReference.id.hashCode()
        result = 31 * result + constrainBlock.hashCode()
        return result
    }
}
