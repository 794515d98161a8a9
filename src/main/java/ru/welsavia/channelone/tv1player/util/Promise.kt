/*
 * Hands a single value or error from a producer to one suspended awaiter, and buffers it when it
 * arrives before await. emmit and emmitThrow resume the stored continuation, or else keep the
 * value in a field that the next await takes and clears. cancel cancels an await that is still
 * waiting.
 */
package ru.welsavia.channelone.tv1player.util

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class Promise<T> {

    private var continuation: CancellableContinuation<T?>? = null

    /**
     * A later emmit made before await overwrites an item that is already buffered.
     */
    private var bufferedItem: T? = null
    private var bufferedError: Throwable? = null

    suspend fun await(): T? = coroutineScope {
        suspendCancellableCoroutine<T?> {
            if (bufferedItem != null || bufferedError != null) {
                bufferedItem?.let { result -> it.resume(result) {} }
                bufferedError?.let { error -> it.resumeWithException(error) }

                bufferedItem = null
                bufferedError = null
            } else {
                continuation = it
            }
        }
    }

    fun cancel() {
        if (continuation?.isActive != true) return
        if (continuation?.isCancelled != false) return
        continuation?.cancel(CancellationException())
    }

    fun emmit(item: T) {
        if (continuation == null) {
            bufferedItem = item
            return
        }
        // The continuation is never cleared, so once it has been resumed or cancelled, further
        // emmit calls are dropped here until the next await stores a new one.
        if (continuation?.isActive != true) return
        continuation?.resume(item)
    }

    fun emmitThrow(e: Throwable) {
        if (continuation == null) {
            bufferedError = e
            return
        }
        if (continuation?.isActive != true) return
        continuation?.resumeWithException(e)
    }
}
