/*
 * Wraps a SettableFuture of media items as a ListenableFuture whose cancellation also cancels the
 * owning MediaItemsTransactionImpl. Whoever runs the work completes or fails it through the
 * internal future field, while listeners, get and isDone delegate straight to that field.
 * isCancelled also treats a finished future as cancelled in one case: executionFailed was already
 * set and reading the value throws CancellationException.
 */
package valvovia

import androidx.media3.common.MediaItem
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * A [ListenableFuture] that is handled by a Job.
 *
 * Canceling this future will attempt to cancel the job.
 */
internal class JobListenableFuture(private val jobToCancel: MediaItemsTransactionImpl) :
    ListenableFuture<List<MediaItem>> {
    /**
     * Holds the outcome of the work; the code that runs it sets or fails this future.
     */
    internal val future: SettableFuture<List<MediaItem>?> = SettableFuture.create<List<MediaItem>?>()
    internal var executionFailed = false
    override fun addListener(listener: Runnable, executor: Executor) {
        future.addListener(listener, executor)
    }

    @Suppress("Deprecation")
    override fun get(): List<MediaItem> {
        return future.get() as List<MediaItem>
    }

    @Suppress("Deprecation")
    override fun get(timeout: Long, unit: TimeUnit): List<MediaItem> {
        return future.get(timeout, unit) as List<MediaItem>
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        // The job is cancelled only when this call actually moved the future to cancelled; if the
        // future was already done, it returns false and leaves the job untouched.
        if (future.cancel(mayInterruptIfRunning)) {
            jobToCancel.cancel()
            return true
        }
        return false
    }

    override fun isCancelled(): Boolean {
        if (future.isCancelled) {
            return true
        }

        // A pending future, or one never flagged as failed, is reported as not cancelled without
        // reading its value.
        if (!future.isDone || !executionFailed) {
            return false
        }

        // The future is done here, so the read does not block; a CancellationException from the
        // read counts as cancelled, and an ExecutionException sets the flag and reports false.
        return try {
            Uninterruptibles.getUninterruptibly(future) is CancellationException
        } catch (e: CancellationException) {
            true
        } catch (e: ExecutionException) {
            executionFailed = true
            false
        }
    }

    override fun isDone(): Boolean {
        return future.isDone
    }
}
