/*
 * Continuation for a suspended mouse-wheel scroll dispatch. It holds the scrolling logic, the
 * remaining delta and the delta across suspension, and when resumed it calls
 * dispatchMouseWheelScroll again through its accessor with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class MouseWheelScrollContinuation(
    val logic: MouseWheelScrollingLogic,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion)
{
    var scrollingLogic: ScrollingLogic? = null
    var remainingDelta: Ref.FloatRef? = null
    var delta: Float = 0.0f
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Whatever the dispatch returns, including the suspended marker, goes back to the caller
        // unwrapped.
        return MouseWheelScrollingLogic.`access$dispatchMouseWheelScroll`(logic, null, null, 0.0f, 0.0f, this)
    }
}
