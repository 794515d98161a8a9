/*
 * Holds the suspended state of the touchSelectionFirstPress extension so it can continue after a
 * suspension. The saved scope, observer and down change keep that function's receiver and
 * arguments across the suspension. label marks the step reached, and result receives the resumed
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.touchSelectionFirstPress
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TouchSelectionFirstPressContinuation(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var savedScope: AwaitPointerEventScope? = null

    @JvmField
    var savedObserver: TextDragObserver? = null

    @JvmField
    var savedDown: PointerInputChange? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed so the suspend function continues its state
        label = label or Int.MIN_VALUE
        // Resumption calls touchSelectionFirstPress with a null receiver and null arguments, and
        // the function relies on the flagged label to continue from the recorded step.
        return (AwaitPointerEventScope::touchSelectionFirstPress as Function4<AwaitPointerEventScope?, TextDragObserver?, PointerInputChange?, Continuation<Any?>, Any?>)
            .invoke(null, null, null, this)
    }
}
