/*
 * Holds the paused state of a suspended SingleKt.single call: the receiver, block and value, plus
 * the last resumed result and a label. When resumed, it calls single again with two null arguments
 * and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.valvoro.tvis.SingleKt

class SingleValueContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var receiver: Any? = null
    var block: Function2<*, *, *>? = null
    var value: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    // Stores the resumed result, flags the resume and re-enters the suspended call
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return SingleKt.single(null, null, this)
    }
}
