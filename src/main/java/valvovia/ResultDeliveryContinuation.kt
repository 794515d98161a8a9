/*
 * A coroutine body that, once started, hands the stored value to block wrapped as a successful
 * Result and finishes with Unit without suspending. create copies value and block into a fresh
 * instance bound to the given completion. invoke runs that copy, so each start gets its own
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

class ResultDeliveryContinuation

constructor(
    val value: Any?,
    val block: Function1<Result<Any?>?, Unit>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return ResultDeliveryContinuation(this.value, this.block, completion as Continuation<Any?>)
    }

    override fun invoke(
        coroutineScope: CoroutineScope,
        continuation: Continuation<Any?>
    ): Any? {
        return (create(coroutineScope, continuation) as ResultDeliveryContinuation).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure delivered to the body is rethrown here before block runs, so block never
        // receives the value after an error.
        result.getOrThrow()
        this.block.invoke(Result.success(this.value))
        return Unit
    }
}
