package ru.renritec.player.core.session.transaction

import androidx.media3.common.MediaItem
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Транзакция, которую выполняет корутина: её результат завершает [future], а отмена или ошибка
 * корутины завершает [future] исключением. Отмена [future] отменяет корутину.
 */
@OptIn(InternalCoroutinesApi::class)
internal class CoroutineMediaItemsTransaction(
    parentContext: CoroutineContext,
) : AbstractCoroutine<List<MediaItem>>(parentContext, initParentJob = true, active = true),
    MediaItemsTransaction {

    private val settableFuture: SettableFuture<List<MediaItem>> = SettableFuture.create()

    private var isTerminated: Boolean = false
    private var terminationCallback: ((MediaItemsTransaction) -> Unit)? = null

    override val future: ListenableFuture<List<MediaItem>> = settableFuture

    init {
        // Cancelling the future from outside cancels the coroutine as well.
        settableFuture.addListener(
            { if (settableFuture.isCancelled) cancel(null) },
            Runnable::run,
        )
    }

    override fun onCompleted(value: List<MediaItem>) {
        // The result is set before the callback runs, so the callback always sees a finished
        // future.
        settableFuture.set(value)
        terminate()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        settableFuture.setException(cause)
        terminate()
    }

    override fun cancel() {
        cancel(null)
    }

    /**
     * After termination the block runs at once; otherwise only one callback is kept and a later
     * call replaces it.
     */
    override fun onTerminate(block: (MediaItemsTransaction) -> Unit): MediaItemsTransaction {
        if (isTerminated) {
            block(this)
        } else {
            terminationCallback = block
        }
        return this
    }

    private fun terminate() {
        isTerminated = true
        terminationCallback?.invoke(this)
    }
}
