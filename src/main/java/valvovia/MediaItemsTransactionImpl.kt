/*
 * Runs as a coroutine whose result, a media item list, is published through a future, and reports
 * its end once to a single termination callback. Completion and cancellation both set the
 * terminated flag before invoking the callback, so onTerminate can run late registrations
 * immediately.
 */
package valvovia

import androidx.media3.common.MediaItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import ru.renritec.player.mediasession.session.transaction.MediaItemsTransaction

@OptIn(InternalCoroutinesApi::class)
internal class MediaItemsTransactionImpl(coroutineContext: CoroutineContext) : AbstractCoroutine<List<MediaItem>>(
    parentContext = coroutineContext,
    initParentJob = true,
    active = true,
), MediaItemsTransaction {

    private var isTerminated: Boolean = false
    /**
     * Holds one callback only; registering again before termination replaces the previous one.
     */
    private var terminationCallback: ((MediaItemsTransaction) -> Unit)? = null

    override val future = JobListenableFuture(this)

    override fun onCompleted(value: List<MediaItem>) {
        future.future.set(value)
        isTerminated = true
        terminationCallback?.invoke(this)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // setException returns false when the future already holds a result, so executionFailed marks
        // only failures recorded here.
        if (future.future.setException(cause)) {
            future.executionFailed = true
        }
        isTerminated = true
        terminationCallback?.invoke(this)
    }

    override fun cancel() {
        // A null cause makes the job cancel with a default CancellationException, which then
        // reaches onCancelled.
        cancel(null)
    }

    override fun onTerminate(block: (MediaItemsTransaction) -> Unit): MediaItemsTransaction {
        if (isTerminated) {
            block.invoke(this)
        } else {
            terminationCallback = block
        }
        return this
    }
}
