package valvovia

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

// onComplete lambda for blockingFirst(): an atomic guard that, if no value was received yet,
// stores an IllegalStateException result and releases the latch.
class BlockingFirstOnComplete(
    private val completed: AtomicBoolean,
    private val resultRef: Ref.ObjectRef<Result<Any?>>,
    private val latch: CountDownLatch
) : () -> Unit {

    // () -> Unit
    override fun invoke() {
        // Only the first completer wins, so an earlier value is never overwritten and the latch
        // drops once. The result is written before countDown, so the released waiter sees it.
        if (completed.compareAndSet(false, true)) {
            resultRef.element = Result.failure(
                IllegalStateException("onComplete() called before value was received in blockingFirst()")
            )
            latch.countDown()
        }
    }
}
