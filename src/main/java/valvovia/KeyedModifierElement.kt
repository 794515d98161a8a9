/*
 * Gives a composed modifier value equality over the tag and three inputs; the inspector and
 * factory lambdas go only to the superclass and play no part in equals or hashCode.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

/**
 * Composed modifier that is equal to another one with the same tag and inputs.
 */
internal class KeyedModifierElement(
    val tag: String,
    val input1: Any?,
    val input2: Any?,
    val input3: Any?,
    inspectorInfo: InspectorInfo.() -> Unit,
    factory: Function3<Modifier, Composer, Int, Modifier>,
) : androidx.compose.ui.c_2(inspectorInfo, factory) {

    override fun equals(other: Any?): Boolean {
        if (other !is KeyedModifierElement) return false
        return tag == other.tag &&
            input1 == other.input1 &&
            input2 == other.input2 &&
            input3 == other.input3
    }

    /**
     * Combines the same four fields as equals with multiplier 31, counting a null input as 0, so
     * elements that are equal always share a hash.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + tag.hashCode()
        result = 31 * result + (input1?.hashCode() ?: 0)
        result = 31 * result + (input2?.hashCode() ?: 0)
        result = 31 * result + (input3?.hashCode() ?: 0)
        return result
    }
}
