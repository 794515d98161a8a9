/*
 * Delivers an error into a shared result holder at most once and then counts down the latch so
 * that a waiting thread wakes.
 */
package valvovia

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Stores the first failure as a [Result] in [realResult] and releases [deferredResult]. */
class ResultFailureCallback(
    val gotAnswer: AtomicBoolean,
    val realResult: Ref.ObjectRef<Any?>,
    val deferredResult: CountDownLatch
) : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Only the first call wins. Later calls, such as a second error, are dropped, so
        // realResult is never overwritten and the latch is counted down once.
        if (gotAnswer.compareAndSet(false, true)) {
            realResult.element = Result.failure<Any?>(error)
            deferredResult.countDown()
        }
    }
}
