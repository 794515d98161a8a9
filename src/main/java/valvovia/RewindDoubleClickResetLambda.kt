/*
 * A coroutine body that waits, then reports a rewind double click to the position delegate and
 * resets its step count and start position to zero. invoke builds a new instance through create
 * and runs it, while label tracks the single suspension point: 0 before the delay, 1 after it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.storewriters.interval.RewindPositionDelegate

internal class RewindDoubleClickResetLambda(
    val delegate: RewindPositionDelegate,
    val click: PlayerSourceEvents.Rewind.RewindDoubleClick,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RewindDoubleClickResetLambda(this@RewindDoubleClickResetLambda.delegate, this.click, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(scope, continuation) as RewindDoubleClickResetLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // On first entry a failed result is rethrown, and label is set to 1 before the delay
        // starts so that a later resume reaches the else branch.
        if (this@RewindDoubleClickResetLambda.label == 0) {
            result.getOrThrow()

            this@RewindDoubleClickResetLambda.label = 1
            // Wait 800 ms before the double click is handled; resumes this lambda when done
            val wait: suspend () -> Any? = { delay(800L) }
            if (wait.startCoroutineUninterceptedOrReturn(this) == suspended) {
                return suspended
            }
        } else {
            // A resume with any label other than 1 means the body never started.
            if (this@RewindDoubleClickResetLambda.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        }

        // This point is reached after a delay that finished without suspending or on resume; the
        // click is handled before both fields are cleared.
        this@RewindDoubleClickResetLambda.delegate.handleRewindDoubleClick(this.click)
        this@RewindDoubleClickResetLambda.delegate.rewindStepCount = 0L
        this@RewindDoubleClickResetLambda.delegate.rewindStartPositionMs = 0L
        return Unit
    }
}
