/*
 * Requests focus on each FocusTargetNode it receives, in a fixed direction, then returns the
 * outcome and also stores it in a shared ObjectRef, where the caller can read the last outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class FocusRequestLambda2(
    val direction: FocusDirection,
    val result: Ref.ObjectRef<Boolean?>
) : Lambda<Boolean?>(1), (FocusTargetNode) -> Boolean? {

    override fun invoke(focusTargetNode: FocusTargetNode): Boolean? {
        val requested = focusTargetNode.requestFocus(direction)
        result.element = requested
        return requested
    }
}
