/*
 * Stores the error as a failed Result before counting down, so a thread returning from await on
 * the latch sees that result.
 */
package valvovia

import java.util.concurrent.CountDownLatch
import kotlin.Result
import kotlin.jvm.internal.Ref

class FailureLatchCallback(
    private val result: Ref.ObjectRef<Any?>,
    private val latch: CountDownLatch,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        result.element = Result.failure<Any>(error)
        latch.countDown()
    }
}
