/*
 * Runs a horizontal drag detector inside a pointer-input scope as a state machine. label records
 * which of three awaits is pending, and pointerScope and slop carry the scope and the slop
 * accumulator across suspensions. create makes a fresh instance holding the scope passed as value,
 * and invoke starts it. Each await is started with this object as its continuation. A suspension
 * returns COROUTINE_SUSPENDED, and a later resume re-enters invokeSuspend at the matching label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.jvm.internal.Ref

// Waits for a press and the horizontal touch slop, reports the drag start and each drag change,
// then calls onDragEnd or onDragCancel depending on how the horizontal drag finished.
class TapDragGestureLambda2(
    completion: Continuation<Any?>?,
    @JvmField val onDragEnd: () -> Unit,
    @JvmField val onDragCancel: () -> Unit,
    @JvmField val onDragStart: (Offset) -> Unit,
    @JvmField val onDrag: (PointerInputChange, Float) -> Unit,
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Handed to SlopTrackingLambda while waiting for slop; its element is then passed as the drag
     * amount of the first onDrag call.
     */
    @JvmField var slop: Ref.FloatRef? = null
    /**
     * 0 before the first run, then 1, 2 or 3 while waiting for the press, the slop or the drag to
     * finish.
     */
    @JvmField var label: Int = 0
    @JvmField var pointerScope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = TapDragGestureLambda2(
            completion as Continuation<Any?>, onDragEnd, onDragCancel, onDragStart, onDrag,
        )
        lambda.pointerScope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as TapDragGestureLambda2).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        // step is the label on entry; the step <= 1 and step <= 2 blocks below let a resumed run
        // fall through the remaining stages in order.
        val step = label
        var value: Any?
        lateinit var scope: AwaitPointerEventScope
        lateinit var slop: Ref.FloatRef
        when (step) {
            0 -> {
                result.getOrThrow()
                scope = pointerScope as AwaitPointerEventScope
                pointerScope = scope
                // label is set before the await starts, so a later resume lands in case 1.
                label = 1
                // awaitFirstDown(false) also accepts a press that another handler has already
                // consumed.
                val awaitDown: suspend AwaitPointerEventScope.() -> PointerInputChange = { awaitFirstDown(false) }
                value = awaitDown.startCoroutineUninterceptedOrReturn(scope, this)
                if (value === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                scope = pointerScope as AwaitPointerEventScope
                value = result.getOrThrow()
            }
            2 -> {
                // Restores the accumulator saved before suspending at label 2.
                slop = this.slop as Ref.FloatRef
                scope = pointerScope as AwaitPointerEventScope
                value = result.getOrThrow()
            }
            // Only the horizontalDrag result is needed at this stage.
            3 -> value = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (step <= 1) {
            val down = value as PointerInputChange
            slop = Ref.FloatRef()
            val pointerId = down.id
            val pointerType = down.type
            val onSlopReached = SlopTrackingLambda(slop, 0)
            pointerScope = scope
            // Scope and accumulator go into fields because, after a suspension, invokeSuspend is
            // re-entered with fresh locals.
            this.slop = slop
            label = 2
            val awaitSlop: suspend AwaitPointerEventScope.() -> PointerInputChange? = {
                awaitHorizontalPointerSlopOrCancellation(pointerId, pointerType, onSlopReached)
            }
            value = awaitSlop.startCoroutineUninterceptedOrReturn(scope, this)
            if (value === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        if (step <= 2) {
            // A null means the pointer was cancelled before slop was reached; the run ends without
            // calling any callback.
            val drag = value as PointerInputChange? ?: return Unit
            onDragStart.invoke(drag.position)
            val overSlop = slop.element
            val onDrag = this.onDrag
            onDrag.invoke(drag, overSlop)
            val dragId = drag.id
            val onDragChange = CallbackLambda(3, onDrag)
            // The fields are cleared before the last await because later stages no longer read
            // them.
            pointerScope = null
            this.slop = null
            label = 3
            val awaitDrag: suspend AwaitPointerEventScope.() -> Boolean = { horizontalDrag(dragId, onDragChange) }
            value = awaitDrag.startCoroutineUninterceptedOrReturn(scope, this)
            if (value === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // horizontalDrag returns true when the drag completed normally and false when it was
        // cancelled.
        if (value as Boolean) {
            onDragEnd.invoke()
        } else {
            onDragCancel.invoke()
        }
        return Unit
    }
}
