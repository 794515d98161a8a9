/*
 * Applied to a FocusTargetNode, it sets focusRequested to true before asking the node to take
 * focus in the given direction, so the flag is set even when the request fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class FocusRequestLambda3(
    val focusRequested: Ref.BooleanRef,
    val focusDirection: Int
) : Lambda<Boolean?>(1), Function1<FocusTargetNode, Boolean?> {
    override operator fun invoke(it: FocusTargetNode): Boolean? {
        focusRequested.element = true
        return it.requestFocus(FocusDirection(focusDirection))
    }
}
