/*
 * Function object that applies semantics through a receiver, choosing its behaviour by variant.
 * Variant 0 lets a ParentSemanticsNode add its semantics and always returns false. Any other
 * variant returns whether it set a value.
 */
package valvovia

import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

class SemanticsNodeDelegationHelper(
    val receiver: SemanticsPropertyReceiver,
    val variant: Int,
) : (Any?) -> Boolean {
    override fun invoke(node: Any?): Boolean {
        when (variant) {
            0 -> {
                (node as ParentSemanticsNode).obtainSemantics(receiver)
                return false
            }
            // Other variants copy an autofilled boolean value into the toggleable state
            else -> {
                val booleanValue = (node as FillableData).booleanValue
                // A null value returns false and leaves toggleableState unchanged.
                return if (booleanValue != null) {
                    receiver.toggleableState = ToggleableState(booleanValue)
                    true
                } else {
                    false
                }
            }
        }
    }
}
