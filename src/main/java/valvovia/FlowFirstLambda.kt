/*
 * Collects a flow into a FlowFirstCollector inside a coroutine scope and completes a
 * CompletableDeferred with the outcome. invokeSuspend works as a two-state machine: label 0 starts
 * collection and may suspend, and label 1 resumes after collection ends. In both cases a null ref
 * element afterwards completes the deferred with a NoSuchElementException failure. Any thrown
 * error completes the deferred exceptionally before being rethrown. create must run first, since
 * it puts the scope into saved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import java.util.NoSuchElementException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowFirstLambda(
    private val flow: Flow<Any?>,
    private val deferred: CompletableDeferred<Result<Any?>>,
    completion: Continuation<Any?>?
) : SuspendLambda(
    2,
    completion
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before collection starts, 1 while waiting for collect to resume; any other value makes
     * invokeSuspend throw.
     */
    private var label = 0

    /**
     * The coroutine scope before collecting, the collected value holder afterwards
     */
    private var saved: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val ref: Ref.ObjectRef<Any?>
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = saved as CoroutineScope
                try {
                    ref = Ref.ObjectRef<Any?>()
                    val collector = FlowFirstCollector(ref, scope, deferred)
                    // Saved before suspending so the label 1 branch can read back the ref that the
                    // collector writes into.
                    saved = ref
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    deferred.completeExceptionally(e)
                    throw e
                }
            }
            1 -> {
                ref = saved as Ref.ObjectRef<Any?>
                try {
                    result.throwOnFailure()
                } catch (e: Throwable) {
                    deferred.completeExceptionally(e)
                    throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            // Completes with Result.failure only when no element reached the ref; otherwise this
            // method leaves the deferred untouched.
            if (ref.element == null) {
                deferred.complete(Result.failure(NoSuchElementException("Flow is empty")))
            }
        } catch (e: Throwable) {
            deferred.completeExceptionally(e)
            throw e
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val create = FlowFirstLambda(flow, deferred, completion as Continuation<Any?>?)
        create.saved = value
        return create
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as FlowFirstLambda).invokeSuspend(Unit)
    }
}
