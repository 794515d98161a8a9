/*
 * Stores the state of a suspended drag call. invokeSuspend records the resumed value, sets the
 * sign bit on label, and calls drag again with null and zero arguments, passing itself as the
 * continuation. The other fields are mutable slots for pointer scopes, drag callbacks, orientation
 * and a running LongRef total.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation of the suspending [drag] call.
 */
class DragContinuation(uCont: Continuation<Any?>?) : ContinuationImpl(uCont) {

    var totalDrag: Ref.LongRef? = null
    var result: Any? = null
    var label: Int = 0

    var awaitScope: AwaitPointerEventScope? = null
    var onDragStart: Function1<Any?, Any?>? = null
    var orientation: Orientation? = null
    var onDragEnd: Function1<Any?, Any?>? = null

    var scope: AwaitPointerEventScope? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the resumed function that it is being re-entered.
        this.label = label or Int.MIN_VALUE
        return drag(null, 0L, null, null, null, this)
    }
}
