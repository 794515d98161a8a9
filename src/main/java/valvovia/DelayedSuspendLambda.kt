/*
 * Wraps a one-argument function as a suspending lambda whose body depends on kind. Invoking it
 * creates a fresh copy bound to the given continuation and runs that copy. The label field lets a
 * later resume finish the body instead of starting it again. Kind 0 runs the block and returns
 * Unit, kinds 1 and 2 return what the block returns, and any other kind waits 16 milliseconds and
 * then passes the current nanosecond time to the block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedSuspendLambda(
    @JvmField val kind: Int,
    @JvmField val block: Function1<Any?, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * A label of 0 means the body has not started, and 1 means it has started so the next call is
     * a resume; any other value throws in invokeSuspend.
     */
    @JvmField var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        // A new instance per call gives every run its own label starting at 0; the value argument
        // is not used.
        return DelayedSuspendLambda(kind, block, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return (create(scope, continuation) as DelayedSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    this.label = 1
                    // A suspending block hands the marker up, and when this lambda is later
                    // resumed, label 1 rethrows any failure or else returns Unit.
                    if (block(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            1, 2 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                this.label = 1
                return block(this)
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    this.label = 1
                    // Runs delay() with this lambda as its continuation
                    val delayCall: suspend (Long) -> Unit = ::delay
                    // delay gets this lambda as its continuation, so after the wait invokeSuspend
                    // runs again with label 1 and goes straight to reading the clock.
                    if (delayCall.startCoroutineUninterceptedOrReturn(16L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val nowNanos = System.nanoTime()
                return block(nowNanos)
            }
        }
    }
}
