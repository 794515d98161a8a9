/*
 * Stores the focus target node it is called with into a shared Ref and always returns true, so the
 * caller can read the node afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Ref

class FocusNodeCapture(val ref: Ref.ObjectRef<FocusTargetNode>) : (FocusTargetNode) -> Boolean {
    override fun invoke(node: FocusTargetNode): Boolean {
        ref.element = node
        return true
    }
}
