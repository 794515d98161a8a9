/*
 * Parent data holding an optional alignment. Equality, hash code and text form depend only on that
 * alignment.
 */
package valvovia

import androidx.compose.ui.Alignment

public class ScaffoldParentData {
    @JvmField
    public var alignment: Alignment? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScaffoldParentData) {
            return false
        }
        return alignment == other.alignment
    }

    /**
     * A null alignment hashes to 0, which matches equals treating two null alignments as equal.
     */
    override fun hashCode(): Int = alignment?.hashCode() ?: 0

    override fun toString(): String = "ScaffoldParentData(alignment=$alignment)"
}
